/*
 * Feeds driving score pages to a banner carousel and inflates one score card layout per page. The
 * page whose position is 0 is treated as the safety score and every other position as the economy
 * score, so the order of the list decides which score each page shows. On each bind, setScoreData
 * first calls setScoreType to switch the card between its two sets of rows: nine event counters
 * for safety and four trip figures for economy. It then fills the header score and advice, and
 * writes values into all thirteen rows whether they are visible or not.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingScoreBean;
import com.zaldevik.wit.iov.manager.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class DrivingRatingBannerAdapter extends BannerAdapter<DrivingRatingScoreBean, DrivingRatingBannerAdapter.DrivingRatingBannerHolder> {

    public DrivingRatingBannerAdapter(List<DrivingRatingScoreBean> data) {
        super(data);
    }

    @Override
    public DrivingRatingBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout's own params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_driving_rating_score, parent, false);
        return new DrivingRatingBannerHolder(view);
    }

    @Override
    public void onBindView(DrivingRatingBannerHolder holder, DrivingRatingScoreBean data, int position, int size) {
        // Only position 0 counts as safety. With two beans, page 0 shows the safety score and page
        // 1 the economy score, and a third bean would also show as economy.
        holder.setScoreData(data, position == 0);
    }
    /**
     * Holds one score card. Each row is a label and value pair whose two views are always shown or
     * hidden together.
     */
    public static class DrivingRatingBannerHolder extends RecyclerView.ViewHolder {
        TextView tvScoreTitle;
        TextView tvScoreValue;
        TextView tvScoreRecommend;
        TextView tvRapidAccelerationLabel;
        TextView tvRapidAccelerationValue;
        TextView tvEmergencyBrakingLabel;
        TextView tvEmergencyBrakingValue;
        TextView tvSharpCornerLabel;
        TextView tvSharpCornerValue;
        TextView tvFatigueDrivingLabel;
        TextView tvFatigueDrivingValue;
        TextView tvLongBrakeLabel;
        TextView tvLongBrakeValue;
        TextView tvFullThrottleLabel;
        TextView tvFullThrottleValue;
        TextView tvBigThrottleLabel;
        TextView tvBigThrottleValue;
        TextView tvOrdinaryHighSpeedLabel;
        TextView tvOrdinaryHighSpeedValue;
        TextView tvSeriousHighSpeedLabel;
        TextView tvSeriousHighSpeedValue;
        TextView tvMileageLabel;
        TextView tvMileageValue;
        TextView tvDrivingDurationLabel;
        TextView tvDrivingDurationValue;
        TextView tvTotalConsumeLabel;
        TextView tvTotalConsumeValue;
        TextView tvAvgConsumeLabel;
        TextView tvAvgConsumeValue;

        public DrivingRatingBannerHolder(@NonNull View itemView) {
            super(itemView);
            tvScoreTitle = itemView.findViewById(R.id.tv_score_title);
            tvScoreValue = itemView.findViewById(R.id.tv_score_value);
            tvScoreRecommend = itemView.findViewById(R.id.tv_score_recommend);
            tvRapidAccelerationLabel = itemView.findViewById(R.id.tv_rapid_acceleration_label);
            tvRapidAccelerationValue = itemView.findViewById(R.id.tv_rapid_acceleration_value);
            tvEmergencyBrakingLabel = itemView.findViewById(R.id.tv_emergency_braking_label);
            tvEmergencyBrakingValue = itemView.findViewById(R.id.tv_emergency_braking_value);
            tvSharpCornerLabel = itemView.findViewById(R.id.tv_sharp_corner_label);
            tvSharpCornerValue = itemView.findViewById(R.id.tv_sharp_corner_value);
            tvFatigueDrivingLabel = itemView.findViewById(R.id.tv_fatigue_driving_label);
            tvFatigueDrivingValue = itemView.findViewById(R.id.tv_fatigue_driving_value);
            tvLongBrakeLabel = itemView.findViewById(R.id.tv_long_brake_label);
            tvLongBrakeValue = itemView.findViewById(R.id.tv_long_brake_value);
            tvFullThrottleLabel = itemView.findViewById(R.id.tv_full_throttle_label);
            tvFullThrottleValue = itemView.findViewById(R.id.tv_full_throttle_value);
            tvBigThrottleLabel = itemView.findViewById(R.id.tv_big_throttle_label);
            tvBigThrottleValue = itemView.findViewById(R.id.tv_big_throttle_value);
            tvOrdinaryHighSpeedLabel = itemView.findViewById(R.id.tv_ordinary_high_speed_label);
            tvOrdinaryHighSpeedValue = itemView.findViewById(R.id.tv_ordinary_high_speed_value);
            tvSeriousHighSpeedLabel = itemView.findViewById(R.id.tv_serious_high_speed_label);
            tvSeriousHighSpeedValue = itemView.findViewById(R.id.tv_serious_high_speed_value);
            tvMileageLabel = itemView.findViewById(R.id.tv_mileage_label);
            tvMileageValue = itemView.findViewById(R.id.tv_mileage_value);
            tvDrivingDurationLabel = itemView.findViewById(R.id.tv_driving_duration_label);
            tvDrivingDurationValue = itemView.findViewById(R.id.tv_driving_duration_value);
            tvTotalConsumeLabel = itemView.findViewById(R.id.tv_total_consume_label);
            tvTotalConsumeValue = itemView.findViewById(R.id.tv_total_consume_value);
            tvAvgConsumeLabel = itemView.findViewById(R.id.tv_avg_consume_label);
            tvAvgConsumeValue = itemView.findViewById(R.id.tv_avg_consume_value);
        }

        /**
         * Switches the card between its two modes by visibility alone. Safety mode shows the nine
         * event rows and sets the four trip rows to GONE, so they take no space; economy mode does
         * the reverse. Both branches set all thirteen pairs and the title, so a page recycled from
         * the other mode is fully reset before new values arrive.
         */
        private void setScoreType(boolean isSafety) {
            if (isSafety) {
                tvScoreTitle.setText("安全性得分");
                tvRapidAccelerationLabel.setVisibility(View.VISIBLE);
                tvRapidAccelerationValue.setVisibility(View.VISIBLE);
                tvEmergencyBrakingLabel.setVisibility(View.VISIBLE);
                tvEmergencyBrakingValue.setVisibility(View.VISIBLE);
                tvSharpCornerLabel.setVisibility(View.VISIBLE);
                tvSharpCornerValue.setVisibility(View.VISIBLE);
                tvFatigueDrivingLabel.setVisibility(View.VISIBLE);
                tvFatigueDrivingValue.setVisibility(View.VISIBLE);
                tvLongBrakeLabel.setVisibility(View.VISIBLE);
                tvLongBrakeValue.setVisibility(View.VISIBLE);
                tvFullThrottleLabel.setVisibility(View.VISIBLE);
                tvFullThrottleValue.setVisibility(View.VISIBLE);
                tvBigThrottleLabel.setVisibility(View.VISIBLE);
                tvBigThrottleValue.setVisibility(View.VISIBLE);
                tvOrdinaryHighSpeedLabel.setVisibility(View.VISIBLE);
                tvOrdinaryHighSpeedValue.setVisibility(View.VISIBLE);
                tvSeriousHighSpeedLabel.setVisibility(View.VISIBLE);
                tvSeriousHighSpeedValue.setVisibility(View.VISIBLE);
                tvMileageLabel.setVisibility(View.GONE);
                tvMileageValue.setVisibility(View.GONE);
                tvDrivingDurationLabel.setVisibility(View.GONE);
                tvDrivingDurationValue.setVisibility(View.GONE);
                tvTotalConsumeLabel.setVisibility(View.GONE);
                tvTotalConsumeValue.setVisibility(View.GONE);
                tvAvgConsumeLabel.setVisibility(View.GONE);
                tvAvgConsumeValue.setVisibility(View.GONE);
            } else {
                tvScoreTitle.setText("经济性得分");
                tvRapidAccelerationLabel.setVisibility(View.GONE);
                tvRapidAccelerationValue.setVisibility(View.GONE);
                tvEmergencyBrakingLabel.setVisibility(View.GONE);
                tvEmergencyBrakingValue.setVisibility(View.GONE);
                tvSharpCornerLabel.setVisibility(View.GONE);
                tvSharpCornerValue.setVisibility(View.GONE);
                tvFatigueDrivingLabel.setVisibility(View.GONE);
                tvFatigueDrivingValue.setVisibility(View.GONE);
                tvLongBrakeLabel.setVisibility(View.GONE);
                tvLongBrakeValue.setVisibility(View.GONE);
                tvFullThrottleLabel.setVisibility(View.GONE);
                tvFullThrottleValue.setVisibility(View.GONE);
                tvBigThrottleLabel.setVisibility(View.GONE);
                tvBigThrottleValue.setVisibility(View.GONE);
                tvOrdinaryHighSpeedLabel.setVisibility(View.GONE);
                tvOrdinaryHighSpeedValue.setVisibility(View.GONE);
                tvSeriousHighSpeedLabel.setVisibility(View.GONE);
                tvSeriousHighSpeedValue.setVisibility(View.GONE);
                tvMileageLabel.setVisibility(View.VISIBLE);
                tvMileageValue.setVisibility(View.VISIBLE);
                tvDrivingDurationLabel.setVisibility(View.VISIBLE);
                tvDrivingDurationValue.setVisibility(View.VISIBLE);
                tvTotalConsumeLabel.setVisibility(View.VISIBLE);
                tvTotalConsumeValue.setVisibility(View.VISIBLE);
                tvAvgConsumeLabel.setVisibility(View.VISIBLE);
                tvAvgConsumeValue.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Requires a non-null item. setScoreType runs first so the visible rows match the mode.
         * The isSafety flag then chooses which score and which advice fill the header, and both
         * getters go straight to setText.
         */
        public void setScoreData(DrivingRatingScoreBean item, boolean isSafety) {
            setScoreType(isSafety);
            if (isSafety) {
                // 设置安全型得分
                tvScoreValue.setText(item.getSafetyScore());
                tvScoreRecommend.setText(item.getSafetyScoreAdvise());
            } else {
                // 设置经济型得分
                tvScoreValue.setText(item.getEconomicScore());
                tvScoreRecommend.setText(item.getEconomicScoreAdvise());
            }

            // All nine counters are written in both modes, even when hidden, so every value view
            // holds this item's data whichever rows are showing. String.valueOf turns each count
            // into its text form.
            tvRapidAccelerationValue.setText(String.valueOf(item.getRapidAccTimes()));
            tvEmergencyBrakingValue.setText(String.valueOf(item.getRapidBrakeTimes()));
            tvSharpCornerValue.setText(String.valueOf(item.getRapidTurnTimes()));
            tvFatigueDrivingValue.setText(String.valueOf(item.getFatigueTimes()));
            tvLongBrakeValue.setText(String.valueOf(item.getLongBrakeTimes()));
            tvFullThrottleValue.setText(String.valueOf(item.getFullThrottleTimes()));
            tvBigThrottleValue.setText(String.valueOf(item.getDeepThrottleTimes()));
            tvOrdinaryHighSpeedValue.setText(String.valueOf(item.getHighwayDriveTimes()));
            tvSeriousHighSpeedValue.setText(String.valueOf(item.getMajorHighwayDriveTimes()));

            // The four trip figures go through ValueProcessUtil.formatDataValue rather than
            // String.valueOf, so their display format is decided there.
            tvMileageValue.setText(ValueProcessUtil.formatDataValue(item.getMileage()));
            tvDrivingDurationValue.setText(ValueProcessUtil.formatDataValue(item.getDuration()));
            tvTotalConsumeValue.setText(ValueProcessUtil.formatDataValue(item.getFuel()));
            tvAvgConsumeValue.setText(ValueProcessUtil.formatDataValue(item.getHkmConsumption()));
        }
    }
}
