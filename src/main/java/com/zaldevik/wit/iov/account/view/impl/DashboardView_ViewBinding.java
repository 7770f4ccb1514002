/*
 * Butter Knife binding for DashboardView: the constructor assigns the RecyclerView and
 * PullRefreshLayout fields from the source view, and unbind clears them. No click handlers are
 * attached.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.account.R;

public class DashboardView_ViewBinding implements Unbinder {
  public DashboardView target;

  @UiThread
  public DashboardView_ViewBinding(DashboardView target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type, and the message names the
    // field.
    target.mRvDashBoard = Utils.findRequiredViewAsType(source, R.id.rv_content_dash_board, "field 'mRvDashBoard'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardView target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDashBoard = null;
    target.mRefreshLayout = null;
  }
}
