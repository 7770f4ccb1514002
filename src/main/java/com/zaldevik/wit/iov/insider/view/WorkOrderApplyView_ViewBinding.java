/*
 * Connects the views of WorkOrderApplyView's layout to that view's fields and later releases them.
 * The constructor looks up each view in source by id and assigns it to the matching field of
 * target. unbind clears every one of those fields and drops the target reference. Create it after
 * the layout is inflated and call unbind only once when the view is torn down, because a second
 * call throws.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class WorkOrderApplyView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public WorkOrderApplyView target;

  @UiThread
  public WorkOrderApplyView_ViewBinding(WorkOrderApplyView target, View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name_value, "field 'etUserName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_value, "field 'etPhone'", EditText.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin_value, "field 'etVin'", EditText.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage_value, "field 'etMileage'", EditText.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model_value, "field 'tvModel'", TextView.class);
    target.tvEngine = Utils.findRequiredViewAsType(source, R.id.tv_engine_value, "field 'tvEngine'", TextView.class);
    target.tvSalesPeriod = Utils.findRequiredViewAsType(source, R.id.tv_sales_period_value, "field 'tvSalesPeriod'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate_value, "field 'tvPlate'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series_value, "field 'tvSeries'", TextView.class);
    target.tvIsStopLabel = Utils.findRequiredViewAsType(source, R.id.tv_is_stop_label, "field 'tvIsStopLabel'", TextView.class);
    target.tvIsStop = Utils.findRequiredViewAsType(source, R.id.tv_is_stop_value, "field 'tvIsStop'", TextView.class);
    target.tvLevel3Fault = Utils.findRequiredViewAsType(source, R.id.tv_level3_fault_value, "field 'tvLevel3Fault'", TextView.class);
    target.tvFaultMode = Utils.findRequiredViewAsType(source, R.id.tv_fault_mode_value, "field 'tvFaultMode'", TextView.class);
    target.tvFaultPart = Utils.findRequiredViewAsType(source, R.id.tv_fault_part_value, "field 'tvFaultPart'", TextView.class);
    target.etFaultLocation = Utils.findRequiredViewAsType(source, R.id.et_fault_location_value, "field 'etFaultLocation'", EditText.class);
    target.etFaultDesc = Utils.findRequiredViewAsType(source, R.id.et_fault_desc_value, "field 'etFaultDesc'", EditText.class);
    // btnApply is typed as TextView, so any view that extends TextView, a Button included, passes
    // the cast for this id.
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderApplyView target = this.target;
    // Guards against unbinding twice. The target is copied into a local before the field is
    // cleared so that its views can still be released below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view objects be collected even if the target object outlives its
    // layout. This list must cover every field bound in the constructor, or that field keeps its
    // view alive.
    target.etUserName = null;
    target.etPhone = null;
    target.etVin = null;
    target.etMileage = null;
    target.tvModel = null;
    target.tvEngine = null;
    target.tvSalesPeriod = null;
    target.tvPlate = null;
    target.tvSeries = null;
    target.tvIsStopLabel = null;
    target.tvIsStop = null;
    target.tvLevel3Fault = null;
    target.tvFaultMode = null;
    target.tvFaultPart = null;
    target.etFaultLocation = null;
    target.etFaultDesc = null;
    target.btnApply = null;
  }
}
