/*
 * Lists fleet drivers with name, phone and plates, and reports taps through the inherited
 * onItemClickListener. Each bind fills the holder, then sets two click listeners, for the row and
 * the phone text. Both call onItemClick with the same item and position, after stamping the item's
 * operate value: 0 for a row tap and 1 for a phone tap.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import com.zaldevik.wit.iov.manager.R;

public class FleetDriverAdapter extends WitIovAdapter<FleetDriverItemBean, FleetDriverAdapter.FleetDriverHolder> {
    public FleetDriverAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fleet_driverinfo;
    }

    @Override
    public FleetDriverHolder getViewHolder(View view) {
        return new FleetDriverHolder(view);
    }

    @Override
    public void onBindView(@NonNull FleetDriverHolder holder, FleetDriverItemBean data, int position) {
        holder.setData(data);
        //根据条目item点击事件
        holder.itemView.setOnClickListener(view -> {
            // With no listener set, a tap does nothing and leaves operate unchanged.
            if (onItemClickListener != null) {
                data.setOperate(0);
                onItemClickListener.onItemClick(data, position);
            }
        });
        //根据驾驶员电话点击事件
        holder.tvtelvalue.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // This writes to the bean itself, so the operate value stays on the item after the
                // click.
                data.setOperate(1);
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public static class FleetDriverHolder extends BaseIovViewHolder {
        TextView tvdrivername, tvtelvalue, tvcarvalue;

        public FleetDriverHolder(@NonNull View itemView) {
            super(itemView);
            //驾驶员名称
            this.tvdrivername = itemView.findViewById(R.id.tv_fleet_driver_value);
            //驾驶员电话
            this.tvtelvalue = itemView.findViewById(R.id.tv_fleet_tel_value);
            //驾驶车辆
            this.tvcarvalue = itemView.findViewById(R.id.tv_fleet_car_value);
        }

        @SuppressLint("SetTextI18n")
        public void setData(FleetDriverItemBean data) {
            // Name and phone are set as given, with no placeholder for null or empty values.
            this.tvdrivername.setText(data.getDriverName());
            this.tvtelvalue.setText(data.getDriverPhone());
            // Only null plates become "--"; an empty string shows blank. String.valueOf yields a
            // String from either branch.
            this.tvcarvalue.setText(String.valueOf(data.getPlates() == null ? "--" : data.getPlates()));
        }
    }
}
