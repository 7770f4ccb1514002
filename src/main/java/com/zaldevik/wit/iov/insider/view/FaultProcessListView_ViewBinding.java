/*
 * Binds FaultProcessListView's refresh layout and list to views found by id in a source view, and
 * clears them again on unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class FaultProcessListView_ViewBinding implements Unbinder {
  public FaultProcessListView target;

  @UiThread
  public FaultProcessListView_ViewBinding(FaultProcessListView target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type; the field name is passed
    // for the failure message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultProcessListView target = this.target;
    // target is cleared below, so a second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
