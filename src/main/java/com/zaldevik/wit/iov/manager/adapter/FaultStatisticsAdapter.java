/*
 * Binds one row per vehicle, showing its plate and VIN in a VehicleSimpleInfoView and a count of
 * reported faults. Tapping anywhere on a row passes its item and position to onItemClickListener
 * when one is set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class FaultStatisticsAdapter extends WitIovAdapter<FaultStatisticsItem, FaultStatisticsAdapter.FaultStatisticsHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.view_item_fault_statistics;
    }

    @Override
    public FaultStatisticsHolder getViewHolder(View itemView) {
        return new FaultStatisticsHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull FaultStatisticsHolder holder, FaultStatisticsItem data, int position) {
        holder.setData(data);

        // The listener is set on the whole row and captures the item and position from this bind,
        // and it is replaced each time the holder is bound again.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public static class FaultStatisticsHolder extends BaseIovViewHolder {
        private final VehicleSimpleInfoView vwVehicleSimpleInfo;
        private final TextView tvFaultCount;

        public FaultStatisticsHolder(View itemView) {
            super(itemView);
            vwVehicleSimpleInfo = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvFaultCount = itemView.findViewById(R.id.tv_fault_count);
        }


        public void setData(FaultStatisticsItem data) {
            // A null item returns before any view is written.
            if (data == null) {
                return;
            }
            VehicleInfoItemBean vehicleInfo = new VehicleInfoItemBean();
            vehicleInfo.setPlate(data.getPlateNo());
            vehicleInfo.setVin(data.getVin());
            vwVehicleSimpleInfo.setVehicleInfo(vehicleInfo);
            // A null total counts as zero, so the text reads "故障上报数：0" rather than ending in
            // "null".
            String falutCount = "故障上报数：" + (data.getTotalFaultCount() != null
                    ? data.getTotalFaultCount() : 0);
            tvFaultCount.setText(falutCount);
        }
    }


    public FaultStatisticsAdapter(Context context) {
        super(context);
    }
}
