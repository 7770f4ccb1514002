/*
 * Binds charging-session records to list rows, with one ChargingRecordHolder per row. The adapter
 * supplies the row layout and the holder, and each bind calls setData. setData fills the text
 * views, and when a record has coordinates but no address it starts a reverse-geocode lookup whose
 * answer is written back onto the bean. The location view is also a click target that passes the
 * record and its position to the shared item click listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.ChargingRecordBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.Locale;

public class ChargingRecordAdapter extends WitIovAdapter<ChargingRecordBean, ChargingRecordAdapter.ChargingRecordHolder> {
    public static class ChargingRecordHolder extends BaseIovViewHolder {
        private final TextView tvStartTimeValue;
        private final TextView tvEndTimeValue;
        private final TextView tvStartSocValue;
        private final TextView tvEndSocValue;
        private final TextView tvChargingDurationValue;
        private final TextView tvChargingLocationValue;

        public ChargingRecordHolder(@NonNull View itemView) {
            super(itemView);
            tvStartTimeValue = itemView.findViewById(R.id.tv_start_time_value);
            tvEndTimeValue = itemView.findViewById(R.id.tv_end_time_value);
            tvStartSocValue = itemView.findViewById(R.id.tv_start_soc_value);
            tvEndSocValue = itemView.findViewById(R.id.tv_end_soc_value);
            tvChargingDurationValue = itemView.findViewById(R.id.tv_charging_duration_value);
            tvChargingLocationValue = itemView.findViewById(R.id.tv_charging_location_value);
        }

        // Formats a duration given in seconds as minutes, or as hours and minutes
        public String formatTime(Double time) {
            // A null duration gives an empty string. Below 60 minutes the format rounds the
            // minutes, e.g. 1530 s gives 25.5, shown as "26分钟". Otherwise the minutes are rounded
            // first and then split, e.g. 5430 s gives 90.5, rounded to 91, shown as "1小时31分钟".
            if (time == null) return "";
            String value;
            if (time / 60 < 60) {
                value = String.format(Locale.CHINA, "%.0f", time / 60);
                return value + "分钟";
            } else {
                long minutes = Math.round(time / 60);
                value = minutes / 60 + "小时" + String.format(Locale.CHINA, "%d", minutes % 60) + "分钟";
            }
            return value;
        }

        public void setData(ChargingRecordBean bean) {
            // Null fields show as empty text, and SOC values get a percent sign appended, e.g. 80
            // becomes "80%".
            tvStartTimeValue.setText(bean.getStartTime() == null ? "" : bean.getStartTime());
            tvEndTimeValue.setText(bean.getEndTime() == null ? "" : bean.getEndTime());
            tvStartSocValue.setText(bean.getStartSoc() == null ? "" : bean.getStartSoc() + "%");
            tvEndSocValue.setText(bean.getEndSoc() == null ? "" : bean.getEndSoc() + "%");
            tvChargingDurationValue.setText(formatTime(bean.getDuration()));

            // A non-empty address on the bean skips the reverse-geocode request. The tag marks the
            // record this row shows, so a lookup that answers after the row was reused is not
            // shown.
            tvChargingLocationValue.setTag(bean);
            if (TextUtils.isEmpty(bean.getAddress())) {
                // Cleared first so a reused row never keeps the address of the record it showed
                // before.
                tvChargingLocationValue.setText("");
                // Without both coordinates no lookup is made and the location stays blank.
                if (bean.getChargeLatitude() == null || bean.getChargeLongitude() == null) return;
                LocationHelper.getInstance().locationSearch(itemView.getContext(),
                        bean.getChargeLatitude(), bean.getChargeLongitude(), new LocationHelper.SimpleSearchListener() {
                            @Override
                            public void onSearchedSuccess(RegeocodeResult result) {
                                super.onSearchedSuccess(result);
                                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                                // The address is cached on the bean, so a later bind of the same
                                // record takes the else branch and shows it without another
                                // request.
                                bean.setAddress(regeocodeAddress.getFormatAddress());
                                // This is a reference comparison: the text is set only if this row
                                // still shows the very bean the request was made for.
                                if (tvChargingLocationValue.getTag() == bean) {
                                    tvChargingLocationValue.setText(bean.getAddress());
                                }
                            }
                        });
            } else {
                tvChargingLocationValue.setText(bean.getAddress());
            }
        }
    }


    public ChargingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_charging_record_item;
    }

    @Override
    public ChargingRecordAdapter.ChargingRecordHolder getViewHolder(View view) {
        return new ChargingRecordHolder(view);
    }

    @Override
    public void onBindView(@NonNull ChargingRecordAdapter.ChargingRecordHolder holder, ChargingRecordBean bean, int position) {
        holder.setData(bean);
        // Set on every bind so the lambda captures the current bean and position, not those of an
        // earlier record shown in this reused row. Nothing is reported while no listener is
        // registered.
        holder.tvChargingLocationValue.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }
}
