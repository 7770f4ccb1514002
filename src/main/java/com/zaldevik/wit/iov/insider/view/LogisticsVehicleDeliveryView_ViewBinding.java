/*
 * Looks up the delivery screen's list view and its back and confirm buttons in a source view by
 * id, and stores them in the target's fields. unbind nulls those fields.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class LogisticsVehicleDeliveryView_ViewBinding implements Unbinder {
  public LogisticsVehicleDeliveryView target;

  @UiThread
  public LogisticsVehicleDeliveryView_ViewBinding(LogisticsVehicleDeliveryView target,
      View source) {
    this.target = target;

    target.rvDelivery = Utils.findRequiredViewAsType(source, R.id.rv_delivery, "field 'rvDelivery'", RecyclerView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsVehicleDeliveryView target = this.target;
    // target is null once unbind has run, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDelivery = null;
    target.btnBack = null;
    target.btnSure = null;
  }
}
