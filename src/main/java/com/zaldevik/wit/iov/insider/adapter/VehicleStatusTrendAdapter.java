/*
 * Shows data points as timeline rows, each with a time, a label and a dot, and marks one selected
 * position. onBindView derives every visual from whether the row's position equals selectedIndex,
 * and setSelectedIndex redraws all rows. Row clicks go to the base adapter's item listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.insider.R;

import app.insider.util.LatestConditionHolder;

public class VehicleStatusTrendAdapter extends WitIovAdapter<LatestConditionHolder.DataPoint, VehicleStatusTrendAdapter.TrendHolder> {

    /**
     * -1 means no row is current, since adapter positions start at 0.
     */
    private int selectedIndex = -1;

    public VehicleStatusTrendAdapter(Context context) {
        super(context);
        this.setUseEmpty(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_status_trend;
    }

    @Override
    public TrendHolder getViewHolder(View view) {
        return new TrendHolder(view);
    }

    @Override
    public void onBindView(@NonNull TrendHolder holder, LatestConditionHolder.DataPoint item, int position) {
        boolean isSelected = position == selectedIndex;

        // A timestamp of 0 or below shows "--". Any other value shows only hours, minutes and
        // seconds, so points on different days can show the same text. item is used without a null
        // check.
        holder.tvTime.setText(item.timestamp <= 0 ? "--" : DateTimeUtils.getDateByMillis(item.timestamp, "HH:mm:ss"));
        holder.tvValue.setText(item.label);
        // The current marker shows only on the selected row and uses GONE elsewhere, so it takes
        // no space there.
        holder.tvCurrent.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        holder.itemView.setBackgroundResource(isSelected ? R.drawable.insider_shape_status_time_selected : android.R.color.transparent);

        // A new oval is built on each bind so every row's dot owns its colour: blue when selected,
        // grey otherwise.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(isSelected ? 0xff4988FD : 0xffD0D3D8);
        holder.viewDot.setBackground(gradientDrawable);

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public static class TrendHolder extends BaseIovViewHolder {
        final View viewDot;
        final TextView tvTime;
        final TextView tvCurrent;
        final TextView tvValue;

        public TrendHolder(@NonNull View itemView) {
            super(itemView);

            viewDot = itemView.findViewById(R.id.view_trend_dot);
            tvTime = itemView.findViewById(R.id.tv_trend_time);
            tvCurrent = itemView.findViewById(R.id.tv_trend_current);
            tvValue = itemView.findViewById(R.id.tv_trend_value);
        }
    }

}
