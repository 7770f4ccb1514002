/*
 * ButterKnife binder for CarDefaultView: the constructor looks up every required view in the
 * source by id, assigns it to the target's field, and attaches debounced click listeners that call
 * the target's lock and unlock handlers. It keeps those two views in its own fields so unbind can
 * detach their listeners after nulling the target fields. unbind may run only once; a second call
 * throws.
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

public class CarDefaultView_ViewBinding implements Unbinder {
  /**
   * Bound view; null after unbind, which is how a repeated unbind is detected.
   */
  public CarDefaultView target;

  /**
   * Kept only so unbind can remove the lock view's click listener.
   */
  public View viewCarLock;

  public View viewCarUnlock;

  @UiThread
  public CarDefaultView_ViewBinding(CarDefaultView target, View source) {
    this.target = target;

    // Shared holder for views that need both a field and a listener.
    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the message
    // names the field.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshView'", PullRefreshLayout.class);
    target.tvVehicleVin = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_vin_value, "field 'tvVehicleVin'", TextView.class);
    target.tvVehicleBelongingOrganization = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_belonging_organization_value, "field 'tvVehicleBelongingOrganization'", TextView.class);
    target.tvVehicleCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_current_state_value, "field 'tvVehicleCurrentState'", TextView.class);
    target.tvVehicleLastTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_last_time_value, "field 'tvVehicleLastTime'", TextView.class);
    target.tvVehicleDriver = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_driver_value, "field 'tvVehicleDriver'", TextView.class);
    target.carBaseInfoView = Utils.findRequiredViewAsType(source, R.id.car_base_info_view, "field 'carBaseInfoView'", CarBaseInfoView.class);
    target.rvCarManager = Utils.findRequiredViewAsType(source, R.id.rv_car_manager, "field 'rvCarManager'", RecyclerView.class);
    // Fetched as a plain View first so one instance serves the typed field, the listener and the
    // kept reference; castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_car_lock, "field 'tvCarLock' and method 'onClickCarLock'");
    target.tvCarLock = Utils.castView(view, R.id.tv_car_lock, "field 'tvCarLock'", TextView.class);
    viewCarLock = view;
    // The debouncing listener drops rapid repeat taps, so a double tap gives one onClickCarLock
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_unlock, "field 'tvCarUnLock' and method 'onClickCarUnLock'");
    target.tvCarUnLock = Utils.castView(view, R.id.tv_car_unlock, "field 'tvCarUnLock'", TextView.class);
    // Kept for unbind, like the lock view.
    viewCarUnlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarUnLock();
      }
    });
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_main_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_location_text, "field 'tvCarLocation'", TextView.class);
    target.ivCarLight = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_light, "field 'ivCarLight'", ImageView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.tvEpbStatus = Utils.findRequiredViewAsType(source, R.id.tv_epb_status, "field 'tvEpbStatus'", TextView.class);
    target.tvVehicleStateLabel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_state_label, "field 'tvVehicleStateLabel'", TextView.class);
    target.tvVehicleStateValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_state_value, "field 'tvVehicleStateValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDefaultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the target's fields, so a second call throws even if this one
    // stops partway.
    this.target = null;

    // Nulling every bound field leaves the target holding no views from the old layout.
    target.backImageView = null;
    target.refreshView = null;
    target.tvVehicleVin = null;
    target.tvVehicleBelongingOrganization = null;
    target.tvVehicleCurrentState = null;
    target.tvVehicleLastTime = null;
    target.tvVehicleDriver = null;
    target.carBaseInfoView = null;
    target.rvCarManager = null;
    target.tvCarLock = null;
    target.tvCarUnLock = null;
    target.tvCarNumber = null;
    target.tvCarLocation = null;
    target.ivCarLight = null;
    target.tvRange = null;
    target.tvEpbStatus = null;
    target.tvVehicleStateLabel = null;
    target.tvVehicleStateValue = null;

    // Detaching the listeners stops later taps from reaching the target, which the listeners still
    // hold.
    viewCarLock.setOnClickListener(null);
    viewCarLock = null;
    viewCarUnlock.setOnClickListener(null);
    viewCarUnlock = null;
  }
}
