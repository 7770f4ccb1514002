/*
 * Shows one trip report per row: start and end times, duration, average speed, mileage, addresses,
 * energy figures and an economic score. onBindView hands the bean to TripSingleListHolder.setData
 * and wires two tap targets, which tag the bean with an operate code before reporting it to
 * onItemClickListener. When a bean has no start or end address, setData asks LocationHelper to
 * reverse-geocode its coordinates. It stores the result back into the bean and writes it to the
 * row only if the holder still shows that bean. The consumption labels and values depend on the
 * bean's vehicle type and power type.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;

import app.trip.TripReportFormatter;

/**
 * 旅途报告列表Adapter
 */
public class TripSingleListAdapter extends WitIovAdapter<TripReportItemBean, TripSingleListAdapter.TripSingleListHolder> {

    public TripSingleListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_trip_single_list;
    }

    @Override
    public TripSingleListHolder getViewHolder(View v) {
        return new TripSingleListHolder(v);
    }

    @Override
    public void onBindView(@NonNull TripSingleListHolder holder, TripReportItemBean singleBean, int i) {
        holder.setData(singleBean);
        // The operate code is written into the shared bean just before the callback, so the
        // listener tells the tap targets apart by reading it: 1 for the latest-trip icon, 2 for
        // the score area. The value stays on the bean afterwards.
        holder.ivLatestTrip.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                singleBean.setOperate(1);
                onItemClickListener.onItemClick(singleBean, i);
            }
        });
        holder.llScore.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                singleBean.setOperate(2);
                onItemClickListener.onItemClick(singleBean, i);
            }
        });
    }

    @Override
    public void onItemViewAttachedToWindow(@NonNull TripSingleListHolder holder) {
        super.onItemViewAttachedToWindow(holder);
    }

    public void onDestroy() {

    }

    public static class TripSingleListHolder extends BaseIovViewHolder {

        TextView tvTripDuration;
        TextView tvTripStartTime;
        TextView tvTripEndTime;
        TextView tvTripStartPlace;
        TextView tvTripEndPlace;

        TextView tvAvgEnergyConsumption;
        TextView tvAvgSpeed;
        TextView tvPowerConsumption;
        TextView tvTripMileage;
        TextView tvAvgEnergyConsumptionLabel;
        TextView tvPowerConsumptionLabel;
        View ivLatestTrip;
        TextView tvScore;
        View llScore;
        /**
         * The bean this holder last displayed. The geocode callbacks compare against it because a
         * recycled holder may have been rebound to another trip before the search returns.
         */
        private TripReportItemBean boundBean;

        public TripSingleListHolder(@NonNull View itemView) {
            super(itemView);
            ivLatestTrip = itemView.findViewById(R.id.iv_latest_trip);
            tvTripDuration = itemView.findViewById(R.id.tv_trip_duration);
            tvTripStartTime = itemView.findViewById(R.id.tv_trip_start_time);
            tvTripEndTime = itemView.findViewById(R.id.tv_trip_end_time);
            tvTripStartPlace = itemView.findViewById(R.id.tv_trip_start_place);
            tvTripEndPlace = itemView.findViewById(R.id.tv_trip_end_place);

            tvAvgEnergyConsumption = itemView.findViewById(R.id.tv_avg_energy_consumption);
            tvAvgSpeed = itemView.findViewById(R.id.tv_avg_speed);
            tvPowerConsumption = itemView.findViewById(R.id.tv_power_consumption);
            tvTripMileage = itemView.findViewById(R.id.tv_trip_mileage);
            tvAvgEnergyConsumptionLabel = itemView.findViewById(R.id.tv_avg_energy_consumption_label);
            tvPowerConsumptionLabel = itemView.findViewById(R.id.tv_power_consumption_label);
            tvScore = itemView.findViewById(R.id.tv_score);
            llScore = itemView.findViewById(R.id.ll_score);
        }

        @SuppressLint("SetTextI18n")
        public void setData(TripReportItemBean itemBean) {

            // A null bean leaves every view with whatever the previous bind wrote.
            if (null == itemBean) {
                return;
            }

            boundBean = itemBean;
            // Start and end times are shown as hours and minutes only, taken from millisecond
            // timestamps.
            tvTripStartTime.setText(DateTimeUtils.getDateByMillis(itemBean.getTripBeginTime(), "HH:mm"));
            tvTripEndTime.setText(DateTimeUtils.getDateByMillis(itemBean.getTripEndTime(), "HH:mm"));
            // A missing travel time shows a dash. Otherwise the value is multiplied by 60 before
            // formatting, so 1.5 becomes 90.0.
            if (null == itemBean.getTravelTime()) {
                tvTripDuration.setText("-");
            } else {
                tvTripDuration.setText(TripReportFormatter.formatDuration(itemBean.getTravelTime().doubleValue() * 60.0));
            }
            // Average speed is mileage divided by travel time, so 30 and 0.5 give 60. It stays 0
            // when either value is null or the time is zero, which also avoids dividing by zero.
            double avgSpeed = 0.0D;
            if (null != itemBean.getTravelTime() && null != itemBean.getMileage() && 0.0 != itemBean.getTravelTime().doubleValue()) {
                avgSpeed = itemBean.getMileage().doubleValue() / itemBean.getTravelTime().doubleValue();
            }
            tvAvgSpeed.setText(TripReportFormatter.formatNumber(Double.valueOf(avgSpeed)));
            tvTripMileage.setText(TripReportFormatter.formatNumber(itemBean.getMileage()));

            if (TextUtils.isEmpty(itemBean.getBeginAddress())) {
                // The old text is cleared first so that a recycled row never shows the previous
                // trip's address while the search runs.
                tvTripStartPlace.setText("");
                // The search runs asynchronously with the row's context. Only success is handled
                // here, so a search that does not succeed leaves the start place blank.
                LocationHelper.getInstance().locationSearch(itemView.getContext(), itemBean.getBeginLatitude(), itemBean.getBeginLongitude(), new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                        super.onSearchedSuccess(regeocodeResult);
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        // Storing the address in the bean means later binds of this trip use it
                        // directly and skip another search.
                        itemBean.setBeginAddress(address.getFormatAddress());
                        if (boundBean == itemBean) {
                            tvTripStartPlace.setText(itemBean.getBeginAddress());
                        }
                    }
                });
            } else {
                tvTripStartPlace.setText(itemBean.getBeginAddress());
            }
            if (TextUtils.isEmpty(itemBean.getEndAddress())) {
                tvTripEndPlace.setText("");
                LocationHelper.getInstance().locationSearch(itemView.getContext(), itemBean.getEndLatitude(), itemBean.getEndLongitude(), new LocationHelper.SimpleSearchListener() {
                    @Override
                    public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                        super.onSearchedSuccess(regeocodeResult);
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        itemBean.setEndAddress(address.getFormatAddress());
                        if (boundBean == itemBean) {
                            tvTripEndPlace.setText(itemBean.getEndAddress());
                        }
                    }
                });
            } else {
                tvTripEndPlace.setText(itemBean.getEndAddress());
            }
            tvPowerConsumption.setText(TripReportFormatter.formatNumber(itemBean.getConsume()));
            // Types fv and hy get fuel-style labels: power type 天然气 (natural gas) uses kg figures
            // and any other power type uses litres. All remaining vehicle types get kWh
            // electricity labels and values.
            if ("fv".equals(itemBean.getVehicleType()) || "hy".equals(itemBean.getVehicleType())) {
                if ("天然气".equals(itemBean.getPowerType())) {
                    tvPowerConsumptionLabel.setText("总耗气量(kg)");
                    tvAvgEnergyConsumptionLabel.setText("百公里气耗 (kg)");
                    tvAvgEnergyConsumption.setText(TripReportFormatter.formatNumberText(itemBean.getAvgGasGonConsumption()));
                } else {
                    tvPowerConsumptionLabel.setText("总耗油量(L)");
                    tvAvgEnergyConsumptionLabel.setText("百公里油耗 (L)");
                    tvAvgEnergyConsumption.setText(TripReportFormatter.formatNumberText(itemBean.getAvgFuelConsumption()));
                }
            } else {
                tvPowerConsumptionLabel.setText("总耗电量(kWh)");
                tvAvgEnergyConsumptionLabel.setText("百公里能耗 (kWh)");
                tvAvgEnergyConsumption.setText(TripReportFormatter.formatNumberText(itemBean.getAvgElectricityConsumption()));
            }
            // Only type fv shows the total consumption row, although its text is still set above
            // for every type.
            if ("fv".equals(itemBean.getVehicleType())) {
                tvPowerConsumptionLabel.setVisibility(View.VISIBLE);
                tvPowerConsumption.setVisibility(View.VISIBLE);
            } else {
                tvPowerConsumptionLabel.setVisibility(View.GONE);
                tvPowerConsumption.setVisibility(View.GONE);
            }
            // A null score shows a dash instead of the text "null".
            if (null == itemBean.getEconomicScore()) {
                tvScore.setText("-");
            } else {
                tvScore.setText(String.valueOf(itemBean.getEconomicScore()));
            }
        }
    }
}
