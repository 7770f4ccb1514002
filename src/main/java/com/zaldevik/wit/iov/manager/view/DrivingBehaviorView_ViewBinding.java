/*
 * Binds the fields of a DrivingBehaviorView to views found in a source view hierarchy by resource
 * id, and clears them again on unbind. The constructor fills every field at once, and the Utils
 * lookups fail immediately when an id is missing or its view has the wrong type, so every listed
 * id must exist in the layout.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class DrivingBehaviorView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the same fields; it becomes null after unbind.
   */
  public DrivingBehaviorView target;

  @UiThread
  public DrivingBehaviorView_ViewBinding(DrivingBehaviorView target, View source) {
    this.target = target;

    // The list field named rvVehicleList is bound to the id rv_ranking_list.
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_ranking_list, "field 'rvVehicleList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    // The behaviour type spinner, which the view fills in initSpinner.
    target.spTypeSelect = Utils.findRequiredViewAsType(source, R.id.sp_type_select, "field 'spTypeSelect'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingBehaviorView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes DrivingBehaviorView.onRefresh skip its work, because it checks
    // refreshLayout for null.
    target.rvVehicleList = null;
    target.refreshLayout = null;
    target.vwListMask = null;
    target.clSelect = null;
    target.tvSelectVehicle = null;
    target.tvSelectTime = null;
    target.spTypeSelect = null;
  }
}
