/*
 * Fills and clears VehicleStatusDataView's single RecyclerView field.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

/**
 * 车辆状态数据
 */
public class VehicleStatusDataView_ViewBinding implements Unbinder {
  public VehicleStatusDataView target;

  @UiThread
  public VehicleStatusDataView_ViewBinding(VehicleStatusDataView target, View source) {
    this.target = target;

    // Throws if rv_data is missing or is not a RecyclerView.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStatusDataView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
