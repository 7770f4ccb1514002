/*
 * Attaches OnlineMallListView to its layout. The constructor finds the refresh layout and the
 * product list by id and assigns them to the view's fields. unbind nulls both fields and the
 * target.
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

public class OnlineMallListView_ViewBinding implements Unbinder {
  public OnlineMallListView target;

  @UiThread
  public OnlineMallListView_ViewBinding(OnlineMallListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch fails here and not later.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_mall_products, "field 'rvProducts'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMallListView target = this.target;
    // Clearing target right after this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.rvProducts = null;
  }
}
