/*
 * Binds the user list's RecyclerView and PullRefreshLayout into the target's fields and nulls them
 * on unbind. ButterKnife's required-view helper throws when an id is missing or the view is of
 * another type.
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

public class FleetUserView_ViewBinding implements Unbinder {
  public FleetUserView target;

  @UiThread
  public FleetUserView_ViewBinding(FleetUserView target, View source) {
    this.target = target;

    target.rvFleetUserList = Utils.findRequiredViewAsType(source, R.id.rv_fleet_user_list, "field 'rvFleetUserList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetUserView target = this.target;
    // unbind may run once; after target is cleared a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFleetUserList = null;
    target.refreshLayout = null;
  }
}
