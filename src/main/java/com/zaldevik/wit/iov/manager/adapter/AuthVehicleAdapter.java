/*
 * Lists the vehicles covered by an authorization, one VehicleAuthBean.VinItem per row, showing
 * plate, a combined fleet and group label, and energy type. VehicleHolder caches the three text
 * views, and onBindView maps missing values to "--" on each bind.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthBean;
import com.zaldevik.wit.iov.manager.R;

public class AuthVehicleAdapter extends WitIovAdapter<VehicleAuthBean.VinItem, AuthVehicleAdapter.VehicleHolder> {

    public AuthVehicleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_auth_vehicle;
    }

    @Override
    public VehicleHolder getViewHolder(View convertView) {
        return new VehicleHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull VehicleHolder holder, VehicleAuthBean.VinItem item, int position) {
        // Plate and energy type fall back to "--" only when null; an empty value shows blank.
        holder.tvPlate.setText(item.getPlate() != null ? item.getPlate() : "--");

        String fleet = item.getFleetName();
        String group = item.getGroupName();
        // Starts empty and takes whichever of fleet and group are non-empty: "A" and "B" give
        // "A/B", only "A" gives "A", only "B" gives "B", and neither leaves "", which the next
        // step shows as "--".
        String fleetInfo = "";
        if (fleet != null && !fleet.isEmpty()) {
            fleetInfo = fleet;
            if (group != null && !group.isEmpty()) {
                fleetInfo = fleet + "/" + group;
            }
        } else if (group != null && !group.isEmpty()) {
            fleetInfo = group;
        }
        holder.tvFleet.setText(fleetInfo.isEmpty() ? "--" : fleetInfo);

        holder.tvEnergyType.setText(item.getEnergyTypeName() != null ? item.getEnergyTypeName() : "--");
    }

    public static class VehicleHolder extends BaseIovViewHolder {

        TextView tvPlate;
        TextView tvFleet;
        TextView tvEnergyType;

        /**
         * The ids must exist in item_auth_vehicle, because onBindView uses the views without
         * checking them.
         */
        public VehicleHolder(@NonNull View itemView) {
            super(itemView);
            tvPlate = itemView.findViewById(R.id.tv_vehicle_plate);
            tvFleet = itemView.findViewById(R.id.tv_vehicle_fleet);
            tvEnergyType = itemView.findViewById(R.id.tv_vehicle_energy_type);
        }
    }
}
