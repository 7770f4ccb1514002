/*
 * Connects an AuthorizedListView to its layout: the constructor finds the refresh layout and the
 * RecyclerView by id inside source and assigns them to the view's fields, and unbind clears both
 * fields and the stored target. unbind works once per binding, and a repeated call throws
 * IllegalStateException because target was set to null the first time.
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

public class AuthorizedListView_ViewBinding implements Unbinder {
  public AuthorizedListView target;

  @UiThread
  public AuthorizedListView_ViewBinding(AuthorizedListView target, View source) {
    this.target = target;

    target
        .refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_authorized_list, "field 'refreshLayout'", PullRefreshLayout.class
    );
    target
        .rvAuthorizedList = Utils.findRequiredViewAsType(source, R.id.rv_authorized_list, "field 'rvAuthorizedList'", RecyclerView.class
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizedListView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.rvAuthorizedList = null;
  }
}
