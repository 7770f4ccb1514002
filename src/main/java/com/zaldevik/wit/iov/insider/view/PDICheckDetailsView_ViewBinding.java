/*
 * Binds the views and button clicks of a PDICheckDetailsView to a layout, in Butter Knife style.
 * The constructor looks up each required view by id, stores it in the target's fields, and
 * attaches debounced click listeners that call the target's save and confirm methods. unbind
 * reverses this and can run only once per binding.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class PDICheckDetailsView_ViewBinding implements Unbinder {
  public PDICheckDetailsView target;

  /**
   * Both buttons are kept here so unbind can detach their listeners. The target holds no field for
   * them.
   */
  public View saveButton;

  public View confirmButton;

  @UiThread
  public PDICheckDetailsView_ViewBinding(final PDICheckDetailsView target, View source) {
    this.target = target;

    View view;
    target.rvCheckType = Utils.findRequiredViewAsType(source, R.id.rv_check_type, "field 'rvCheckType'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVin'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time_value, "field 'tvCheckTime'", TextView.class);
    target.etChecker = Utils.findRequiredViewAsType(source, R.id.et_checker_value, "field 'etChecker'", EditText.class);
    target.etCheckerPhone = Utils.findRequiredViewAsType(source, R.id.et_checker_phone_value, "field 'etCheckerPhone'", EditText.class);
    target.tvVehicleStatus = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_status_value, "field 'tvVehicleStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'savePdiCheckVehicleDetail'");
    saveButton = view;
    // DebouncingOnClickListener forwards a click to doClick only after filtering repeated taps, so
    // fast double taps do not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePdiCheckVehicleDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'completePdiCheckVehicle'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completePdiCheckVehicle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PDICheckDetailsView target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckType = null;
    target.tvOrderNumber = null;
    target.tvVin = null;
    target.tvCheckTime = null;
    target.etChecker = null;
    target.etCheckerPhone = null;
    target.tvVehicleStatus = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
