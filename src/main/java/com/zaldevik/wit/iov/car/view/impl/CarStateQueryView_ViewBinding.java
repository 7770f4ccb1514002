/*
 * Binds CarStateQueryView to its inflated layout. The constructor finds each required view in
 * source and assigns it to a field of target. It also gives the update-time text a debounced click
 * that calls onRefresh. unbind nulls those fields and detaches the listener, and may succeed only
 * once per binding.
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

import com.zaldevik.wit.iov.car.R;

public class CarStateQueryView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as already cleared.
   */
  public CarStateQueryView target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  public View updateTimeView;

  @UiThread
  public CarStateQueryView_ViewBinding(CarStateQueryView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.mCarStateContent = Utils.findRequiredViewAsType(source, R.id.ex_list_car_query_content, "field 'mCarStateContent'", RecyclerView.class);
    target.mIvVehicleImg = Utils.findRequiredViewAsType(source, R.id.iv_state_car_bg, "field 'mIvVehicleImg'", ImageView.class);
    target.mTvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_state_car_name, "field 'mTvVehicleName'", TextView.class);
    // This view backs both a field and a click method, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_state_car_update_time, "field 'mTvCarUpdateTime' and method 'onRefresh'");
    target.mTvCarUpdateTime = Utils.castView(view, R.id.tv_state_car_update_time, "field 'mTvCarUpdateTime'", TextView.class);
    updateTimeView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps starts one refresh
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefresh();
      }
    });
    target.mIvCarTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_state_car_oil_icon, "field 'mIvCarTypeIcon'", ImageView.class);
    target.mTvEnergyStr = Utils.findRequiredViewAsType(source, R.id.tv_state_car_oil_str, "field 'mTvEnergyStr'", TextView.class);
    target.mTvRemainingEnergy = Utils.findRequiredViewAsType(source, R.id.tv_state_car_oil_info, "field 'mTvRemainingEnergy'", TextView.class);
    target.mTvMileageInfo = Utils.findRequiredViewAsType(source, R.id.tv_state_car_mileage_info, "field 'mTvMileageInfo'", TextView.class);
    target.mIvCarMileageIcon = Utils.findRequiredViewAsType(source, R.id.iv_state_car_mileage_icon, "field 'mIvCarMileageIcon'", ImageView.class);
    target.mTvCarMileageStr = Utils.findRequiredViewAsType(source, R.id.tv_state_car_mileage_str, "field 'mTvCarMileageStr'", TextView.class);
    target.mTvCarTwoUnit = Utils.findRequiredViewAsType(source, R.id.tv_state_car_two_unit, "field 'mTvCarTwoUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStateQueryView target = this.target;
    // A second call to unbind throws here before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarStateContent = null;
    target.mIvVehicleImg = null;
    target.mTvVehicleName = null;
    target.mTvCarUpdateTime = null;
    target.mIvCarTypeIcon = null;
    target.mTvEnergyStr = null;
    target.mTvRemainingEnergy = null;
    target.mTvMileageInfo = null;
    target.mIvCarMileageIcon = null;
    target.mTvCarMileageStr = null;
    target.mTvCarTwoUnit = null;

    // Removing the listener stops the view from keeping a path to target through the click
    // handler.
    updateTimeView.setOnClickListener(null);
    updateTimeView = null;
  }
}
