/*
 * Dashboard panel that inflates its own layout and shows driving figures and a fleet vehicle
 * count. Every constructor calls initView, so the text views are cached and setters may be called
 * right after construction. setDriveDataBean fills six figures from one bean, while the vehicle
 * count comes separately through setVehicleCount, so the two can update independently.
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
import com.zaldevik.wit.iov.bean.manager.DriveDataBean;
import com.zaldevik.wit.iov.manager.R;

public class DrivingDataPanelView extends ConstraintLayout {

    private TextView tvFleetVehicleCount;
    private TextView tvDriveMileageValue;
    private TextView tvDriveDurationValue;
    private TextView tvOilConsumptionValue;
    private TextView tvElectricityConsumptionValue;
    private TextView tvAvgSpeedValue;
    private TextView tvRiskCountValue;

    public DrivingDataPanelView(@NonNull Context context) {
        super(context);
        initView();
    }

    public DrivingDataPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DrivingDataPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        // Inflating with this as the parent attaches the layout's children to this view, which is
        // why the findViewById calls below can find them.
        View.inflate(getContext(), R.layout.view_driving_data_panel, this);

        tvFleetVehicleCount = findViewById(R.id.tv_fleet_vehicle_count);

        tvDriveMileageValue = findViewById(R.id.tv_drive_mileage_value);

        tvDriveDurationValue = findViewById(R.id.tv_drive_duration_value);

        tvOilConsumptionValue = findViewById(R.id.tv_oil_consumption_value);

        tvElectricityConsumptionValue = findViewById(R.id.tv_electricity_consumption_value);

        tvAvgSpeedValue = findViewById(R.id.tv_avg_speed_value);

        tvRiskCountValue = findViewById(R.id.tv_risk_count_value);
    }

    /**
     * The bean must not be null because each getter is called on it directly. Every figure goes
     * through ValueProcessUtil.formatDataValue, and the vehicle count is left unchanged here.
     */
    public void setDriveDataBean(DriveDataBean bean) {

        tvDriveMileageValue.setText(ValueProcessUtil.formatDataValue(bean.getMileage()));

        tvDriveDurationValue.setText(ValueProcessUtil.formatDataValue(bean.getDuration()));

        tvOilConsumptionValue.setText(ValueProcessUtil.formatDataValue(bean.getOil()));

        tvElectricityConsumptionValue.setText(ValueProcessUtil.formatDataValue(bean.getKwh()));

        tvAvgSpeedValue.setText(ValueProcessUtil.formatDataValue(bean.getSpeed()));

        tvRiskCountValue.setText(ValueProcessUtil.formatDataValue(bean.getBadTimes()));
    }

    /**
     * Only the vehicle count text is updated, formatted by ValueProcessUtil.format.
     */
    public void setVehicleCount(Long count) {
        tvFleetVehicleCount.setText(ValueProcessUtil.format(count));
    }
}
