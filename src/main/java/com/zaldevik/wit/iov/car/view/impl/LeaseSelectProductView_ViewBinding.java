/*
 * Finds the store header text views, the two recycler views and the pull-refresh layout of a
 * LeaseSelectProductView layout by resource id and assigns them to the target's fields; unbind
 * nulls those fields again. No click listeners are attached.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class LeaseSelectProductView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  public LeaseSelectProductView target;

  @UiThread
  public LeaseSelectProductView_ViewBinding(LeaseSelectProductView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the given class, and the
    // quoted text names the field in that message, so every field is non-null once the constructor
    // returns.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvStoreName'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_store_city, "field 'tvStoreCity'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.rvProductModel = Utils.findRequiredViewAsType(source, R.id.selector_vehicle_model_list, "field 'rvProductModel'", RecyclerView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list_content, "field 'rvProductList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for clearing after the field is nulled.
    LeaseSelectProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvStorePhone = null;
    target.tvStoreStatus = null;
    target.tvStoreCity = null;
    target.tvStoreAddress = null;
    target.rvProductModel = null;
    target.rvProductList = null;
    target.refreshLayout = null;
  }
}
