/*
 * Fills VehicleMaintenanceView's five value text views and two buttons from an inflated layout,
 * and clears those fields on unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

/**
 * 车辆报修
 */
public class VehicleMaintenanceView_ViewBinding implements Unbinder {
  public VehicleMaintenanceView target;

  @UiThread
  public VehicleMaintenanceView_ViewBinding(VehicleMaintenanceView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted field
    // name is used in the message; both buttons are also bound as TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_value, "field 'tvPhone'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVin'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate_value, "field 'tvPlate'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage_value, "field 'tvMileage'", TextView.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleMaintenanceView target = this.target;
    // Setting target to null before clearing the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this view's references to the layout's views after unbind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvVin = null;
    target.tvPlate = null;
    target.tvMileage = null;
    target.btnLeft = null;
    target.btnRight = null;
  }
}
