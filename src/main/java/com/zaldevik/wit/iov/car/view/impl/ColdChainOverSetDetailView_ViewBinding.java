/*
 * Fills the screen's ten bound view fields from an inflated layout and clears them again. The
 * constructor looks up each view by ID in source and assigns it directly to the target's
 * package-visible fields. It fails if a required view is missing or has the wrong type. unbind
 * releases the target and nulls every field so the views are no longer referenced.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class ColdChainOverSetDetailView_ViewBinding implements Unbinder {
  public ColdChainOverSetDetailView target;

  @UiThread
  public ColdChainOverSetDetailView_ViewBinding(ColdChainOverSetDetailView target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the view is absent, so
    // it should match the field name.
    target.tvSwitchStatus = Utils.findRequiredViewAsType(source, R.id.tv_switch_status, "field 'tvSwitchStatus'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.etWarnName = Utils.findRequiredViewAsType(source, R.id.et_warn_name, "field 'etWarnName'", EditText.class);
    target.tvOneTempMax = Utils.findRequiredViewAsType(source, R.id.tv_one_temp_max_value, "field 'tvOneTempMax'", TextView.class);
    target.tvOneTempMin = Utils.findRequiredViewAsType(source, R.id.tv_one_temp_min_value, "field 'tvOneTempMin'", TextView.class);
    target.tvOneAlarmDuration = Utils.findRequiredViewAsType(source, R.id.tv_one_alarm_duration_value, "field 'tvOneAlarmDuration'", TextView.class);
    target.tvTwoTempMax = Utils.findRequiredViewAsType(source, R.id.tv_two_temp_max_value, "field 'tvTwoTempMax'", TextView.class);
    target.tvTwoTempMin = Utils.findRequiredViewAsType(source, R.id.tv_two_temp_min_value, "field 'tvTwoTempMin'", TextView.class);
    target.tvTwoAlarmDuration = Utils.findRequiredViewAsType(source, R.id.tv_two_alarm_duration_value, "field 'tvTwoAlarmDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColdChainOverSetDetailView target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchStatus = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.etWarnName = null;
    target.tvOneTempMax = null;
    target.tvOneTempMin = null;
    target.tvOneAlarmDuration = null;
    target.tvTwoTempMax = null;
    target.tvTwoTempMin = null;
    target.tvTwoAlarmDuration = null;
  }
}
