/*
 * Lists history timestamps as tappable rows and highlights at most one of them. selectedIndex
 * picks the highlighted position, and row clicks go to the base adapter's item listener so the
 * caller can choose a new index through setSelectedIndex.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.insider.R;

public class VehicleStatusTimeAdapter extends WitIovAdapter<GbFieldHistoryBean, VehicleStatusTimeAdapter.TimeHolder> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    public VehicleStatusTimeAdapter(Context context) {
        super(context);
        this.setUseEmpty(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_status_time;
    }

    @Override
    public TimeHolder getViewHolder(View view) {
        return new TimeHolder(view);
    }

    @Override
    public void onBindView(@NonNull TimeHolder holder, GbFieldHistoryBean item, int position) {
        // A null bean or a null time both lead to the "--" placeholder below, so a null Long is
        // never unboxed.
        Long time = item == null ? null : item.getCurrentTime();

        holder.tvTime.setText(time == null ? "--" : DateTimeUtils.getDateByMillis(time));

        boolean isSelected = position == selectedIndex;

        holder.tvTime.setBackgroundResource(isSelected ? R.drawable.insider_shape_status_time_selected : android.R.color.transparent);
        // Background and text colour are set on every bind, so a recycled row never keeps another
        // position's highlight.
        holder.tvTime.setTextColor(isSelected ? 0xff4988FD : 0xff333333);

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so the old selection loses its highlight while the new one gains it.
        notifyDataSetChanged();
    }

    public static class TimeHolder extends BaseIovViewHolder {
        final TextView tvTime;

        public TimeHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_history_time);
        }
    }

}
