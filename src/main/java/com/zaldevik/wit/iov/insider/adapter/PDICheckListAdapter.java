/*
 * Binds PDI check orders (PdiCheckOrderBean) into list rows and turns taps into router
 * navigations. PDICheckListAdapter supplies the row layout and holder to WitIovAdapter, and
 * onBindView fills the holder and attaches three click handlers to each row. Each handler builds a
 * Hashtable of string parameters from the bound bean plus the checkNode given at construction,
 * then opens a route of its own: the stop button, the add button and the row body each go to a
 * different path. Only the row body also passes the order status.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.Hashtable;
import java.util.Objects;

public class PDICheckListAdapter extends WitIovAdapter<PdiCheckOrderBean, PDICheckListAdapter.PDICheckListHolder> {

    /**
     * Check node set once by the caller and sent unchanged with every navigation from every row; a
     * null value is sent as an empty string.
     */
    private final String checkNode;

    @Override
    public PDICheckListHolder getViewHolder(View view) {
        return new PDICheckListHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_check_item;
    }

    @Override
    public void onBindView(@NonNull PDICheckListHolder holder, PdiCheckOrderBean bean, int position) {
        holder.setData(bean);
        // setOnClickListener replaces the listener from an earlier bind, so a recycled row
        // navigates with the bean this lambda captured, the one it currently shows.
        holder.btStop.setOnClickListener(v -> {
            // Hashtable rejects null values, so null fields are passed as "".
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("pdi_po_id",Objects.toString(bean.getPO_ID(), ""));
            params.put("pdi_po_no",Objects.toString(bean.getPO_NO(), ""));
            params.put("pdi_check_node",Objects.toString(checkNode, ""));
            RouterUtils.navigation("/insider/insider_pdi_order_stop",params);
        });
        // Sends the same three parameters as the stop button, but to the vehicle-add route.
        holder.btAdd.setOnClickListener(v -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("pdi_po_id",Objects.toString(bean.getPO_ID(), ""));
            params.put("pdi_po_no",Objects.toString(bean.getPO_NO(), ""));
            params.put("pdi_check_node",Objects.toString(checkNode, ""));
            RouterUtils.navigation("/insider/insider_pdi_vehicle_add",params);
        });
        // Tapping the row body opens the order's vehicle list and, unlike either button, also
        // passes pdi_po_status.
        holder.itemView.setOnClickListener(v -> {
            Hashtable<String, Object> params = new Hashtable<>();
            params.put("pdi_po_id",Objects.toString(bean.getPO_ID(), ""));
            params.put("pdi_po_no",Objects.toString(bean.getPO_NO(), ""));
            params.put("pdi_po_status",Objects.toString(bean.getPO_STATUS(), ""));
            params.put("pdi_check_node",Objects.toString(checkNode, ""));
            RouterUtils.navigation("/insider/insider_pdi_vehicle_list",params);
        });
    }

    public PDICheckListAdapter(Context context, String checkNode) {
        super(context);
        this.checkNode = checkNode;
    }

    /**
     * Caches the row's views once per inflated view; btStop and btAdd are package-visible so
     * onBindView can attach listeners to them.
     */
    public static class PDICheckListHolder extends BaseIovViewHolder {

        private final TextView tvWordOrderNumber;
        private final TextView tvWordOrderStatus;
        private final TextView tvCreatorName;
        private final TextView tvCreatorPhone;
        private final TextView tvPlanCount;
        private final TextView tvAddedCount;
        private final TextView tvCreateTime;
        private final TextView tvCheckLocation;
        private final TextView tvNotes;
        TextView btStop;
        TextView btAdd;

        public PDICheckListHolder(@NonNull View itemView) {
            super(itemView);
            btStop = itemView.findViewById(R.id.bt_stop);
            btAdd = itemView.findViewById(R.id.bt_add);
            tvWordOrderNumber = itemView.findViewById(R.id.tv_word_order_number);
            tvWordOrderStatus = itemView.findViewById(R.id.tv_word_order_status);
            tvCreatorName = itemView.findViewById(R.id.tv_creator_name_value);
            tvCreatorPhone = itemView.findViewById(R.id.tv_creator_phone_value);
            tvPlanCount = itemView.findViewById(R.id.tv_plan_count_value);
            tvAddedCount = itemView.findViewById(R.id.tv_added_count_value);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time_value);
            tvCheckLocation = itemView.findViewById(R.id.tv_check_location_value);
            tvNotes = itemView.findViewById(R.id.tv_notes_value);
        }

        /**
         * Copies the bean's fields into the text views; the order number is shown after a fixed
         * label prefix, and the two counts are turned into text with String.valueOf.
         */
        public void setData(PdiCheckOrderBean pdiCheckOrderBean) {
            String po_no = "工单号：" + pdiCheckOrderBean.getPO_NO();
            tvWordOrderNumber.setText(String.format(po_no));
            tvWordOrderStatus.setText(pdiCheckOrderBean.getPO_STATUS());
            tvCreatorName.setText(pdiCheckOrderBean.getCREATE_NAME());
            tvCreatorPhone.setText(pdiCheckOrderBean.getCREATE_PHONE());
            tvPlanCount.setText(String.valueOf(pdiCheckOrderBean.getESTIMATED_NUMBER()));
            tvAddedCount.setText(String.valueOf(pdiCheckOrderBean.getACTUAL_NUMBER()));
            tvCreateTime.setText(pdiCheckOrderBean.getCREATE_DATE());
            tvCheckLocation.setText(pdiCheckOrderBean.getEXAMINE_PLACE_NAME());
            tvNotes.setText(pdiCheckOrderBean.getREMARK());
        }
    }
}
