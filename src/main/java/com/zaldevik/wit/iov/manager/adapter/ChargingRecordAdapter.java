/*
 * Displays charging sessions, one ChargingRecordBean per row, with start and end time, SOC before
 * and after, duration, address and a compact vehicle header. onBindView hands the bean to
 * ChargingRecordHolder.setData, which fills the text views and converts the duration to minutes
 * for formatTime. It finally passes plate and VIN to VehicleSimpleInfoView with the view's operate
 * button hidden.
 */
package com.zaldevik.wit.iov.manager.adapter;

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
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import java.util.Locale;

/**
 * @Description 车辆充电记录适配器
 */
public class ChargingRecordAdapter extends WitIovAdapter<ChargingRecordBean, ChargingRecordAdapter.ChargingRecordHolder> {

    public ChargingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_manager_charging_record_item;
    }

    @Override
    public ChargingRecordAdapter.ChargingRecordHolder getViewHolder(View convertView) {
        return new ChargingRecordHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull ChargingRecordHolder holder, ChargingRecordBean item, int position) {
        holder.setData(item);
    }

    public static class ChargingRecordHolder extends BaseIovViewHolder {
        private final VehicleSimpleInfoView simpleInfoView;
        private final TextView tvStartTimeValue;
        private final TextView tvEndTimeValue;
        private final TextView tvStartSocValue;
        private final TextView tvEndSocValue;
        private final TextView tvChargingDurationValue;
        private final TextView tvChargingLocationValue;

        public ChargingRecordHolder(@NonNull View itemView) {
            super(itemView);
            // The header view and the six text views are looked up once per row view; the layout
            // must contain all seven ids.
            simpleInfoView = itemView.findViewById(R.id.vw_vehicle_simple_info);
            tvStartTimeValue = itemView.findViewById(R.id.tv_start_time_value);
            tvEndTimeValue = itemView.findViewById(R.id.tv_end_time_value);
            tvStartSocValue = itemView.findViewById(R.id.tv_start_soc_value);
            tvEndSocValue = itemView.findViewById(R.id.tv_end_soc_value);
            tvChargingDurationValue = itemView.findViewById(R.id.tv_charging_duration_value);
            tvChargingLocationValue = itemView.findViewById(R.id.tv_charging_location_value);
        }

        /**
         * Output is "N分钟" under an hour and "H小时M分钟" otherwise, with the minute part printed even
         * when it is zero: 45.4 gives "45分钟", and 60 gives "1小时0分钟".
         */
        private SpannableStringBuilder formatTime(double minutes) {

            SpannableStringBuilder finalSpan = new SpannableStringBuilder();
            // Rounding before the branch means 59.6 becomes 60 and takes the hours branch instead
            // of printing "60分钟".
            minutes = Math.round(minutes);
            if (minutes < 60) {
                String test3_1 = String.format(Locale.CHINA, "%.0f", minutes);
                SpannableString ss1 = new SpannableString(test3_1);
                SpannableString ss2 = new SpannableString("分钟");
                finalSpan.append(ss1).append(ss2);
            } else {
                // The minutes are rounded first: 125.7 becomes 126, and 126 / 60 gives 2 in
                // integer arithmetic.
                long rounded = Math.round(minutes);
                int hours = (int) rounded / 60;
                SpannableString ss1 = new SpannableString(hours + "");
                SpannableString ss2 = new SpannableString("小时");
                // These are the minutes left after whole hours: 126 − 2 × 60 = 6, giving "2小时6分钟".
                String test3_1 = String.format(Locale.CHINA, "%.0f", (double) rounded - (hours * 60));
                SpannableString ss3 = new SpannableString(test3_1);
                SpannableString ss4 = new SpannableString("分钟");
                finalSpan.append(ss1).append(ss2).append(ss3).append(ss4);
            }
            return finalSpan;
        }

        private void setSimpleInfoView(ChargingRecordBean bean) {
            // A null bean returns here and leaves the header as it was.
            if (bean == null) return;
            // Only plate and VIN are set on the new bean before it goes to the header view.
            VehicleInfoItemBean itemBean = new VehicleInfoItemBean();
            itemBean.setPlate(bean.getPlate());
            itemBean.setVin(bean.getVin());
            simpleInfoView.setVehicleInfo(itemBean);
            // The operate button is hidden on every bind, so record rows never offer it.
            simpleInfoView.setOperateButtonVisible(false);
        }

        public void setData(ChargingRecordBean bean) {
            // Null or empty times show a single "-".
            tvStartTimeValue.setText(TextUtils.isEmpty(bean.getChargingStartTime()) ? "-" : bean.getChargingStartTime());
            tvEndTimeValue.setText(TextUtils.isEmpty(bean.getChargingEndTime()) ? "-" : bean.getChargingEndTime());
            // SOC values are concatenated as returned, so 80 shows "80%".
            tvStartSocValue.setText(bean.getSocBeforeCharging() + "%");
            tvEndSocValue.setText(bean.getSocAfterCharging() + "%");
            // Duration is taken as hours and multiplied by 60, so 2.1 becomes 126 minutes and
            // shows "2小时6分钟"; null shows "-".
            if (bean.getChargingDuration() == null)
                tvChargingDurationValue.setText("-");
            else
                tvChargingDurationValue.setText(formatTime(bean.getChargingDuration().doubleValue() * 60.0));
            tvChargingLocationValue.setText(TextUtils.isEmpty(bean.getChargingAddress()) ? "-" : bean.getChargingAddress());
            // The header is refreshed on each bind, so a recycled row does not keep the previous
            // vehicle.
            setSimpleInfoView(bean);
        }
    }

}
