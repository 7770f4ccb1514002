/*
 * Binds the two views of LeaseStoreListView. The constructor looks each one up by id in source and
 * assigns it to the target's public fields, failing if a view is missing or of the wrong type.
 * unbind clears both fields and the target reference.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class LeaseStoreListView_ViewBinding implements Unbinder {
  public LeaseStoreListView target;

  @UiThread
  public LeaseStoreListView_ViewBinding(LeaseStoreListView target, View source) {
    this.target = target;

    target.rvLeaseStoreList = Utils.findRequiredViewAsType(source, R.id.rv_lease_store_list, "field 'rvLeaseStoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseStoreListView target = this.target;
    // Because target is set to null below, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeaseStoreList = null;
    target.refreshLayout = null;
  }
}
