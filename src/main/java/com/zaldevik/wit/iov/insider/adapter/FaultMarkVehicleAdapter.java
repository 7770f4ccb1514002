/*
 * Binds the vehicles of one fault-mark work order to rows in FaultMarkListAdapter's nested list,
 * showing VIN, checker, check time, marked fault count and pending count. Row taps go to the item
 * click listener, which FaultMarkListAdapter sets on every bind to open the detail page.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;

public class FaultMarkVehicleAdapter extends WitIovAdapter<PdiCheckVehicleBean, FaultMarkVehicleAdapter.FaultProcessVehicleHolder> {
    public static class FaultProcessVehicleHolder extends BaseIovViewHolder {
        TextView tvVin;
        TextView tvChecker;
        TextView tvCheckTime;
        TextView tvMarkFaultCount;
        TextView tvWaitProcessCount;
        TextView tvCheckStatus;

        public FaultProcessVehicleHolder(@NonNull View itemView) {
            super(itemView);
            tvVin = itemView.findViewById(R.id.tv_vin_value);
            tvChecker = itemView.findViewById(R.id.tv_checker_value);
            tvCheckTime = itemView.findViewById(R.id.tv_check_time_value);
            tvMarkFaultCount = itemView.findViewById(R.id.tv_mark_fault_count_value);
            tvWaitProcessCount = itemView.findViewById(R.id.tv_wait_process_count_value);
            tvCheckStatus = itemView.findViewById(R.id.tv_check_status);
        }
    }


    public FaultMarkVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_mark_vehicle_item;
    }

    @Override
    public FaultMarkVehicleAdapter.FaultProcessVehicleHolder getViewHolder(View view) {
        return new FaultProcessVehicleHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultMarkVehicleAdapter.FaultProcessVehicleHolder holder, PdiCheckVehicleBean bean, int position) {
        // Values go to the views as returned by the bean, with no null check or formatting.
        holder.tvVin.setText(bean.getVIN());
        holder.tvChecker.setText(bean.getCHECK_PERSON());
        holder.tvCheckTime.setText(bean.getCHECK_DATE());
        holder.tvMarkFaultCount.setText(bean.getFAULT_NUMBER());
        holder.tvWaitProcessCount.setText(bean.getPENDINGFAULT_NUMBER());
        // The check status view is hidden in every row of this list.
        holder.tvCheckStatus.setVisibility(View.GONE);
        // The whole row is the click target. The listener is set again on every bind so it
        // captures this bean and position, and a tap does nothing while no listener is registered.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

}
