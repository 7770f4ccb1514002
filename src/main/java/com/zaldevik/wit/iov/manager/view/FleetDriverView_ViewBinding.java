/*
 * Looks up the driver list's RecyclerView and PullRefreshLayout in an inflated view and stores
 * them in the target's fields, then nulls them on unbind. Each lookup goes through ButterKnife's
 * required-view helper, which throws when the id is missing or the view has another type.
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

public class FleetDriverView_ViewBinding implements Unbinder {
  public FleetDriverView target;

  @UiThread
  public FleetDriverView_ViewBinding(FleetDriverView target, View source) {
    this.target = target;

    target.rvFleetDriverList = Utils.findRequiredViewAsType(source, R.id.rv_fleet_driver_list, "field 'rvFleetDriverList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetDriverView target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFleetDriverList = null;
    target.refreshLayout = null;
  }
}
