/*
 * Connects an AuthorizationListView to its layout: the constructor finds the refresh layout and
 * the RecyclerView by id inside source and stores them in the view's fields, and unbind clears
 * both fields and the stored target. Each binding can be cleared once; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class AuthorizationListView_ViewBinding implements Unbinder {
  public AuthorizationListView target;

  @UiThread
  public AuthorizationListView_ViewBinding(AuthorizationListView target, View source) {
    this.target = target;

    target
        .refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_auth_list, "field 'refreshLayout'", PullRefreshLayout.class
    );
    target
        .rvAuthList = Utils.findRequiredViewAsType(source, R.id.rv_auth_list, "field 'rvAuthList'", RecyclerView.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizationListView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.rvAuthList = null;
  }
}
