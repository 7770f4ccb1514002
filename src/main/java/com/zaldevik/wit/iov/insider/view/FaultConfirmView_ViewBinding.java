/*
 * Wires the view fields of FaultConfirmView to views found by id under a given root view, and
 * clears them again on unbind. The constructor looks up every field in one pass, and unbind
 * detaches the target and nulls the same fields. The target's methods read these fields directly,
 * so they are only usable between construction and unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class FaultConfirmView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is how a second unbind call is detected.
   */
  public FaultConfirmView target;

  @UiThread
  public FaultConfirmView_ViewBinding(FaultConfirmView target, View source) {
    this.target = target;

    // Each lookup passes a description naming the target field, used in the error thrown when a
    // required view is missing or of another type.
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tvNotifyType = Utils.findRequiredViewAsType(source, R.id.tv_notify_type, "field 'tvNotifyType'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvPowerType = Utils.findRequiredViewAsType(source, R.id.tv_power_type, "field 'tvPowerType'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    target.tvFaultTime = Utils.findRequiredViewAsType(source, R.id.tv_fault_time, "field 'tvFaultTime'", TextView.class);
    target.tvFaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_fault_address, "field 'tvFaultAddress'", TextView.class);
    target.llFaultCodes = Utils.findRequiredViewAsType(source, R.id.ll_fault_codes, "field 'llFaultCodes'", LinearLayout.class);
    target.tvNotifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_notify_desc, "field 'tvNotifyDesc'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvImpactValue = Utils.findRequiredViewAsType(source, R.id.tv_impact_value, "field 'tvImpactValue'", TextView.class);
    target.llImpact = Utils.findRequiredViewAsType(source, R.id.ll_impact, "field 'llImpact'", LinearLayout.class);
    target.tvImpact1 = Utils.findRequiredViewAsType(source, R.id.tv_impact_1, "field 'tvImpact1'", TextView.class);
    target.tvImpact2 = Utils.findRequiredViewAsType(source, R.id.tv_impact_2, "field 'tvImpact2'", TextView.class);
    target.tvImpact3 = Utils.findRequiredViewAsType(source, R.id.tv_impact_3, "field 'tvImpact3'", TextView.class);
    target.tvImpact4 = Utils.findRequiredViewAsType(source, R.id.tv_impact_4, "field 'tvImpact4'", TextView.class);
    target.tvActionValue = Utils.findRequiredViewAsType(source, R.id.tv_action_value, "field 'tvActionValue'", TextView.class);
    // ll_action is looked up as a GridLayout to match the field's type, so the layout must declare
    // that id as a GridLayout.
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", GridLayout.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    target.tvAction3 = Utils.findRequiredViewAsType(source, R.id.tv_action_3, "field 'tvAction3'", TextView.class);
    target.tvAction4 = Utils.findRequiredViewAsType(source, R.id.tv_action_4, "field 'tvAction4'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.btnIgnore = Utils.findRequiredViewAsType(source, R.id.btn_ignore, "field 'btnIgnore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultConfirmView target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears the fields through the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there needs a matching
    // line here.
    target.tvPlate = null;
    target.tvSeries = null;
    target.tvNotifyType = null;
    target.tvVin = null;
    target.tvPowerType = null;
    target.tvDealer = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvFaultTime = null;
    target.tvFaultAddress = null;
    target.llFaultCodes = null;
    target.tvNotifyDesc = null;
    target.tvCounter = null;
    target.tvSpeed = null;
    target.tvLevel = null;
    target.tvImpactValue = null;
    target.llImpact = null;
    target.tvImpact1 = null;
    target.tvImpact2 = null;
    target.tvImpact3 = null;
    target.tvImpact4 = null;
    target.tvActionValue = null;
    target.llAction = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
    target.tvAction3 = null;
    target.tvAction4 = null;
    target.etRemark = null;
    target.btnIgnore = null;
  }
}
