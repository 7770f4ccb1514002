/*
 * Lists fleets with name, leader, leader phone, and counts of groups, vehicles, drivers and users.
 * Each bind fills FleetInformationHolder, then wires both the row and the leader phone text to the
 * inherited onItemClickListener. Before passing the item and its position on, it stamps operate as
 * 0 for a row tap and 1 for a phone tap.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetItemBean;
import com.zaldevik.wit.iov.manager.R;

public class FleetInformationAdapter extends WitIovAdapter<FleetItemBean, FleetInformationAdapter.FleetInformationHolder> {
    public FleetInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_fleet_info;
    }

    @Override
    public FleetInformationHolder getViewHolder(View view) {
        return new FleetInformationHolder(view);
    }

    @Override
    public void onBindView(@NonNull FleetInformationHolder holder, FleetItemBean data, int position) {
        holder.setData(data);
        //根据条目item点击事件
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // This writes to the bean itself, so the value seen by the listener stays on the
                // item afterwards.
                data.setOperate(0);
                onItemClickListener.onItemClick(data, position);
            }
        });
        //根据负责人电话点击事件
        holder.tvfleetcaptaintelvalue.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        data.setOperate(1);
                        onItemClickListener.onItemClick(data, position);
                    }
                }

        );
    }

    public static class FleetInformationHolder extends BaseIovViewHolder {
        private final TextView tvfleetname, tvfleetcaptainvalue, tvfleetcaptaintelvalue, tvfleetteamvalue, tvfleetcarvalue, tvfleetdrivervalue, tvfleetuservalue;
        ImageView ivactivitynext;

        /**
         * All views are looked up once here and reused on every later setData call.
         */
        public FleetInformationHolder(@NonNull View itemView) {
            super(itemView);
            this.ivactivitynext = itemView.findViewById(R.id.iv_activity_next);
            this.tvfleetname = itemView.findViewById(R.id.tv_fleet_name);
            //车队负责人
            this.tvfleetcaptainvalue = itemView.findViewById(R.id.tv_fleet_captain_value);
            //车队负责人电话
            this.tvfleetcaptaintelvalue = itemView.findViewById(R.id.tv_fleet_captain_tel_value);
            //所含班组数量
            this.tvfleetteamvalue = itemView.findViewById(R.id.tv_fleet_team_value);
            //所含车辆数量
            this.tvfleetcarvalue = itemView.findViewById(R.id.tv_fleet_car_value);
            //所含驾驶员数量
            this.tvfleetdrivervalue = itemView.findViewById(R.id.tv_fleet_driver_value);
            //所含用户数量
            this.tvfleetuservalue = itemView.findViewById(R.id.tv_fleet_user_value);
        }

        @SuppressLint("SetTextI18n")
        public void setData(FleetItemBean data) {
            // Name, leader and phone are set as given, with no placeholder for null or empty
            // values.
            this.tvfleetname.setText(data.getName());
            this.tvfleetcaptainvalue.setText(data.getLeaderName());
            this.tvfleetcaptaintelvalue.setText(data.getLeaderPhone());
            // Counts go through String.valueOf, because setText given an int would treat it as a
            // string resource id.
            this.tvfleetteamvalue.setText(String.valueOf(data.getGroupCount()));
            this.tvfleetcarvalue.setText(String.valueOf(data.getVehicleCount()));
            this.tvfleetdrivervalue.setText(String.valueOf(data.getDriverCount()));
            this.tvfleetuservalue.setText(String.valueOf(data.getUserCount()));
        }
    }
}
