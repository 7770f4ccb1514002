/*
 * Connects EnergyMonitorView to its layout. The constructor looks up seven views in source by id
 * and stores them in the view's fields, and unbind clears those fields again. Each binding can be
 * unbound only once.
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

public class EnergyMonitorView_ViewBinding implements Unbinder {
  public EnergyMonitorView target;

  @UiThread
  public EnergyMonitorView_ViewBinding(EnergyMonitorView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list, "field 'rvVehicleList'", RecyclerView.class);
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_energy_filter, "field 'clSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyMonitorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvSelectVehicle = null;
    target.tvSelectType = null;
    target.tvSelectDate = null;
    target.rvVehicleList = null;
    target.vwListMask = null;
    target.clSelect = null;
  }
}
