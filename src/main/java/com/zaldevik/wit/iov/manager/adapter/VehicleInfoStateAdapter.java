/*
 * Binds a list of vehicle state items to rows that show an icon, a key label and a display value.
 * The base adapter takes the row layout from getLayoutId and wraps each row with getViewHolder.
 * onBindView then hands each item to the holder's setData. The icon is chosen from the item's key
 * text, and a row whose key matches none of the known labels is hidden.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleStateItem;
import com.zaldevik.wit.iov.manager.R;

/**
 * <pre>
 *     desc   : 车辆状态展示适配器
 * </pre>
 */
public class VehicleInfoStateAdapter
        extends WitIovAdapter<VehicleStateItem, VehicleInfoStateAdapter.VehicleStateHolder> {

    public VehicleInfoStateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_info_state;
    }

    @Override
    public VehicleStateHolder getViewHolder(View view) {
        return new VehicleStateHolder(view);
    }

    @Override
    public void onBindView(@NonNull VehicleStateHolder holder, VehicleStateItem data, int position) {
        holder.setData(data);
    }

    public static class VehicleStateHolder extends BaseIovViewHolder {

        /**
         * These views are looked up once per holder and reused on every rebind.
         */
        private final ImageView ivStateIcon;
        private final TextView tvStateKey;
        private final TextView tvStateValue;

        public VehicleStateHolder(@NonNull View itemView) {
            super(itemView);
            ivStateIcon = itemView.findViewById(R.id.iv_state_icon);
            tvStateKey = itemView.findViewById(R.id.tv_state_key);
            tvStateValue = itemView.findViewById(R.id.tv_state_value);
        }

        /**
         * Both texts are set before the icon is chosen. The bean and its key must be non-null,
         * because switching on a null string throws NullPointerException.
         */
        public void setData(VehicleStateItem bean) {
            tvStateKey.setText(bean.getKey());
            tvStateValue.setText(bean.getDisplayValue());
            // Visibility is reset on every bind because a recycled holder may still be hidden by
            // the default branch from an earlier item.
            itemView.setVisibility(View.VISIBLE);

            // Matching is exact and case-sensitive on the whole key, so a key with an extra
            // trailing space falls to default and its row disappears.
            switch (bean.getKey()) {
                case "仪表总里程":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_total_mileage);
                    break;
                // These two keys fall through to the same icon.
                case "充电模式":
                case "冷却液温度":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_change_mode);
                    break;
                case "车门":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_door_state);
                    break;
                case "车锁":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_lock_state);
                    break;
                case "车辆状态":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_info_state);
                    break;
                case "环境温度":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_info_evn_temp);
                    break;
                case "机油温度":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_info_eng_oil_temp);
                    break;
                case "剩余油量":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_info_innage);
                    break;
                case "尿素液位":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_info_urea);
                    break;
                case "充电状态":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_charge_state);
                    break;
                case "总电流":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_total_electric);
                    break;
                case "总电压":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_total_voltage);
                    break;
                case "电瓶电压":
                    ivStateIcon.setImageResource(R.drawable.ic_icon_vehicle_battery_voltage);
                    break;
                // An unknown key hides the row with GONE, so it takes no space in the list, even
                // though its texts were already set.
                default:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
