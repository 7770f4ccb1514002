/*
 * Looks up AuthCarHistoryView's list and refresh layout by id in the inflated source and assigns
 * them to its fields, then clears those fields in unbind, which may run only once.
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

public class AuthCarHistoryView_ViewBinding implements Unbinder {
  public AuthCarHistoryView target;

  @UiThread
  public AuthCarHistoryView_ViewBinding(AuthCarHistoryView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has a different type.
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCarHistoryView target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContentList = null;
    target.mRefreshLayout = null;
  }
}
