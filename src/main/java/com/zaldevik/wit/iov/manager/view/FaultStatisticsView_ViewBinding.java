/*
 * Connects the fault-statistics view to its layout by looking up each view by id in the given root
 * and storing it in the matching field. unbind reverses this by nulling those fields and dropping
 * the target.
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

public class FaultStatisticsView_ViewBinding implements Unbinder {
  public FaultStatisticsView target;

  /**
   * Butter Knife's required lookups throw an IllegalStateException that names the field when an id
   * is absent from the layout, or, for the typed ones, when the view has the wrong type.
   */
  @UiThread
  public FaultStatisticsView_ViewBinding(FaultStatisticsView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectFaultLevel = Utils.findRequiredViewAsType(source, R.id.tv_select_fault_level, "field 'tvSelectFaultLevel'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.tvLevelThreeTip = Utils.findRequiredViewAsType(source, R.id.tv_level_three_tip, "field 'tvLevelThreeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call reaches the exception
    // above.
    FaultStatisticsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.vwListMask = null;
    target.clSelect = null;
    target.tvSelectVehicle = null;
    target.tvSelectFaultLevel = null;
    target.tvSelectTime = null;
    target.rvVehicleList = null;
    target.tvLevelThreeTip = null;
  }
}
