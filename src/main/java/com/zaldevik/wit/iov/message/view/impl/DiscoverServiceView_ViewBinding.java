/*
 * Butterknife binder that assigns the list and refresh layout of DiscoverServiceView from the
 * inflated layout and clears them again. The constructor must run before the view uses these
 * fields, and unbind may run only once.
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

public class DiscoverServiceView_ViewBinding implements Unbinder {
  public DiscoverServiceView target;

  @UiThread
  public DiscoverServiceView_ViewBinding(DiscoverServiceView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mRvServiceList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvServiceList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverServiceView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvServiceList = null;
    target.mRefreshLayout = null;
  }
}
