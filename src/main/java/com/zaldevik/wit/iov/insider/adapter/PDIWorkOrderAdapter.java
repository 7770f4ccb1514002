/*
 * Binds PDI work orders into list rows, forwards row taps to the item listener, and colours the
 * status text by its value. onBindView attaches the click handler and then fills the holder
 * through setData. setData maps bean fields to text views and shows "0" when the estimated count
 * is missing.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.insider.R;

public class PDIWorkOrderAdapter extends WitIovAdapter<PdiCheckOrderBean, PDIWorkOrderAdapter.PDIWorkOrderHolder>{

    @Override
    public PDIWorkOrderHolder getViewHolder(View view) {
        return new PDIWorkOrderHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_work_order_item;
    }

    @Override
    public void onBindView(@NonNull PDIWorkOrderHolder holder, PdiCheckOrderBean bean, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // or cleared later takes effect; the local copy makes the null check and the call use
            // the same reference.
            OnItemClickListener<PdiCheckOrderBean> listener = onItemClickListener;
            if(listener != null) {
                listener.onItemClick(bean, position);
            }
        });

        holder.setData(bean);
    }

    public PDIWorkOrderAdapter(Context context) {
        super(context);
    }

    /**
     * Holds the row's text views, found once per inflated view.
     */
    public static class PDIWorkOrderHolder extends BaseIovViewHolder {
        TextView tvWorkOrderNumber;
        TextView tvStatus;
        TextView tvCreatorName;
        TextView tvCheckCount;
        TextView tvCreateTime;
        TextView tvCheckLocation;
        TextView tvNotes;

        public PDIWorkOrderHolder(@NonNull View itemView) {
            super(itemView);
            tvWorkOrderNumber = itemView.findViewById(R.id.tv_work_order_number);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvCreatorName = itemView.findViewById(R.id.tv_creator_name_value);
            tvCheckCount = itemView.findViewById(R.id.tv_check_count_value);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time_value);
            tvCheckLocation = itemView.findViewById(R.id.tv_check_location_value);
            tvNotes = itemView.findViewById(R.id.tv_notes_value);
        }

        public void setData(PdiCheckOrderBean pdiCheckOrderBean) {
            String po_no = "工单号：" + pdiCheckOrderBean.getPO_NO();
            tvWorkOrderNumber.setText(po_no);
            tvStatus.setText(pdiCheckOrderBean.getPO_STATUS());
            // One fixed status literal selects driving_color, a second selects app_com_red_5257,
            // and any other value, null included, gets app_com_blue_8fd; equals is called on the
            // literals, so a null status does not throw.
            if ("工单完成".equals(pdiCheckOrderBean.getPO_STATUS())) {
                tvStatus.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
            } else if ("工单终止".equals(pdiCheckOrderBean.getPO_STATUS())) {
                tvStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
            } else {
                tvStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            }
            tvCreatorName.setText(pdiCheckOrderBean.getCREATE_NAME());
            // A null estimated count shows as "0"; otherwise the value is concatenated into text,
            // so 12 becomes "12".
            tvCheckCount.setText(pdiCheckOrderBean.getESTIMATED_NUMBER() == null ? "0" : ""+pdiCheckOrderBean.getESTIMATED_NUMBER());
            tvCreateTime.setText(pdiCheckOrderBean.getCREATE_DATE());
            tvCheckLocation.setText(pdiCheckOrderBean.getEXAMINE_PLACE_NAME());
            tvNotes.setText(pdiCheckOrderBean.getREMARK());
        }
    }
}
