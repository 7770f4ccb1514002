/*
 * ButterKnife binding: the constructor finds the refresh layout and the recycler in the inflated
 * view and assigns them to the target's fields. unbind nulls those fields and the target
 * reference, so a second unbind throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class MyOrdersListView_ViewBinding implements Unbinder {
  public MyOrdersListView target;

  @UiThread
  public MyOrdersListView_ViewBinding(MyOrdersListView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or not of the given type.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_orders_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersListView target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.rvOrders = null;
  }
}
