/*
 * Binds fault-mark work orders to expandable list rows. Each row shows the order number, creator,
 * creation time and vehicle count, and holds a nested FaultMarkVehicleAdapter that lists the
 * order's vehicles. The operation view's selected state is the expand flag: the constructor wires
 * the toggle once, and each bind resets the row to collapsed. Tapping a nested vehicle routes to
 * the fault-mark detail page with keys built from both the order and the vehicle.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.FaultMarkListItemBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.Hashtable;
import java.util.Objects;

public class FaultMarkListAdapter extends WitIovAdapter<FaultMarkListItemBean, FaultMarkListAdapter.FaultMarkListListHolder> {
    public static class FaultMarkListListHolder extends BaseIovViewHolder {
        RecyclerView rvFaultVehicleList;
        View clFaultProcess;
        TextView tvOperation;
        TextView tvWordOrderNumber;
        TextView tvCreator;
        TextView tvCreateTime;
        TextView tvVehicleCount;
        FaultMarkVehicleAdapter faultMarkVehicleAdapter;

        public FaultMarkListListHolder(@NonNull View itemView) {
            super(itemView);
            rvFaultVehicleList = itemView.findViewById(R.id.rv_fault_vehicle_list);
            clFaultProcess = itemView.findViewById(R.id.cl_fault_process);
            tvOperation = itemView.findViewById(R.id.tv_operation);
            tvWordOrderNumber = itemView.findViewById(R.id.tv_word_order_number);
            tvCreator = itemView.findViewById(R.id.tv_creator_value);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time_value);
            tvVehicleCount = itemView.findViewById(R.id.tv_vehicle_count_value);

            // Rows start collapsed, with the vehicle list hidden until the toggle is pressed.
            rvFaultVehicleList.setVisibility(View.GONE);
            // Toggles between the collapsed summary and the expanded vehicle list
            tvOperation.setOnClickListener(view -> {
                // The selected state is flipped first and then read, so selected means expanded:
                // the list shows and the summary block hides. The label names the action the next
                // tap will perform.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    tvOperation.setText("折叠");
                    clFaultProcess.setVisibility(View.GONE);
                    rvFaultVehicleList.setVisibility(View.VISIBLE);
                } else {
                    tvOperation.setText("展开");
                    clFaultProcess.setVisibility(View.VISIBLE);
                    rvFaultVehicleList.setVisibility(View.GONE);
                }
            });
            // Each holder has one nested adapter, reused across binds; only its data and click
            // listener change.
            faultMarkVehicleAdapter = new FaultMarkVehicleAdapter(itemView.getContext());
            rvFaultVehicleList.setAdapter(faultMarkVehicleAdapter);
            rvFaultVehicleList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }


    public FaultMarkListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_mark_list_item;
    }

    @Override
    public FaultMarkListAdapter.FaultMarkListListHolder getViewHolder(View view) {
        return new FaultMarkListListHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultMarkListAdapter.FaultMarkListListHolder holder, FaultMarkListItemBean bean, int position) {
        holder.faultMarkVehicleAdapter.setData(bean.getDetailList());

        String wordOrderNumberValue = "工单号：" + bean.getPO_NO();
        holder.tvWordOrderNumber.setText(wordOrderNumberValue);
        holder.tvCreator.setText(bean.getCREATE_NAME());
        holder.tvCreateTime.setText(bean.getCREATE_DATE());

        // A null detail count is treated as zero, which also hides the toggle, so an order with no
        // vehicles cannot be expanded. The shown count comes from getDetailCount, not from the
        // size of the detail list.
        int count = bean.getDetailCount() == null ? 0 : bean.getDetailCount();
        holder.tvVehicleCount.setText(String.valueOf(count));
        holder.tvOperation.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Reset to collapsed on every bind because holders are reused; without this, a row
        // expanded for one order would open expanded for another.
        holder.tvOperation.setSelected(false);
        holder.tvOperation.setText("展开");
        holder.clFaultProcess.setVisibility(View.VISIBLE);
        holder.rvFaultVehicleList.setVisibility(View.GONE);

        // Replaced on every bind so the lambda captures this row's order bean. The order number
        // comes from the outer bean, and the check date, detail id and VIN come from the tapped
        // vehicle.
        holder.faultMarkVehicleAdapter.setOnItemClickListener((PdiCheckVehicleBean bean1, int pos) -> {
            // Hashtable rejects null values, so null fields are passed as "".
            Hashtable<String, Object> bundle = new Hashtable<>();
            bundle.put("pdi_po_no", Objects.toString(bean.getPO_NO(), ""));
            bundle.put("pdi_check_date", Objects.toString(bean1.getCHECK_DATE(), ""));
            bundle.put("pdi_detail_id", Objects.toString(bean1.getDETAIL_ID(), ""));
            bundle.put("car_vin", Objects.toString(bean1.getVIN(), ""));
            RouterUtils.navigation("/insider/insider_fault_mark_detail", bundle);
        });
    }

}
