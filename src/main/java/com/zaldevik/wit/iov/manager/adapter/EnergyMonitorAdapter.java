/*
 * Binds one card per vehicle showing its monthly energy figures. Plate and VIN go to a
 * VehicleSimpleInfoView, fleet and group form an organization line, and the energy type code picks
 * both a type name and the unit shown in the two consumption labels. Each card's trend button
 * reports its item through onItemClickListener. It looks the item up through a position tag stored
 * on the button at bind time, rather than capturing the bound object.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class EnergyMonitorAdapter extends WitIovAdapter<VehicleEnergyItemBean, EnergyMonitorAdapter.EnergyMonitorHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.view_item_energy_monitor;
    }

    @Override
    public EnergyMonitorHolder getViewHolder(View itemView) {
        return new EnergyMonitorHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull EnergyMonitorHolder holder, VehicleEnergyItemBean data, int position) {
        holder.setData(data);

        // The tag is refreshed on every bind, so when the holder is recycled the listener reports
        // the row it currently shows.
        holder.tvTrend.setTag(position);
        // Click handling is debounced by SingleClickAspect, woven around this lambda
        holder.tvTrend.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The tag holds the Integer set above, so the cast unboxes it, and getItem then
                // fetches the item at that index.
                int itemPosition = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(itemPosition), itemPosition);
            }
        });
    }

    public static class EnergyMonitorHolder extends BaseIovViewHolder {

        VehicleSimpleInfoView simpleInfoView;
        TextView tvBelongingOrganizationValue;
        TextView tvVehicleEnergyTypeValue;
        TextView tvTotalEnergyConsumption;
        TextView tvAvgEnergyConsumption;
        TextView tvTotalEnergyConsumptionLabel;
        TextView tvAvgEnergyConsumptionLabel;
        TextView tvMileage;
        TextView tvTrend;

        public EnergyMonitorHolder(@NonNull View itemView) {
            super(itemView);
            simpleInfoView = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvBelongingOrganizationValue = itemView.findViewById(R.id.tv_vehicle_belonging_organization_value);
            tvVehicleEnergyTypeValue = itemView.findViewById(R.id.tv_vehicle_energy_type_value);
            tvTotalEnergyConsumption = itemView.findViewById(R.id.tv_total_energy_consumption);
            tvAvgEnergyConsumption = itemView.findViewById(R.id.tv_avg_energy_consumption);
            tvTotalEnergyConsumptionLabel = itemView.findViewById(R.id.tv_total_energy_consumption_label);
            tvAvgEnergyConsumptionLabel = itemView.findViewById(R.id.tv_avg_energy_consumption_label);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            tvTrend = itemView.findViewById(R.id.tv_trend);
        }

        public void setData(VehicleEnergyItemBean data) {
            // A new VehicleInfoItemBean carries only plate and VIN, which is all the shared
            // vehicle view is given here.
            VehicleInfoItemBean vehicleInfoItemBean = new VehicleInfoItemBean();
            vehicleInfoItemBean.setPlate(data.getPlate());
            vehicleInfoItemBean.setVin(data.getVin());
            simpleInfoView.setVehicleInfo(vehicleInfoItemBean);
            // Each part falls back to "--" on its own; for example, an empty fleet name with group
            // A gives "--/A".
            String org = (TextUtils.isEmpty(data.getFleetName()) ? "--" : data.getFleetName())
                    + "/" + (TextUtils.isEmpty(data.getGroupName()) ? "--" : data.getGroupName());
            tvBelongingOrganizationValue.setText(org);

            // Code 1 (fuel) and code 2 (gas) use L, and code 3 (new energy) uses kWh. A null code
            // or any other value keeps the unknown label and an empty unit, so the label reads
            // "月能耗 ()".
            String type = "未知";
            String unit = "";
            if (data.getEnergyType() != null) {
                if (data.getEnergyType() == 1) {
                    type = "燃油";
                    unit = "L";
                } else if (data.getEnergyType() == 2) {
                    type = "燃气";
                    unit = "L";
                } else if (data.getEnergyType() == 3) {
                    type = "新能源";
                    unit = "kWh";
                }
            }
            // For type 3 this gives "月能耗 (kWh)" here and "百公里能耗 (kWh)" below.
            String label = "月能耗 (" + unit + ")";
            tvTotalEnergyConsumptionLabel.setText(label);
            String tLabel = "百公里能耗 (" + unit + ")";
            tvAvgEnergyConsumptionLabel.setText(tLabel);
            tvVehicleEnergyTypeValue.setText(type);
            // The consumption, average and mileage strings are shown as given, with no placeholder
            // for empty values.
            tvTotalEnergyConsumption.setText(data.getOil());
            tvAvgEnergyConsumption.setText(data.getAvgOil());
            tvMileage.setText(data.getMileage());

        }
    }

    public EnergyMonitorAdapter(Context context) {
        super(context);
    }
}
