/*
 * Connects the five annotated view fields of LeaseOrderVehicleView to an inflated view tree, and
 * clears them again on unbind. The constructor is meant for the UI thread and needs all five ids
 * to be present in the tree.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.order.R;

public class LeaseOrderVehicleView_ViewBinding implements Unbinder {
  public LeaseOrderVehicleView target;

  @UiThread
  public LeaseOrderVehicleView_ViewBinding(LeaseOrderVehicleView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when its id is missing
    // or the view has another type. A layout without one of these ids therefore fails here, not
    // later in onComplete.
    target.tvActualDriver = Utils.findRequiredViewAsType(source, R.id.tv_actual_driver, "field 'tvActualDriver'", TextView.class);
    target.tvContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_contact, "field 'tvContactInfo'", TextView.class);
    target.tvVehicleCount = Utils.findRequiredViewAsType(source, R.id.tv_bind_vehicle_count, "field 'tvVehicleCount'", TextView.class);
    target.prlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'prlRefreshLayout'", PullRefreshLayout.class);
    target.rvOrderVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_order_vehicle_list, "field 'rvOrderVehicleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseOrderVehicleView target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActualDriver = null;
    target.tvContactInfo = null;
    target.tvVehicleCount = null;
    target.prlRefreshLayout = null;
    target.rvOrderVehicleList = null;
  }
}
