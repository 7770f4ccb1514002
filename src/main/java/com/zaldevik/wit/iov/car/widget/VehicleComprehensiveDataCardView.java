/*
 * Shows four trip totals in a card inflated from view_car_comprehensive_data_card. The two energy
 * labels are chosen once, at construction, from the default vehicle's power type. Each constructor
 * runs initView, which binds the value views; setComprehensiveData then writes formatted numbers
 * into them.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.car.R;

import app.trip.TripReportFormatter;

public class VehicleComprehensiveDataCardView extends ConstraintLayout {

    private TextView tvAvgEnergyConsumption;

    private TextView tvTotalMileage;

    private TextView tvTotalEnergyConsumption;

    private TextView tvDuration;

    public VehicleComprehensiveDataCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VehicleComprehensiveDataCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VehicleComprehensiveDataCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.view_car_comprehensive_data_card, this);
        
        tvAvgEnergyConsumption = findViewById(R.id.tv_avg_energy_consumption);
        tvTotalMileage = findViewById(R.id.tv_total_mileage);
        tvTotalEnergyConsumption = findViewById(R.id.tv_total_energy_consumption);
        tvDuration = findViewById(R.id.tv_duration);
        TextView tvAvgEnergyLabel = findViewById(R.id.tv_avg_energy_consumption_label);
        TextView tvTotalEnergyLabel = findViewById(R.id.tv_total_energy_consumption_label);

        // With no default vehicle the labels keep whatever the layout declares; the value views
        // are already bound, so setComprehensiveData still works.
        if (!VehicleUtils.getInstance().isHasDefaultVehicle()) {
            return; //直接返回
        }
        // Oil and hybrid types are tested first and share the fuel labels, then gas; any other
        // type gets the electric labels. Nothing here runs again, so a later change of default
        // vehicle leaves the labels as they are.
        String powerType = VehicleUtils.getInstance().getDefaultVehicle().getPowerTypeEnum();
        //如果是油车或者混动车型,则显示百公里油耗/总油耗
        if (VehicleUtils.getInstance().isOilCar(powerType)
                || VehicleUtils.getInstance().isHybrid(powerType)) {
            tvAvgEnergyLabel.setText("百公里油耗 (L/100km)");
            tvTotalEnergyLabel.setText("总油耗 (L)");
            //如果是天然气
        } else if (VehicleUtils.getInstance().isGasCar(powerType)) {
            tvAvgEnergyLabel.setText("百公里气耗 (kg/100km)");
            tvTotalEnergyLabel.setText("总气耗 (kg)");
        } else {
            tvAvgEnergyLabel.setText("百公里电耗 (kWh/100km)");
            tvTotalEnergyLabel.setText("总电耗 (kWh)");
        }

    }

    /**
     * Expects at least four entries in the order average energy use, total mileage, total energy
     * use, duration. A shorter array throws ArrayIndexOutOfBoundsException and a null one throws
     * NullPointerException.
     */
    public void setComprehensiveData(double[] comprehensiveData) {
        tvAvgEnergyConsumption.setText(TripReportFormatter.formatNumber(comprehensiveData[0]));
        tvTotalMileage.setText(TripReportFormatter.formatNumber(comprehensiveData[1]));
        tvTotalEnergyConsumption.setText(TripReportFormatter.formatNumber(comprehensiveData[2]));
        tvDuration.setText(TripReportFormatter.formatNumber(comprehensiveData[3]));
    }

}
