/*
 * Connects LockRecordsView to its layout. The constructor finds each view by id under the given
 * root and stores it in the matching field, and unbind clears those fields again.
 * Utils.findRequiredView throws an exception naming the field when an id is missing, so the layout
 * ids and the fields must stay in step.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class LockRecordsView_ViewBinding implements Unbinder {
  public LockRecordsView target;

  @UiThread
  public LockRecordsView_ViewBinding(LockRecordsView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvSelectResult = Utils.findRequiredViewAsType(source, R.id.tv_select_result, "field 'tvSelectResult'", TextView.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockRecordsView target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // the view is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.vwListMask = null;
    target.clSelect = null;
    target.tvSelectVehicle = null;
    target.tvSelectType = null;
    target.tvSelectResult = null;
    target.rvVehicleList = null;
  }
}
