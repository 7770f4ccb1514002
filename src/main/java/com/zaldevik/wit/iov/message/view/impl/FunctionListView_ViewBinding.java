/*
 * Finds FunctionListView's RecyclerView and PullRefreshLayout by id in the inflated layout and
 * stores them in its fields. unbind clears both fields and drops the binding's reference to the
 * view.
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

public class FunctionListView_ViewBinding implements Unbinder {
  public FunctionListView target;

  @UiThread
  public FunctionListView_ViewBinding(FunctionListView target, View source) {
    this.target = target;

    // Throws if either id is missing or has another type, so onComplete can use both fields
    // without null checks.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionListView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mPullRefreshLayout = null;
  }
}
