/*
 * Lists the groups of a fleet with name, leader, and counts of vehicles, drivers and users.
 * FleetGroupHolder finds its five text views once, and setData copies the bean into them on each
 * bind. A row tap sets operate to 0, then passes the item and its position to the inherited
 * onItemClickListener if one is set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetGroupItemBean;
import com.zaldevik.wit.iov.manager.R;

public class FleetGroupAdapter extends WitIovAdapter<FleetGroupItemBean, FleetGroupAdapter.FleetGroupHolder> {
    public FleetGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fleet_groupinfo;
    }

    @Override
    public FleetGroupHolder getViewHolder(View view) {
        return new FleetGroupHolder(view);
    }

    @Override
    public void onBindView(@NonNull FleetGroupHolder holder, FleetGroupItemBean data, int position) {
        holder.setData(data);
        //根据条目item点击事件
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // This is the same operate field the driver and fleet adapters stamp with 1 for
                // phone taps.
                data.setOperate(0);
                onItemClickListener.onItemClick(data, position);
            }
        });

    }

    public static class FleetGroupHolder extends BaseIovViewHolder {
        private final TextView tvfleetname, tvfleetcaptainvalue, tvfleetcarvalue, tvfleetdrivervalue, tvfleetuservalue;

        public FleetGroupHolder(@NonNull View itemView) {
            super(itemView);
            //车队名称
            this.tvfleetname = itemView.findViewById(R.id.tv_fleet_name);
            //负责人
            this.tvfleetcaptainvalue = itemView.findViewById(R.id.tv_fleet_captain_value);
            //车辆数量
            this.tvfleetcarvalue = itemView.findViewById(R.id.tv_fleet_car_value);
            //驾驶员数量
            this.tvfleetdrivervalue = itemView.findViewById(R.id.tv_fleet_driver_value);
            //用户数量
            this.tvfleetuservalue = itemView.findViewById(R.id.tv_fleet_user_value);
        }

        @SuppressLint("SetTextI18n")
        public void setData(FleetGroupItemBean data) {
            // Name and leader are shown as given, with no placeholder for null or empty values.
            this.tvfleetname.setText(data.getName());
            this.tvfleetcaptainvalue.setText(data.getLeaderName());
            // Counts are turned into text with String.valueOf, because setText given a bare int
            // would treat it as a string resource id.
            this.tvfleetcarvalue.setText(String.valueOf(data.getVehicleCount()));
            this.tvfleetdrivervalue.setText(String.valueOf(data.getDriverCount()));
            this.tvfleetuservalue.setText(String.valueOf(data.getUserCount()));
        }
    }
}
