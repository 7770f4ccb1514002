/*
 * Binds the three text views of OtaUpdateView by id into its fields. unbind clears them and can
 * run only once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class OtaUpdateView_ViewBinding implements Unbinder {
  public OtaUpdateView target;

  @UiThread
  public OtaUpdateView_ViewBinding(OtaUpdateView target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all three ids.
    target.tvOtaUpdateIng = Utils.findRequiredViewAsType(source, R.id.tv_ota_update_ing, "field 'tvOtaUpdateIng'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvOtaUpdateTip = Utils.findRequiredViewAsType(source, R.id.tv_ota_update_tip, "field 'tvOtaUpdateTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtaUpdateView target = this.target;
    // After the first unbind the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOtaUpdateIng = null;
    target.tvConfirm = null;
    target.tvOtaUpdateTip = null;
  }
}
