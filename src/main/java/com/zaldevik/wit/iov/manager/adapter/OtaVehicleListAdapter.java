/*
 * Binds OtaUpgradeItemBean rows to one layout showing plate, VIN and the count of pending updates.
 * Row taps are passed to the base adapter's item click listener. Missing values fall back to fixed
 * placeholders instead of being left blank or unset.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.bean.manager.OtaUpgradeItemBean;
import com.zaldevik.wit.iov.manager.R;

public class OtaVehicleListAdapter extends BaseIovAdapter<OtaUpgradeItemBean, OtaVehicleListAdapter.ViewHolder> {

    public OtaVehicleListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ota_vehicle;
    }

    @Override
    public ViewHolder getViewHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindView(@NonNull ViewHolder holder, OtaUpgradeItemBean item, int position) {
        // A null plate shows "--", a null VIN shows an empty text, and a null count below shows
        // "0".
        holder.tvPlate.setText(item.getPlate() != null ? item.getPlate() : "--");
        holder.tvVin.setText(item.getVin() != null ? item.getVin() : "");

        Integer needCount = item.getNeedUpdateCount();
        holder.tvCountNumber.setText(needCount != null ? String.valueOf(needCount) : "0");

        // The listener field is read at tap time, so one set after binding still receives clicks;
        // the position is the one from this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    public static class ViewHolder extends BaseIovViewHolder {
        TextView tvPlate;
        TextView tvVin;
        /**
         * Plain views filled from the item layout's ids once per holder.
         */
        TextView tvCountNumber;

        public ViewHolder(View rootView) {
            super(rootView);
            tvPlate = rootView.findViewById(R.id.tv_plate);
            tvVin = rootView.findViewById(R.id.tv_vin);
            tvCountNumber = rootView.findViewById(R.id.tv_count_number);
        }
    }
}
