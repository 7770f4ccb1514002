/*
 * Shows charging records: onBindView hands each ChargingRecordBean to its holder's setData.
 * setData writes the start and end times, the state of charge before and after with a percent
 * sign, the duration and the address into cached text views. A missing time, address or duration
 * is shown as "-". The duration is multiplied by 60 and passed to formatTime, which renders whole
 * minutes below an hour and hours plus minutes otherwise.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Locale;

/**
 * 充电记录列表适配
 */
public class CarChargingRecordAdapter extends WitIovAdapter<ChargingRecordBean, CarChargingRecordAdapter.CarChargingRecordHolder> {

    public CarChargingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_charging_record;
    }

    @Override
    public CarChargingRecordHolder getViewHolder(View itemView) {
        return new CarChargingRecordHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull CarChargingRecordHolder holder, ChargingRecordBean item, int position) {
        holder.setData(item);
    }

    public static class CarChargingRecordHolder extends BaseIovViewHolder {

        /**
         * View references are looked up once in the constructor and reused on every setData call.
         */
        private final TextView tvStartTimeValue;
        private final TextView tvEndTimeValue;
        private final TextView tvStartSocValue;
        private final TextView tvEndSocValue;
        private final TextView tvChargingDurationValue;
        private final TextView tvChargingLocationValue;

        public CarChargingRecordHolder(@NonNull View itemView) {
            super(itemView);
            tvStartTimeValue = itemView.findViewById(R.id.tv_start_time_value);
            tvEndTimeValue = itemView.findViewById(R.id.tv_end_time_value);

            tvStartSocValue = itemView.findViewById(R.id.tv_start_soc_value);
            tvEndSocValue = itemView.findViewById(R.id.tv_end_soc_value);

            tvChargingDurationValue = itemView.findViewById(R.id.tv_charging_duration_value);
            tvChargingLocationValue = itemView.findViewById(R.id.tv_charging_location_value);
        }

        /**
         * Builds plain text with no spans applied. Below 60 minutes the value is rounded by the
         * "%.0f" format, e.g. 45.6 gives "46分钟".
         */
        private SpannableStringBuilder formatTime(double totalMinutes) {
            SpannableStringBuilder time = new SpannableStringBuilder();
            if (totalMinutes < 60) {
                double minutes = totalMinutes;
                String timeStr = String.format(Locale.CHINA, "%.0f", minutes);
                SpannableString spannable = new SpannableString(timeStr);
                SpannableString spannableMinutes = new SpannableString("分钟");
                time.append(spannable).append(spannableMinutes);
            } else {
                // The minutes are rounded to a whole number first and then divided by 60 in
                // integer arithmetic, e.g. 135.4 becomes 135 and then 2.
                long roundedMinutes = Math.round(totalMinutes);
                int hours = (int) (roundedMinutes / 60);
                String hoursStr = hours + "";
                SpannableString spannableHour = new SpannableString(hoursStr);
                SpannableString spannableHours = new SpannableString("小时");

                // The remainder after the whole hours becomes the minutes part, e.g. 135 − 2×60 =
                // 15 gives "2小时15分钟". An exact 120 still prints "2小时0分钟".
                double minutes = roundedMinutes - hours * 60;
                String timeStr = String.format(Locale.CHINA, "%.0f", minutes);
                SpannableString spannableMinutes = new SpannableString(timeStr);
                SpannableString spannableMin = new SpannableString("分钟");
                time.append(spannableHour).append(spannableHours).append(spannableMinutes).append(spannableMin);
            }
            return time;
        }

        /**
         * Every view is written on each bind, so a reused holder never shows the previous record's
         * values.
         */
        public void setData(ChargingRecordBean item) {
            tvStartTimeValue.setText(TextUtils.isEmpty(item.getChargingStartTime()) ? "-" : item.getChargingStartTime());
            tvEndTimeValue.setText(TextUtils.isEmpty(item.getChargingEndTime()) ? "-" : item.getChargingEndTime());
            tvStartSocValue.setText(item.getSocBeforeCharging() + "%");
            tvEndSocValue.setText(item.getSocAfterCharging() + "%");
            // The null check comes first because the multiplication below unboxes the value and
            // would throw on null.
            if (item.getChargingDuration() == null) {
                tvChargingDurationValue.setText("-");
            } else {
                // The duration is converted to minutes before formatting, e.g. 1.5 becomes 90 and
                // shows "1小时30分钟", and 0.5 becomes 30 and shows "30分钟".
                tvChargingDurationValue.setText(formatTime(item.getChargingDuration() * 60));
            }
            tvChargingLocationValue.setText(TextUtils.isEmpty(item.getChargingAddress()) ? "-" : item.getChargingAddress());
        }
    }
}
