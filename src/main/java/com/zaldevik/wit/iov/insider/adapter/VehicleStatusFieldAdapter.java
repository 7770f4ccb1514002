/*
 * Lists name/value pairs built from caller-made FieldItem objects, one row each, and reports a row
 * tap with its item and bind-time position to the item-click listener. The constructor passes
 * false to the parent's setUseEmpty before any data arrives.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.insider.R;

/**
 * @description: 车辆状态跟车字段列表适配器.
 */
public class VehicleStatusFieldAdapter extends WitIovAdapter<VehicleStatusFieldAdapter.FieldItem,
        VehicleStatusFieldAdapter.FieldHolder> {

    public VehicleStatusFieldAdapter(Context context) {
        super(context);
        setUseEmpty(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_status_field;
    }

    @Override
    public FieldHolder getViewHolder(View view) {
        return new FieldHolder(view);
    }

    @Override
    public void onBindView(@NonNull FieldHolder holder, FieldItem item, int position) {
        holder.tvName.setText(item.name);
        holder.tvValue.setText(item.value);
        // The listener is checked at click time, so taps do nothing until one is set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    /**
     * 车辆跟车字段数据.
     */
    public static class FieldItem {
        /**
         * All fields are final, so changing a shown value means supplying a new FieldItem. hint is
         * carried with the item, but onBindView shows only name and value.
         */
        public final String name;
        public final String value;

        public final String hint;

        public FieldItem(String name, String value, String hint) {
            this.name = name;
            this.value = value;
            this.hint = hint;
        }
    }

    public static class FieldHolder extends BaseIovViewHolder {
        final TextView tvName;
        final TextView tvValue;

        public FieldHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_field_name);
            tvValue = itemView.findViewById(R.id.tv_field_value);
        }
    }
}
