/*
 * Looks up the refresh layout and the recycler view for BatteryPreheatingListView by resource id
 * and assigns them to its fields. ButterKnife throws if either view is missing or of the wrong
 * type.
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

public class BatteryPreheatingListView_ViewBinding implements Unbinder {
  public BatteryPreheatingListView target;

  @UiThread
  public BatteryPreheatingListView_ViewBinding(BatteryPreheatingListView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvBatteryPreheatingList = Utils.findRequiredViewAsType(source, R.id.rv_battery_preheating_list, "field 'rvBatteryPreheatingList'", RecyclerView.class);
  }

  /**
   * A second call throws. After the first call refreshLayout is null, and onRefresh checks for
   * that before doing anything.
   */
  @Override
  @CallSuper
  public void unbind() {
    BatteryPreheatingListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvBatteryPreheatingList = null;
  }
}
