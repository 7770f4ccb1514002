/*
 * Binds the twelve views that CarHealthView declares with @BindView to its fields by resource id,
 * and nulls them again in unbind. Nothing here is clickable, so this class holds no view
 * references of its own.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.CarHealthLoadingView;
import com.zaldevik.wit.iov.car.widget.CarHealthSystemItemView;

public class CarHealthView_ViewBinding implements Unbinder {

    public CarHealthView target;

    /**
     * Must run on the UI thread. Any missing id, or any view of the wrong class for a typed field,
     * makes the lookup throw, with the quoted field name in the message.
     */
    @UiThread
    public CarHealthView_ViewBinding(CarHealthView target, View source) {
        this.target = target;

        // clDataView is fetched as a plain View with no type check. Each of the other eleven views
        // is cast to its declared class.
        target.clDataView = Utils.findRequiredView(source, R.id.cl_data_bg, "field 'clDataView'");
        target.tvAbnormalCount = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_count, "field 'tvAbnormalCount'", TextView.class);
        target.tvNormalCount = Utils.findRequiredViewAsType(source, R.id.tv_normal_count, "field 'tvNormalCount'", TextView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.chl_loading, "field 'loadingView'", CarHealthLoadingView.class);
        target.systemList = Utils.findRequiredViewAsType(source, R.id.ll_system_list, "field 'systemList'", LinearLayout.class);
        target.rvAlarmLamp = Utils.findRequiredViewAsType(source, R.id.rv_alarm_lamp, "field 'rvAlarmLamp'", RecyclerView.class);
        target.clPowerBattery = Utils.findRequiredViewAsType(source, R.id.cl_power_battery, "field 'clPowerBattery'", CarHealthSystemItemView.class);
        target.clMotorControl = Utils.findRequiredViewAsType(source, R.id.cl_motor_control, "field 'clMotorControl'", CarHealthSystemItemView.class);
        target.clVehicleControl = Utils.findRequiredViewAsType(source, R.id.cl_vehicle_control, "field 'clVehicleControl'", CarHealthSystemItemView.class);
        target.clBrakeSystem = Utils.findRequiredViewAsType(source, R.id.cl_brake_system, "field 'clBrakeSystem'", CarHealthSystemItemView.class);
        target.clSteeringSystem = Utils.findRequiredViewAsType(source, R.id.cl_steering_system, "field 'clSteeringSystem'", CarHealthSystemItemView.class);
        target.clThermalManagement = Utils.findRequiredViewAsType(source, R.id.cl_thermal_management, "field 'clThermalManagement'", CarHealthSystemItemView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarHealthView target = this.target;
        // A second unbind finds target already null and throws rather than repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, CarHealthView code that touches any of these fields finds null, so it must
        // run before unbind.
        target.clDataView = null;
        target.tvAbnormalCount = null;
        target.tvNormalCount = null;
        target.loadingView = null;
        target.systemList = null;
        target.rvAlarmLamp = null;
        target.clPowerBattery = null;
        target.clMotorControl = null;
        target.clVehicleControl = null;
        target.clBrakeSystem = null;
        target.clSteeringSystem = null;
        target.clThermalManagement = null;
    }
}
