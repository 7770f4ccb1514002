/*
 * Track playback summary panel that inflates its own layout and shows mileage, driving time,
 * energy use, risk count and stop time from one TrackPlaybackResponse. setTrackPlaybackInfo picks
 * which pair of energy rows is visible from the energy type. It then fills every value view,
 * formatting the values through ValueProcessUtil.formatString.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.manager.R;

public class VehicleTrackInfoView extends ConstraintLayout {

    /**
     * Containers for the electric and fuel rows, shown or hidden in pairs according to energy
     * type.
     */
    private View clTrackKwh;
    private View clTrackAvgKwh;
    private View clTrackOil;
    private View clTrackAvgOil;

    private TextView tvTrackMileageValue;
    private TextView tvTrackDrivingDurationValue;

    private TextView tvTrackKwhValue;
    private TextView tvTrackAvgKwhValue;

    private TextView tvTrackOilValue;
    private TextView tvTrackAvgOilValue;

    private TextView tvTrackRiskCountValue;
    private TextView tvTrackStopDurationValue;

    public VehicleTrackInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VehicleTrackInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleTrackInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Run by every constructor; it inflates into this view so the lookups below find the children.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_vehicle_track_info, this);

        clTrackKwh = findViewById(R.id.cl_track_kwh);
        clTrackAvgKwh = findViewById(R.id.cl_track_avg_kwh);
        clTrackOil = findViewById(R.id.cl_track_oil);
        clTrackAvgOil = findViewById(R.id.cl_track_avg_oil);

        tvTrackMileageValue = findViewById(R.id.tv_track_mileage_value);
        tvTrackDrivingDurationValue = findViewById(R.id.tv_track_driving_duration_value);

        tvTrackKwhValue = findViewById(R.id.tv_track_kwh_value);
        tvTrackAvgKwhValue = findViewById(R.id.tv_track_avg_kwh_value);

        tvTrackOilValue = findViewById(R.id.tv_track_oil_value);
        tvTrackAvgOilValue = findViewById(R.id.tv_track_avg_oil_value);

        tvTrackRiskCountValue = findViewById(R.id.tv_track_risk_count_value);
        tvTrackStopDurationValue = findViewById(R.id.tv_track_stop_duration_value);
    }

    public void setTrackPlaybackInfo(TrackPlaybackResponse bean) {
        // Energy type 3 shows the kWh rows and hides the oil rows; any other value does the
        // reverse.
        if (bean.getEnergyType() == 3) {
            clTrackKwh.setVisibility(VISIBLE);
            clTrackAvgKwh.setVisibility(VISIBLE);
            clTrackOil.setVisibility(GONE);
            clTrackAvgOil.setVisibility(GONE);
        } else {
            clTrackKwh.setVisibility(GONE);
            clTrackAvgKwh.setVisibility(GONE);
            clTrackOil.setVisibility(VISIBLE);
            clTrackAvgOil.setVisibility(VISIBLE);
        }
        tvTrackMileageValue.setText(ValueProcessUtil.formatString(bean.getMileage()));
        tvTrackDrivingDurationValue.setText(ValueProcessUtil.formatString(bean.getDriveTimeLength()));

        // Both energy pairs are written on every call from getOil and getAvgOil. A later call with
        // a different energy type therefore only needs the visibility switch above.
        tvTrackKwhValue.setText(ValueProcessUtil.formatString(bean.getOil()));
        tvTrackAvgKwhValue.setText(ValueProcessUtil.formatString(bean.getAvgOil()));

        tvTrackOilValue.setText(ValueProcessUtil.formatString(bean.getOil()));
        tvTrackAvgOilValue.setText(ValueProcessUtil.formatString(bean.getAvgOil()));

        // A null risk count is shown as 0 rather than being passed to formatString.
        tvTrackRiskCountValue.setText(bean.getRiskNumber() == null ? "0" : String.valueOf(bean.getRiskNumber()));
        tvTrackStopDurationValue.setText(ValueProcessUtil.formatString(bean.getStopLength()));
    }
}
