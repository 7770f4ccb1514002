/*
 * Binds ColdChainManagerView's views with Butter Knife. The constructor looks up each layout id
 * under source and assigns the result to the matching field, and unbind later sets every field to
 * null. Each binding supports exactly one unbind, because the first call clears the target
 * reference.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.car.R;

public class ColdChainManagerView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it both as the object to clear and
   * as the already-cleared marker.
   */
  public ColdChainManagerView target;

  @UiThread
  public ColdChainManagerView_ViewBinding(ColdChainManagerView target, View source) {
    this.target = target;

    target.tvTempTitle = Utils.findRequiredViewAsType(source, R.id.tv_temp_title, "field 'tvTempTitle'", TextView.class);
    target.tvTempValue = Utils.findRequiredViewAsType(source, R.id.tv_temp_value, "field 'tvTempValue'", TextView.class);
    // This one uses the untyped lookup because the field is declared as a plain View.
    target.clColdChainFault = Utils.findRequiredView(source, R.id.cl_cold_chain_fault, "field 'clColdChainFault'");
    target.tvColdChainFault = Utils.findRequiredViewAsType(source, R.id.tv_cold_chain_fault, "field 'tvColdChainFault'", TextView.class);
    target.tvControlRecord = Utils.findRequiredViewAsType(source, R.id.tv_control_record, "field 'tvControlRecord'", TextView.class);
    target.tvColdChainMonitor = Utils.findRequiredViewAsType(source, R.id.tv_cold_chain_monitor, "field 'tvColdChainMonitor'", TextView.class);
    target.tvOverTempAlarm = Utils.findRequiredViewAsType(source, R.id.tv_over_temp_alarm, "field 'tvOverTempAlarm'", TextView.class);
    target.tvTempOneValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_one_value, "field 'tvTempOneValue'", TextView.class);
    target.tvTempTwoValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_two_value, "field 'tvTempTwoValue'", TextView.class);
    target.tvStatusHeating = Utils.findRequiredViewAsType(source, R.id.tv_status_heating, "field 'tvStatusHeating'", TextView.class);
    target.tvStatusCooling = Utils.findRequiredViewAsType(source, R.id.tv_status_cooling, "field 'tvStatusCooling'", TextView.class);
    target.tvStatusDefrost = Utils.findRequiredViewAsType(source, R.id.tv_status_defrost, "field 'tvStatusDefrost'", TextView.class);
    target.tvStatusExternal = Utils.findRequiredViewAsType(source, R.id.tv_status_external, "field 'tvStatusExternal'", TextView.class);
    target.tvStatusDoor = Utils.findRequiredViewAsType(source, R.id.tv_status_door, "field 'tvStatusDoor'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", ControlTextView.class);
    target.tvDefrost = Utils.findRequiredViewAsType(source, R.id.tv_defrost, "field 'tvDefrost'", ControlTextView.class);
    target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", ControlTextView.class);
    target.tvTempMin = Utils.findRequiredViewAsType(source, R.id.tv_temp_min, "field 'tvTempMin'", ControlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear this.target first and still reach the fields.
    ColdChainManagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of the fields, such as setColdChainInfo reaching
    // tvTempOneValue, throws NullPointerException.
    target.tvTempTitle = null;
    target.tvTempValue = null;
    target.clColdChainFault = null;
    target.tvColdChainFault = null;
    target.tvControlRecord = null;
    target.tvColdChainMonitor = null;
    target.tvOverTempAlarm = null;
    target.tvTempOneValue = null;
    target.tvTempTwoValue = null;
    target.tvStatusHeating = null;
    target.tvStatusCooling = null;
    target.tvStatusDefrost = null;
    target.tvStatusExternal = null;
    target.tvStatusDoor = null;
    target.tvSwitch = null;
    target.tvDefrost = null;
    target.tvTempMax = null;
    target.tvTempMin = null;
  }
}
