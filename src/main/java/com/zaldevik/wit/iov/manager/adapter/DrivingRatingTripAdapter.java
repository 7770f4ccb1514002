/*
 * Binds trip rows for the driving-rating screen by handing each row to TripHolder.setData. That
 * method fills the start and end times, places, mileage, duration and score from one trip item.
 * The adapter adds no click handling of its own.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingTripItemBean;
import com.zaldevik.wit.iov.manager.R;

public class DrivingRatingTripAdapter extends WitIovAdapter<DrivingRatingTripItemBean, DrivingRatingTripAdapter.TripHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.view_item_driving_rating_trip;
    }

    @Override
    public TripHolder getViewHolder(View itemView) {
        return new TripHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull TripHolder holder, DrivingRatingTripItemBean data, int position) {
        holder.setData(data);
    }

    public static class TripHolder extends BaseIovViewHolder {

        TextView tvTripStartTime;
        TextView tvTripEndTime;
        TextView tvTripStartPlace;
        TextView tvTripEndPlace;
        TextView tvMileage;
        TextView tvDuration;
        TextView tvScore;

        /**
         * All seven views are resolved once, when the holder is created.
         */
        public TripHolder(@NonNull View itemView) {
            super(itemView);
            tvTripStartTime = itemView.findViewById(R.id.tv_trip_start_time);
            tvTripEndTime = itemView.findViewById(R.id.tv_trip_end_time);
            tvTripStartPlace = itemView.findViewById(R.id.tv_trip_start_place);
            tvTripEndPlace = itemView.findViewById(R.id.tv_trip_end_place);
            tvMileage = itemView.findViewById(R.id.tv_mileage);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvScore = itemView.findViewById(R.id.tv_score);
        }

        /**
         * Start and end times are millisecond values formatted with the pattern HH:mm, so only the
         * clock time shows, not the day. Every other text field falls back to a single dash when
         * null or empty; for example, an item with no end address shows "-" in the end place view.
         * All seven views are written on each call, so a recycled holder keeps no text from its
         * previous trip.
         */
        public void setData(DrivingRatingTripItemBean data) {
            tvTripStartTime.setText(DateTimeUtils.getDateByMillis(data.getStartTime(),"HH:mm"));
            tvTripEndTime.setText(DateTimeUtils.getDateByMillis(data.getEndTime(),"HH:mm"));
            tvMileage.setText(TextUtils.isEmpty(data.getMileage()) ? "-" : data.getMileage());
            tvDuration.setText(TextUtils.isEmpty(data.getDuration()) ? "-" : data.getDuration());
            tvTripStartPlace.setText(TextUtils.isEmpty(data.getStartAddress()) ? "-" : data.getStartAddress());
            tvTripEndPlace.setText(TextUtils.isEmpty(data.getEndAddress()) ? "-" : data.getEndAddress());
            tvScore.setText(TextUtils.isEmpty(data.getTotalScore()) ?  "-" : data.getTotalScore());
        }
    }

    public DrivingRatingTripAdapter(Context context) {
        super(context);
    }
}
