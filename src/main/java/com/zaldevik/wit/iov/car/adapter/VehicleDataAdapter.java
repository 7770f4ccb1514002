/*
 * Binds a list of vehicle status items, each a name, value and unit, into recycled rows, and
 * reports row taps to the item click listener inherited from the base adapter. The base adapter
 * gets the row layout and holders through getLayoutId and getViewHolder, then calls onBindView for
 * each row.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;

/**
 * 车辆状态列表适配器
 */
public class VehicleDataAdapter extends BaseIovAdapter<VehicleDataBean, VehicleDataAdapter.DataHolder> {

    public VehicleDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_car_data;
    }

    @Override
    public boolean isUseEmpty() {
        return false;
    }

    @Override
    public DataHolder getViewHolder(View v) {
        return new DataHolder(v);
    }

    @Override
    public void onBindView(@NonNull DataHolder holder, VehicleDataBean itemModel, int position) {
        holder.mTvName.setText(itemModel.getName());
        holder.mTvValue.setText(itemModel.getValue());
        holder.mTvUnit.setText(itemModel.getUnit());

        // The row's position is stored as a tag and read back in the click handler, so the handler
        // looks up the item through getItem instead of keeping a reference to the bound bean.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked on every click, so one set after binding is still used; with
            // none set, a tap does nothing.
            if (onItemClickListener != null) {
                int position_item = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(position_item), position_item);
            }
        });
    }

    public static class DataHolder extends BaseIovViewHolder {
        public TextView mTvName;
        public TextView mTvValue;
        public TextView mTvUnit;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_vehicle_car_data_name);
            mTvValue = itemView.findViewById(R.id.tv_vehicle_car_data_value);
            mTvUnit = itemView.findViewById(R.id.tv_vehicle_car_data_unit);
        }
    }
}
