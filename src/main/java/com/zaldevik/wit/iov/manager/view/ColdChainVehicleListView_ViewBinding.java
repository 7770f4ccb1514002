/*
 * Binds the vehicle list screen's six view fields from a root view and nulls them again on unbind.
 * Each lookup fails at once if the id is missing or, for typed fields, if the view's class differs
 * from the field type.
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

public class ColdChainVehicleListView_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() call then throws.
   */
  public ColdChainVehicleListView target;

  @UiThread
  public ColdChainVehicleListView_ViewBinding(ColdChainVehicleListView target, View source) {
    this.target = target;

    // Assigned before ColdChainVehicleListView.onComplete reads these fields, which it does
    // without null checks.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    // The mask and the filter bar are plain View fields, so no cast is checked for them.
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
  }

  /**
   * The target reference is cleared first, then every field set in the constructor is nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ColdChainVehicleListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvVehicleList = null;
    target.tvSelectVehicle = null;
    target.tvSelectType = null;
    target.vwListMask = null;
    target.clSelect = null;
  }
}
