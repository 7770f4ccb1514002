/*
 * Connects a RealTimeMonitorView to the views inside a given root view. The constructor looks up
 * each view by id, stores it in the target's fields and attaches the target's click methods to
 * four clickable views. unbind reverses both steps. The four clickable views are also kept in this
 * object's own fields, because unbind needs them to remove the listeners after the target's
 * references are cleared. The constructor must run on the UI thread with a fully inflated source,
 * and unbind works only once per binding.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleInfoStateView;
import com.zaldevik.wit.iov.manager.widget.VehicleLocationInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class RealTimeMonitorView_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind. A null value marks the binding as already
   * cleared.
   */
  public RealTimeMonitorView target;

  /**
   * Kept so unbind can detach the click listener; the fault, offline, online and info-control
   * views each have one such field.
   */
  public View vehicleFaultView;

  public View vehicleOfflineView;

  public View vehicleOnlineView;

  public View infoControlView;

  @UiThread
  public RealTimeMonitorView_ViewBinding(RealTimeMonitorView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field description, when the id is absent from
    // source. A typed lookup also fails if the found view has the wrong class. So a layout that
    // lacks any of these views fails here instead of at first use.
    target.tvInfoControl = Utils.findRequiredViewAsType(source, R.id.tv_info_control, "field 'tvInfoControl'", TextView.class);
    target.nsvVehicleInfoBg = Utils.findRequiredView(source, R.id.nsv_vehicle_info_bg, "field 'nsvVehicleInfoBg'");
    target.vwVehicleSimpleInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_simple_info, "field 'vwVehicleSimpleInfo'", VehicleSimpleInfoView.class);
    target.vwVehicleLocationInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_location_info, "field 'vwVehicleLocationInfo'", VehicleLocationInfoView.class);
    target.llCarManagerBg = Utils.findRequiredView(source, R.id.ll_car_manager_bg, "field 'llCarManagerBg'");
    target.rvCarManager = Utils.findRequiredViewAsType(source, R.id.rv_car_manager, "field 'rvCarManager'", RecyclerView.class);
    target.vwVehicleDetailInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_details_info, "field 'vwVehicleDetailInfo'", VehicleInfoStateView.class);
    target.llVehicleInfoBg = Utils.findRequiredView(source, R.id.ll_vehicle_info_bg, "field 'llVehicleInfoBg'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_vehicle, "field 'mapView'", MapView.class);
    // One lookup serves both the field and the click handler. The same view object is cast to
    // TextView, stored on the target, kept locally and given the listener. The description names
    // both uses, so an error for a missing id covers either one.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_fault, "field 'tvVehicleFault' and method 'onClickVehicleFault'");
    target.tvVehicleFault = Utils.castView(view, R.id.tv_vehicle_fault, "field 'tvVehicleFault'", TextView.class);
    vehicleFaultView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap calls onClickVehicleFault once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleFault();
      }
    });
    target.vwVehicleFault = Utils.findRequiredView(source, R.id.vw_vehicle_fault, "field 'vwVehicleFault'");
    view = Utils.findRequiredView(source, R.id.tv_vehicle_offline, "field 'tvVehicleOffline' and method 'onClickVehicleOffline'");
    target.tvVehicleOffline = Utils.castView(view, R.id.tv_vehicle_offline, "field 'tvVehicleOffline'", TextView.class);
    vehicleOfflineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleOffline();
      }
    });
    target.vwVehicleOffline = Utils.findRequiredView(source, R.id.vw_vehicle_offline, "field 'vwVehicleOffline'");
    view = Utils.findRequiredView(source, R.id.tv_vehicle_online, "field 'tvVehicleOnline' and method 'onClickVehicleOnline'");
    target.tvVehicleOnline = Utils.castView(view, R.id.tv_vehicle_online, "field 'tvVehicleOnline'", TextView.class);
    vehicleOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVehicleOnline();
      }
    });
    target.vwVehicleOnline = Utils.findRequiredView(source, R.id.vw_vehicle_online, "field 'vwVehicleOnline'");
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    // This container is only clicked and is never stored on the target. No cast is done, and only
    // infoControlView keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.fl_info_control, "method 'onClickInfoControl'");
    infoControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInfoControl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeMonitorView target = this.target;
    // A second call fails here instead of nulling the fields and listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent before any field is touched.
    this.target = null;

    target.tvInfoControl = null;
    target.nsvVehicleInfoBg = null;
    target.vwVehicleSimpleInfo = null;
    target.vwVehicleLocationInfo = null;
    target.llCarManagerBg = null;
    target.rvCarManager = null;
    target.vwVehicleDetailInfo = null;
    target.llVehicleInfoBg = null;
    target.mapView = null;
    target.tvVehicleFault = null;
    target.vwVehicleFault = null;
    target.tvVehicleOffline = null;
    target.vwVehicleOffline = null;
    target.tvVehicleOnline = null;
    target.vwVehicleOnline = null;
    target.tvSelectVehicle = null;

    // Listeners are removed through the locally kept views. The target's fields were nulled above,
    // and the info-control container was never on the target.
    vehicleFaultView.setOnClickListener(null);
    vehicleFaultView = null;
    vehicleOfflineView.setOnClickListener(null);
    vehicleOfflineView = null;
    vehicleOnlineView.setOnClickListener(null);
    vehicleOnlineView = null;
    infoControlView.setOnClickListener(null);
    infoControlView = null;
  }
}
