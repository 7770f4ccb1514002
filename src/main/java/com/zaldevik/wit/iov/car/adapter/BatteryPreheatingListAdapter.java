/*
 * Lists battery preheating tasks with their start time, repeat frequency and task status. The
 * holder's setData, called once per bind, picks the text and colour. Unlike adapters whose row
 * taps read a view tag, the click listener here passes the bean and position captured when the row
 * was bound.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.car.R;

public class BatteryPreheatingListAdapter extends WitIovAdapter<BatteryPreheatingBean,
        BatteryPreheatingListAdapter.BatteryPreheatingListHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.view_item_battery_preheating;
    }

    @Override
    public BatteryPreheatingListHolder getViewHolder(View view) {
        return new BatteryPreheatingListHolder(view);
    }

    @Override
    public void onBindView(@NonNull BatteryPreheatingListHolder holder, BatteryPreheatingBean data, int position) {
        holder.setData(data);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // data and position are the values from this bind. A rebind replaces the listener,
                // so a recycled row reports its new item.
                onItemClickListener.onItemClick(data, position);
            }
        });
    }


    public static class BatteryPreheatingListHolder extends BaseIovViewHolder {
        /**
         * Looked up once in the constructor and reused for every row this holder binds.
         */
        private final TextView tvTimeValue;
        private final TextView tvFrequencyValue;
        private final TextView tvStatusValue;

        public BatteryPreheatingListHolder(@NonNull View itemView) {
            super(itemView);
            tvTimeValue = itemView.findViewById(R.id.tv_time_value);
            tvFrequencyValue = itemView.findViewById(R.id.tv_frequency_value);
            tvStatusValue = itemView.findViewById(R.id.tv_status_value);
        }

        /**
         * A null frequency or status clears that field's text.
         */
        public void setData(BatteryPreheatingBean data) {
            // The start time in millis goes through the default format of
            // DateTimeUtils.getDateByMillis.
            tvTimeValue.setText(DateTimeUtils.getDateByMillis(data.getStartTime()));
            if (data.getFrequency() != null) {
                // Frequency 0 means a daily task, and any other non-null value is shown as a
                // one-off.
                tvFrequencyValue.setText(data.getFrequency() == 0 ? "每天" : "一次");
            } else {
                tvFrequencyValue.setText("");
            }
            // Codes map to labels and colours: 0 cancelled and 1 completed use the grey hint
            // colour, 2 in progress uses the driving colour, and 3 failed uses the stationary
            // colour. The colour is set together with each label, so a status change also updates
            // the colour.
            if (data.getTaskStatus() != null) {
                if (data.getTaskStatus() == 0) {
                    tvStatusValue.setText("已取消");
                    tvStatusValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                }
                if (data.getTaskStatus() == 1) {
                    tvStatusValue.setText("已完成");
                    tvStatusValue.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
                }
                if (data.getTaskStatus() == 2) {
                    tvStatusValue.setText("进行中");
                    tvStatusValue.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
                }
                if (data.getTaskStatus() == 3) {
                    tvStatusValue.setText("已失败");
                    tvStatusValue.setTextColor(ResourcesUtils.getColor(R.color.stationary_color));
                }
            } else {
                tvStatusValue.setText("");
            }

        }
    }


    public BatteryPreheatingListAdapter(Context context) {
        super(context);
    }
}
