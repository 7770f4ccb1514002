/*
 * Shows PDI check fault marks with a status and a description, and forwards row taps to the
 * inherited item click listener. The status text 已处理 is colored with driving_color. Every other
 * status, null included, gets the app_com_blue_8fd color.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 故障标注
 */
public class PDICheckFaultMarkAdapter extends WitIovAdapter<FaultMarkVehicleDetailBean, PDICheckFaultMarkAdapter.PDICheckFaultMarkHolder> {

    public static class PDICheckFaultMarkHolder extends BaseIovViewHolder {

        TextView tvFaultStatus;
        TextView tvFaultDesc;

        public PDICheckFaultMarkHolder(@NonNull View itemView) {
            super(itemView);

            tvFaultDesc = itemView.findViewById(R.id.tv_fault_desc);
            tvFaultStatus = itemView.findViewById(R.id.tv_fault_status);
        }
    }

    public PDICheckFaultMarkAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_check_fault_item;
    }

    @Override
    public PDICheckFaultMarkHolder getViewHolder(View view) {
        return new PDICheckFaultMarkHolder(view);
    }

    @Override
    public void onBindView(@NonNull PDICheckFaultMarkHolder holder, FaultMarkVehicleDetailBean bean, int position) {
        holder.tvFaultStatus.setText(bean.getFAULT_STATUS());
        // Both branches set a color so a recycled holder never keeps the previous row's status
        // color; the literal on the left keeps a null status from throwing.
        if ("已处理".equals(bean.getFAULT_STATUS())) {
            holder.tvFaultStatus.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
        } else {
            holder.tvFaultStatus.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
        }

        holder.tvFaultDesc.setText(bean.getFAULT_DESCRIPTION());

        // The listener is rebuilt on every bind so it captures the current bean and position; with
        // no listener set, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }
}
