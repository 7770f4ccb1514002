/*
 * Binds the views of a CarDetailsView to its fields by resource id and wires four clickable views
 * to the target's click handlers. The constructor looks each view up in the given source view and
 * stores it on the target. It also keeps the four clickable views in fields of its own so that
 * unbind can detach their listeners. unbind may run only once. After it, every bound field on the
 * target is null and no click reaches the target.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.CarBaseInfoView;
import com.zaldevik.wit.iov.car.widget.VehicleLastTripView;

/**
 * Implements Unbinder so the owner can release the views. The instance holds a reference to the
 * target until unbind clears it.
 */
public class CarDetailsView_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind. A null value here is how unbind detects a
     * second call.
     */
    public CarDetailsView target;

    /**
     * Kept apart from the target's tvCarMore field so unbind can still remove the listener after
     * it has nulled that field.
     */
    public View carMoreView;

    public View carLockView;

    public View carUnlockView;

    /**
     * The target has no field for this view. It is looked up only to attach
     * onClickCloseScheduledSpeedLimit, so this is the only reference kept to it.
     */
    public View closeSpeedLimitView;

    /**
     * Must run on the UI thread. Each ButterKnife lookup throws if the id is missing from source,
     * or if a typed lookup finds a view of another class. The quoted description names the field
     * or method in that error. A layout that lacks any of these ids therefore cannot bind at all.
     */
    @UiThread
    public CarDetailsView_ViewBinding(CarDetailsView target, View source) {
        this.target = target;

        target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshView'", PullRefreshLayout.class);
        target.tvVehicleVin = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vin_value, "field 'tvVehicleVin'", TextView.class);
        target.tvVehicleBelongingOrganization = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_belonging_organization_value, "field 'tvVehicleBelongingOrganization'", TextView.class);
        target.tvVehicleCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_current_state_value, "field 'tvVehicleCurrentState'", TextView.class);
        target.tvVehicleLastTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_last_time_value, "field 'tvVehicleLastTime'", TextView.class);
        target.tvVehicleDriver = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_driver_value, "field 'tvVehicleDriver'", TextView.class);
        target.carBaseInfoView = Utils.findRequiredViewAsType(source, R.id.car_base_info_view, "field 'carBaseInfoView'", CarBaseInfoView.class);
        target.rvCarManager = Utils.findRequiredViewAsType(source, R.id.rv_car_manager, "field 'rvCarManager'", RecyclerView.class);
        // Looked up once as a plain View so that the same reference can be cast for the field,
        // stored for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_car_more, "field 'tvCarMore' and method 'onClickCarMore'");
        target.tvCarMore = Utils.castView(view, R.id.tv_car_more, "field 'tvCarMore'", TextView.class);
        carMoreView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable step it posts has
        // run on the main thread. Rapid repeat taps therefore call onClickCarMore only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCarMore();
            }
        });
        // The local view variable is reused. Each clickable view is saved in its own field before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_car_lock, "field 'tvCarLock' and method 'onClickCarLock'");
        target.tvCarLock = Utils.castView(view, R.id.tv_car_lock, "field 'tvCarLock'", TextView.class);
        carLockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCarLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_unlock, "field 'tvCarUnLock' and method 'onClickCarUnLock'");
        target.tvCarUnLock = Utils.castView(view, R.id.tv_car_unlock, "field 'tvCarUnLock'", TextView.class);
        carUnlockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCarUnLock();
            }
        });
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_main_car_number, "field 'tvCarNumber'", TextView.class);
        target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_location_text, "field 'tvCarLocation'", TextView.class);
        target.ivVehicleMainImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_img, "field 'ivVehicleMainImg'", ImageView.class);
        target.ivCarLight = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_light, "field 'ivCarLight'", ImageView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tvEpbStatus = Utils.findRequiredViewAsType(source, R.id.tv_epb_status, "field 'tvEpbStatus'", TextView.class);
        target.tvVehicleStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_state_label, "field 'tvVehicleStateLabel'", TextView.class);
        target.tvVehicleStateValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_state_value, "field 'tvVehicleStateValue'", TextView.class);
        // Looked up as a plain View with no type check, so a view of any class under cl_range_bg
        // binds. The same applies to clLockRecord and clScheduledSpeedLimit.
        target.clRangeBg = Utils.findRequiredView(source, R.id.cl_range_bg, "field 'clRangeBg'");
        target.clLockRecord = Utils.findRequiredView(source, R.id.cl_lock_record, "field 'clLockRecord'");
        target.tvVehicleLockInstruct = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_lock_instruction, "field 'tvVehicleLockInstruct'", TextView.class);
        target.tvVehicleLockState = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_lock_state, "field 'tvVehicleLockState'", TextView.class);
        target.tvVehicleLockTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_lock_time, "field 'tvVehicleLockTime'", TextView.class);
        target.tvVehicleLockTip = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_lock_tip, "field 'tvVehicleLockTip'", TextView.class);
        target.clScheduledSpeedLimit = Utils.findRequiredView(source, R.id.cl_scheduled_speed_limit, "field 'clScheduledSpeedLimit'");
        target.tvSslValue = Utils.findRequiredViewAsType(source, R.id.tv_ssl_value, "field 'tvSslValue'", TextView.class);
        target.tvSslFrequencyValue = Utils.findRequiredViewAsType(source, R.id.tv_ssl_frequency_value, "field 'tvSslFrequencyValue'", TextView.class);
        target.vwLastTrip = Utils.findRequiredViewAsType(source, R.id.vw_last_trip, "field 'vwLastTrip'", VehicleLastTripView.class);
        // The description names only a method because no target field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_scheduled_speed_limit_close, "method 'onClickCloseScheduledSpeedLimit'");
        closeSpeedLimitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCloseScheduledSpeedLimit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so the nulling below still reaches
        // the old target.
        CarDetailsView target = this.target;
        // A second call finds target null and throws here, before touching the click views that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImageView = null;
        target.refreshView = null;
        target.tvVehicleVin = null;
        target.tvVehicleBelongingOrganization = null;
        target.tvVehicleCurrentState = null;
        target.tvVehicleLastTime = null;
        target.tvVehicleDriver = null;
        target.carBaseInfoView = null;
        target.rvCarManager = null;
        target.tvCarMore = null;
        target.tvCarLock = null;
        target.tvCarUnLock = null;
        target.tvCarNumber = null;
        target.tvCarLocation = null;
        target.ivVehicleMainImg = null;
        target.ivCarLight = null;
        target.tvRange = null;
        target.tvEpbStatus = null;
        target.tvVehicleStateLabel = null;
        target.tvVehicleStateValue = null;
        target.clRangeBg = null;
        target.clLockRecord = null;
        target.tvVehicleLockInstruct = null;
        target.tvVehicleLockState = null;
        target.tvVehicleLockTime = null;
        target.tvVehicleLockTip = null;
        target.clScheduledSpeedLimit = null;
        target.tvSslValue = null;
        target.tvSslFrequencyValue = null;
        target.vwLastTrip = null;

        // Clearing each listener drops the anonymous listener that captures target, so the views
        // no longer reach the target after unbind.
        carMoreView.setOnClickListener(null);
        carMoreView = null;
        carLockView.setOnClickListener(null);
        carLockView = null;
        carUnlockView.setOnClickListener(null);
        carUnlockView = null;
        closeSpeedLimitView.setOnClickListener(null);
        closeSpeedLimitView = null;
    }
}
