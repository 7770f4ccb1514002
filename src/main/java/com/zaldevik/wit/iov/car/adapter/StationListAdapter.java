/*
 * Binds station list items, each showing name, location and distance plus two action texts, and
 * forwards taps on either action to onItemClickListener with the item and its position. Two
 * adapter-wide flags shape every row: isStation picks which action text is visible, and
 * stationType picks the wording of the nearby-search text. Both values are passed into
 * ChargingStationViewHolder.setData at bind time, so a change only shows once rows are rebound.
 * setStationType triggers that rebind; setStation does not.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.StationItemBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 充电站列表适配器类，用于展示充电站列表数据，并处理列表项的交互事件。
 */
public class StationListAdapter extends WitIovAdapter<StationItemBean, StationListAdapter.ChargingStationViewHolder> {

    /**
     * When true, rows show the navigate action and hide the nearby-search action; when false, the
     * reverse.
     */
    private boolean isStation;
    /**
     * 1 selects the charging-station wording; any other value selects the gas-station wording.
     */
    private int stationType = 1;

    public StationListAdapter(Context context) {
        super(context);
    }

    /**
     * 返回列表项的布局文件 ID。
     *
     * @return 布局文件 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_item_station;
    }

    /**
     * 创建 ViewHolder 实例。
     *
     * @param v 列表项视图
     * @return ViewHolder 实例
     */
    @Override
    public ChargingStationViewHolder getViewHolder(View v) {
        return new ChargingStationViewHolder(v);
    }

    /**
     * 绑定列表项的数据，并设置点击事件。
     *
     * @param holder   ViewHolder 实例
     * @param stationItemBean 列表项数据源
     * @param i        列表项位置
     */
    @Override
    public void onBindView(@NonNull ChargingStationViewHolder holder, StationItemBean stationItemBean, int i) {
        holder.setData(stationItemBean, isStation, stationType);
        holder.setOnClickListener(v -> {
            // The listener is read at click time, not bind time, so a listener set after binding
            // is still used.
            OnItemClickListener<StationItemBean> listener = onItemClickListener;
            if (null != listener) {
                listener.onItemClick(stationItemBean, i);
            }
        });
    }

    public void setStation(boolean station) {
        isStation = station;
    }

    public void setStationType(int stationType) {
        // An unchanged value returns without refreshing, which avoids redrawing every row.
        if (this.stationType == stationType){
            return;
        }
        this.stationType = stationType;

        // Each current item is marked changed one by one, so the rows rebind with the new wording.
        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i);
        }
    }

    /**
     * ViewHolder 类，用于处理列表项的视图。
     */
    public static class ChargingStationViewHolder extends BaseIovViewHolder {

        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvNearStation;
        TextView tvNavToStation;
        TextView tvDistance;

        public ChargingStationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            tvNearStation = itemView.findViewById(R.id.tv_near_charging);
            tvNavToStation = itemView.findViewById(R.id.tv_nav_to_charging);
            tvDistance = itemView.findViewById(R.id.tv_distance);
        }

        public void setData(StationItemBean itemBean, boolean isStation, int stationType) {
            tvTitle.setText(itemBean.getName());
            tvSubtitle.setText(itemBean.getLocation());
            tvDistance.setText(itemBean.getDistance());

            if (isStation){
                tvNavToStation.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden action's space in the layout, so the
                // visible action stays in place.
                tvNearStation.setVisibility(View.INVISIBLE);
            }else {
                tvNavToStation.setVisibility(View.INVISIBLE);
                tvNearStation.setVisibility(View.VISIBLE);
            }

            // 1 表示充电站
            if (1 == stationType){
                tvNearStation.setText("查看附近充电站");
            }else {
                tvNearStation.setText("查看附近加油站");
            }
        }

        /**
         * Both actions share one listener, so the item click cannot tell which action was tapped.
         */
        public void setOnClickListener(View.OnClickListener clickListener) {
            tvNavToStation.setOnClickListener(clickListener);
            tvNearStation.setOnClickListener(clickListener);
        }
    }
}
