/*
 * Connects VehicleMainView to its layout. The constructor finds each view by id in source and
 * stores it in the matching field of the target. Five views also get click listeners that call the
 * target's handler methods. The binding keeps those five views in its own fields so unbind can
 * detach their listeners later. unbind nulls every target field it set, then removes the
 * listeners. A second call fails because the target reference is already cleared.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class VehicleMainView_ViewBinding implements Unbinder {
  public VehicleMainView target;

  /**
   * The clickable views are kept here because three of them have no field on the target, and
   * unbind still needs all five to remove their listeners.
   */
  public View hasAuditView;

  public View plantTextView;

  public View leaseBindView;

  public View bindCarView;

  public View carListView;

  @UiThread
  public VehicleMainView_ViewBinding(final VehicleMainView target, View source) {
    this.target = target;

    target.mRvVehicleTools = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_car_tools_content, "field 'mRvVehicleTools'", RecyclerView.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_main_content, "field 'mViewContent'", ViewGroup.class);
    // The description text is used in the error if the id is missing, naming both the field and
    // the click method that depend on it.
    View view = Utils.findRequiredView(source, R.id.view_has_vehicle_reviewed, "field 'mViewHasAudit' and method 'onClickCarList'");
    target.mViewHasAudit = view;
    hasAuditView = view;
    // The anonymous listener captures target, so the view holds a reference to the host until
    // unbind replaces the listener with null. The debouncing listener drops a click that arrives
    // while an earlier one is still being handled.
    hasAuditView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarList();
      }
    });
    target.mIvVehicleMainImg = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_img, "field 'mIvVehicleMainImg'", ImageView.class);
    target.mTvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_location, "field 'mTvVehicleLocation'", TextView.class);
    target.mTvFindCar = Utils.findRequiredViewAsType(source, R.id.tv_find_car, "field 'mTvFindCar'", TextView.class);
    target.mToolbarExperience = Utils.findRequiredView(source, R.id.view_vehicle_toolbar_experience, "field 'mToolbarExperience'");
    target.mToolbarReality = Utils.findRequiredView(source, R.id.view_vehicle_toolbar_reality, "field 'mToolbarReality'");
    view = Utils.findRequiredView(source, R.id.tv_toolbar_plant_text, "field 'mTvVehicleInfo' and method 'onClickPlantText'");
    // castView checks that the view already found is a TextView before it is stored in the field.
    target.mTvVehicleInfo = Utils.castView(view, R.id.tv_toolbar_plant_text, "field 'mTvVehicleInfo'", TextView.class);
    plantTextView = view;
    plantTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onClickPlantText receives the clicked view as its argument.
        target.onClickPlantText(p0);
      }
    });
    target.mTvCarLastOil = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_car_oil, "field 'mTvCarLastOil'", TextView.class);
    target.mTvCarTwoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_endurance_mileage, "field 'mTvCarTwoData'", TextView.class);
    target.mTvCarThree = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_rafe_oil, "field 'mTvCarThree'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.mTvCarOneStr = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_car_oil_str, "field 'mTvCarOneStr'", TextView.class);
    target.mTvCarTwoStr = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_car_mileage_str, "field 'mTvCarTwoStr'", TextView.class);
    target.mTvCarThirdStr = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_car_average_oil_str, "field 'mTvCarThirdStr'", TextView.class);
    target.mTvTwoUnit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_two_unit, "field 'mTvTwoUnit'", TextView.class);
    target.mTvThreeUnit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_three_unit, "field 'mTvThreeUnit'", TextView.class);
    target.mTvCarUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_car_info_time, "field 'mTvCarUpdateTime'", TextView.class);
    target.mViewMileage = Utils.findRequiredView(source, R.id.view_vehicle_car_mileage_info, "field 'mViewMileage'");
    target.mViewBattery = Utils.findRequiredView(source, R.id.view_vehicle_car_battery_info, "field 'mViewBattery'");
    target.mIvBatteryIcon = Utils.findRequiredViewAsType(source, R.id.iv_car_battery_img, "field 'mIvBatteryIcon'", ImageView.class);
    target.mTvCarBatteryQuantity = Utils.findRequiredViewAsType(source, R.id.tv_car_battery_quantity, "field 'mTvCarBatteryQuantity'", TextView.class);
    target.clLeaseVehicleBg = Utils.findRequiredViewAsType(source, R.id.cl_lease_vehicle_bg, "field 'clLeaseVehicleBg'", ConstraintLayout.class);
    target.tvLeaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_lease_title, "field 'tvLeaseTitle'", TextView.class);
    target.llLeaseVehicleList = Utils.findRequiredViewAsType(source, R.id.ll_lease_vehicle_list, "field 'llLeaseVehicleList'", LinearLayout.class);
    // This button is only bound for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.bt_lease_vehicle, "method 'onLeaseVehicleBind'");
    leaseBindView = view;
    leaseBindView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaseVehicleBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle_bind_car_for_list, "method 'onClickBindCar'");
    bindCarView = view;
    bindCarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBindCar();
      }
    });
    // This is the second view routed to onClickCarList, after view_has_vehicle_reviewed, so both
    // clicks run the same handler.
    view = Utils.findRequiredView(source, R.id.tv_vehicle_car_list, "method 'onClickCarList'");
    carListView = view;
    carListView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMainView target = this.target;
    // Reading and clearing this.target first makes a repeated unbind throw instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVehicleTools = null;
    target.mViewContent = null;
    target.mViewHasAudit = null;
    target.mIvVehicleMainImg = null;
    target.mTvVehicleLocation = null;
    target.mTvFindCar = null;
    target.mToolbarExperience = null;
    target.mToolbarReality = null;
    target.mTvVehicleInfo = null;
    target.mTvCarLastOil = null;
    target.mTvCarTwoData = null;
    target.mTvCarThree = null;
    target.mRefreshView = null;
    target.mTvCarOneStr = null;
    target.mTvCarTwoStr = null;
    target.mTvCarThirdStr = null;
    target.mTvTwoUnit = null;
    target.mTvThreeUnit = null;
    target.mTvCarUpdateTime = null;
    target.mViewMileage = null;
    target.mViewBattery = null;
    target.mIvBatteryIcon = null;
    target.mTvCarBatteryQuantity = null;
    target.clLeaseVehicleBg = null;
    target.tvLeaseTitle = null;
    target.llLeaseVehicleList = null;

    // Setting each listener to null drops the view's reference to the captured target. Clearing
    // the binding's own fields afterwards lets the views be released.
    hasAuditView.setOnClickListener(null);
    hasAuditView = null;
    plantTextView.setOnClickListener(null);
    plantTextView = null;
    leaseBindView.setOnClickListener(null);
    leaseBindView = null;
    bindCarView.setOnClickListener(null);
    bindCarView = null;
    carListView.setOnClickListener(null);
    carListView = null;
  }
}
