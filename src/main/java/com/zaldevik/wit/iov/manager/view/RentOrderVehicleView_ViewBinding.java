/*
 * Looks up the rv_order_vehicle_list view in the given root and assigns it to
 * RentOrderVehicleView's list field, checking that it is a RecyclerView; unbind clears that
 * reference.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class RentOrderVehicleView_ViewBinding implements Unbinder {
  public RentOrderVehicleView target;

  @UiThread
  public RentOrderVehicleView_ViewBinding(RentOrderVehicleView target, View source) {
    this.target = target;

    target.rvOrderVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_order_vehicle_list, "field 'rvOrderVehicleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderVehicleView target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderVehicleList = null;
  }
}
