/*
 * Shows one row per authorizer with name, phone and vehicle count taken from a VehicleAuthBean.
 * StatHolder looks up its three text views once per row view. onBindView fills them on every bind
 * and maps a null name or phone to "--".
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

public class AuthStatAdapter extends WitIovAdapter<VehicleAuthBean, AuthStatAdapter.StatHolder> {

    public AuthStatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Row layout. It must contain the three ids StatHolder looks up, since onBindView calls
        // setText on each view without a null check.
        return R.layout.item_auth_stat;
    }

    @Override
    public StatHolder getViewHolder(View convertView) {
        return new StatHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull StatHolder holder, VehicleAuthBean item, int position) {
        // Only null is replaced; an empty string is shown as a blank field.
        holder.tvName.setText(item.getAuthorizerName() != null ? item.getAuthorizerName() : "--");
        holder.tvPhone.setText(item.getAuthorizerPhone() != null ? item.getAuthorizerPhone() : "--");
        holder.tvVehicleCount.setText(String.valueOf(item.getVehicleCount()));
    }

    public static class StatHolder extends BaseIovViewHolder {

        TextView tvName;
        TextView tvPhone;
        TextView tvVehicleCount;

        public StatHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_stat_name);
            tvPhone = itemView.findViewById(R.id.tv_stat_phone);
            tvVehicleCount = itemView.findViewById(R.id.tv_stat_vehicle_count);
        }
    }
}
