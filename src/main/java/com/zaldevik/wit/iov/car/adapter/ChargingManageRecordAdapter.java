/*
 * Shows charging session records. Each row gets a status icon, formatted start and end times, a
 * start-to-end SOC progress bar and an address. The adapter holds the vehicle's live SOC, set
 * through setCurrentSoc, and passes it into every bind. A session that is still charging draws its
 * bar up to that live value instead of a stored end SOC. Time strings are parsed from one of two
 * input patterns and shown in a single display pattern.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.VehicleChargeTspVo;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.ChargingSocProgressBar;

public class ChargingManageRecordAdapter extends WitIovAdapter<VehicleChargeTspVo, ChargingManageRecordAdapter.Holder> {

    /**
     * Live SOC used as the bar end for rows still charging. It stays zero until setCurrentSoc is
     * called.
     */
    private float currentSoc;

    public ChargingManageRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_charging_manage_record;
    }

    @Override
    public Holder getViewHolder(View v) {
        return new Holder(v);
    }

    @Override
    public void onBindView(@NonNull Holder holder, VehicleChargeTspVo vehicleChargeTspVo, int i) {
        holder.setData(vehicleChargeTspVo, currentSoc);
    }

    public void setCurrentSoc(float currentSoc) {
        this.currentSoc = currentSoc;
        // Rebinds every row, since the live SOC can change any row that is still charging.
        notifyDataSetChanged();
    }

    public static class Holder extends BaseIovViewHolder {
        private final ImageView ivChargeStatus;
        private final TextView tvStartTime;
        private final TextView tvEndTime;
        private final ChargingSocProgressBar pbChargeSoc;
        private final TextView tvStartSoc;
        private final TextView tvEndStatus;
        private final TextView tvChargeAddress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ivChargeStatus = itemView.findViewById(R.id.iv_charge_status);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            pbChargeSoc = itemView.findViewById(R.id.pb_charge_soc);
            tvStartSoc = itemView.findViewById(R.id.tv_start_soc);
            tvEndStatus = itemView.findViewById(R.id.tv_end_status);
            tvChargeAddress = itemView.findViewById(R.id.tv_charge_address);
        }

        /**
         * Tries a pattern with seconds, then one with minutes only, and treats a non-positive
         * timestamp as a failed parse. If both fail, the raw string is shown unchanged. Null or
         * empty input gives blank text.
         */
        private String formatRecordTime(String time) {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            long timestamp = DateTimeUtils.dateToStamp(time, "yyyy-MM-dd HH:mm:ss");
            if (timestamp <= 0) {
                timestamp = DateTimeUtils.dateToStamp(time, "yyyy-MM-dd HH:mm");
            }
            if (timestamp <= 0) {
                return time;
            }
            return DateTimeUtils.getDateTime(timestamp, "yyyy/MM/dd HH:mm");
        }

        private String formatSoc(float soc) {
            // Rounds to the nearest whole percent, so 45.6 becomes "46%".
            return Math.round(soc) + "%";
        }

        public void setData(VehicleChargeTspVo vehicleChargeTspVo, float currentSoc) {
            boolean charging = vehicleChargeTspVo.isCharging();
            ivChargeStatus.setImageResource(charging
                    ? R.drawable.ic_charging_manage_record_charging
                    : R.drawable.ic_charging_manage_record_done);
            tvStartTime.setText(formatRecordTime(vehicleChargeTspVo.getStartTime()));
            // A charging session has no end time yet, so its end time view is hidden. Otherwise it
            // is made visible again, because the row may be recycled.
            if (charging) {
                tvEndTime.setVisibility(View.GONE);
            } else {
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(formatRecordTime(vehicleChargeTspVo.getEndTime()));
            }
            // A null SOC counts as 0, and intValue drops the fraction first, so a start SOC of
            // 45.7 is drawn and labelled as 45.
            float startSoc = vehicleChargeTspVo.getStartSoc() == null ? 0 : vehicleChargeTspVo.getStartSoc().intValue();
            float endSoc = vehicleChargeTspVo.getEndSoc() == null ? 0 : vehicleChargeTspVo.getEndSoc().intValue();

            float end = charging ? currentSoc : endSoc;

            // Clamps the end so the bar never runs backward. With a start of 45 and a live SOC of
            // 30, the end becomes 45.
            end = Math.max(end, startSoc);
            tvStartSoc.setText(formatSoc(startSoc));

            // Charging rows show a fixed in-progress label instead of the end percentage.
            tvEndStatus.setText(charging ? "充电中" : formatSoc(end));
            tvEndStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.charging_manage_progress_green));
            pbChargeSoc.setProgress(startSoc, end);
            String address = vehicleChargeTspVo.getDisplayAddress();
            // A missing or empty address shows a dash after the fixed address label.
            tvChargeAddress.setText("充电地址：" + (TextUtils.isEmpty(address) ? "-" : address));
        }
    }
}
