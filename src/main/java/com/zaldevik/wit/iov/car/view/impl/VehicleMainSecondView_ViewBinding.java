/*
 * Binds VehicleMainSecondView's layout into the target's fields, routes six clickable views to the
 * target's click methods, and undoes both in unbind. The constructor looks up every view in source
 * by id and fails at once if a required view is missing or of the wrong type. It also keeps its
 * own reference to each view that gets a listener. unbind may run only once per binding: it nulls
 * the target's fields, then detaches each listener through those kept references.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zaldevik.wit.iov.car.widget.SignalStrengthView;
import com.zaldevik.wit.iov.car.widget.VehicleLastTripView;

public class VehicleMainSecondView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  public VehicleMainSecondView target;

  /**
   * Each of these six fields holds a view whose click listener this binding installed, so unbind
   * can detach it even where the target keeps no field for that view.
   */
  public View hasAuditView;

  public View mainCarNumberView;

  public View tirePressureStateView;

  public View engineeringTestingView;

  /**
   * The station map and update prompt views are bound only for clicks, so this field and
   * updatePromptView are the only references to them.
   */
  public View stationMapView;

  public View updatePromptView;

  /**
   * Runs on the UI thread. Each findRequired call throws IllegalStateException, with its
   * description string in the message, when source lacks the id. A layout change that drops a view
   * therefore fails here rather than later with a null field.
   */
  @UiThread
  public VehicleMainSecondView_ViewBinding(VehicleMainSecondView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of another class under this id fails binding
    // instead of leaving a wrong-typed field.
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_main_content, "field 'mViewContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.view_has_vehicle_reviewed, "field 'mViewHasAudit' and method 'onClickCarList'");
    target.mViewHasAudit = view;
    hasAuditView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which then
    // calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarList();
      }
    });
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.clRangeBg = Utils.findRequiredView(source, R.id.cl_range_bg, "field 'clRangeBg'");
    target.mIvVehicleMainImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_img, "field 'mIvVehicleMainImg'", ImageView.class);
    target.mToolbarExperience = Utils.findRequiredView(source, R.id.view_vehicle_toolbar_experience, "field 'mToolbarExperience'");
    target.mToolbarReality = Utils.findRequiredView(source, R.id.view_vehicle_toolbar_reality, "field 'mToolbarReality'");
    target.mTvVehicleLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_location_text, "field 'mTvVehicleLocationInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_main_car_number, "field 'mTvMainCarNumber' and method 'onClickPlantText'");
    // The view found above is cast separately so the same instance serves as both the typed field
    // and the listener holder kept in mainCarNumberView.
    target.mTvMainCarNumber = Utils.castView(view, R.id.tv_main_car_number, "field 'mTvMainCarNumber'", TextView.class);
    mainCarNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClickPlantText receives the clicked view.
        target.onClickPlantText(p0);
      }
    });
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.carBaseInfoView = Utils.findRequiredViewAsType(source, R.id.car_base_info_view, "field 'carBaseInfoView'", CarBaseInfoView.class);
    target.ivCarLight = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_light, "field 'ivCarLight'", ImageView.class);
    target.warningImageView = Utils.findRequiredView(source, R.id.iv_car_main_warning, "field 'warningImageView'");
    target.warningTextView = Utils.findRequiredViewAsType(source, R.id.tv_car_main_warning_contract, "field 'warningTextView'", TextView.class);
    target.warningTitleView = Utils.findRequiredViewAsType(source, R.id.tv_car_main_warning, "field 'warningTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_tire_pressure_state, "field 'tvTirePressureState' and method 'onTirePressureState'");
    target.tvTirePressureState = Utils.castView(view, R.id.tv_car_tire_pressure_state, "field 'tvTirePressureState'", TextView.class);
    tirePressureStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTirePressureState();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_engineering_testing, "field 'btnEngineeringTesting' and method 'onEngineeringTesting'");
    target.btnEngineeringTesting = Utils.castView(view, R.id.btn_engineering_testing, "field 'btnEngineeringTesting'", Button.class);
    engineeringTestingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEngineeringTesting();
      }
    });
    target.lastTripView = Utils.findRequiredViewAsType(source, R.id.vw_last_trip, "field 'lastTripView'", VehicleLastTripView.class);
    target.tvCarEpbState = Utils.findRequiredViewAsType(source, R.id.tv_car_epb_state, "field 'tvCarEpbState'", TextView.class);
    target.tvEpbStatus = Utils.findRequiredViewAsType(source, R.id.tv_epb_status, "field 'tvEpbStatus'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.rvCarControl = Utils.findRequiredViewAsType(source, R.id.rv_car_control, "field 'rvCarControl'", RecyclerView.class);
    target.signalStrengthView = Utils.findRequiredViewAsType(source, R.id.ssv_signalStrength, "field 'signalStrengthView'", SignalStrengthView.class);
    target.ivNoSignal = Utils.findRequiredViewAsType(source, R.id.iv_no_signal, "field 'ivNoSignal'", ImageView.class);
    // No target field is assigned here; the description names only the method, and stationMapView
    // is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.cl_station_map, "method 'onCarStationMap'");
    stationMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarStationMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_update_prompt, "method 'onUpdatePromptClick'");
    updatePromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePromptClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMainSecondView target = this.target;
    // A second call finds target null and throws, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a retry is refused by the guard above even if a later step
    // throws.
    this.target = null;

    // Nulling the target's view fields lets the views be collected while the target lives on; any
    // code touching them after unbind sees null.
    target.mViewContent = null;
    target.mViewHasAudit = null;
    target.mTvRange = null;
    target.clRangeBg = null;
    target.mIvVehicleMainImg = null;
    target.mToolbarExperience = null;
    target.mToolbarReality = null;
    target.mTvVehicleLocationInfo = null;
    target.mTvMainCarNumber = null;
    target.mRefreshView = null;
    target.carBaseInfoView = null;
    target.ivCarLight = null;
    target.warningImageView = null;
    target.warningTextView = null;
    target.warningTitleView = null;
    target.tvTirePressureState = null;
    target.btnEngineeringTesting = null;
    target.lastTripView = null;
    target.tvCarEpbState = null;
    target.tvEpbStatus = null;
    target.tvUpdateTime = null;
    target.rvCarControl = null;
    target.signalStrengthView = null;
    target.ivNoSignal = null;

    // Listeners are removed before the references are dropped, because once nulled these views can
    // no longer be reached to detach the anonymous listeners, which hold the target.
    hasAuditView.setOnClickListener(null);
    hasAuditView = null;
    mainCarNumberView.setOnClickListener(null);
    mainCarNumberView = null;
    tirePressureStateView.setOnClickListener(null);
    tirePressureStateView = null;
    engineeringTestingView.setOnClickListener(null);
    engineeringTestingView = null;
    stationMapView.setOnClickListener(null);
    stationMapView = null;
    updatePromptView.setOnClickListener(null);
    updatePromptView = null;
  }
}
