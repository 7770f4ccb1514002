/*
 * Shows one row per fleet vehicle: the vehicle summary widget, the owning fleet and group, and the
 * current drivers. FleetCarHolder finds its three views once in the constructor, and setData fills
 * them from a FleetCarItemBean on each bind. This adapter adds no click handling.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class FleetCarAdapter extends WitIovAdapter<FleetCarItemBean, FleetCarAdapter.FleetCarHolder> {
    public FleetCarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fleet_carinfo;
    }

    @Override
    public FleetCarHolder getViewHolder(View view) {
        return new FleetCarHolder(view);
    }

    @Override
    public void onBindView(@NonNull FleetCarHolder holder, FleetCarItemBean data, int position) {
        holder.setData(data);
    }

    public static class FleetCarHolder extends BaseIovViewHolder {
        private final TextView tvVehicleBelongingOrganizationValue;
        private final TextView tvVehicleCurrentDriverValue;
        /**
         * Package-private, unlike the two TextViews. It is filled from the whole bean through
         * VehicleSimpleInfoView.setFleetCarInfo.
         */
        VehicleSimpleInfoView vwVehicleSimpleInfo ;

        public FleetCarHolder(@NonNull View itemView) {
            super(itemView);
            //所属车队
            this.tvVehicleBelongingOrganizationValue = itemView.findViewById(R.id.tv_vehicle_belonging_organization_value);
            //当前驾驶员
            this.tvVehicleCurrentDriverValue = itemView.findViewById(R.id.tv_vehicle_current_driver_value);
            //车辆信息
            this.vwVehicleSimpleInfo = itemView.findViewById(R.id.vw_vehicle_simple_info);
        }

        public void setData(FleetCarItemBean data) {
            vwVehicleSimpleInfo.setFleetCarInfo(data);
            //所属车队
            String Belongingorganizationvalue = (TextUtils.isEmpty(data.getFleetName()) ? "--" : data.getFleetName()) + "/" + (TextUtils.isEmpty(data.getGroupName()) ? "--" : data.getGroupName());
            tvVehicleBelongingOrganizationValue.setText(Belongingorganizationvalue);

            //当前驾驶员
            String CurrentDrivers = (TextUtils.isEmpty(data.getDriverName()) ? "--" : data.getDriverName()) + (TextUtils.isEmpty(data.getSecondDriverName()) ? "" : ("," + data.getSecondDriverName()));
            tvVehicleCurrentDriverValue.setText(CurrentDrivers);
        }
    }
}
