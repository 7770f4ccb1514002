/*
 * Fills the view's ButterKnife-bound fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and assigns it to the matching field of the
 * target. unbind nulls those fields and drops the target, so it can run only once per binding.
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

public class VehicleChargingRecordView_ViewBinding implements Unbinder {
  public VehicleChargingRecordView target;

  @UiThread
  public VehicleChargingRecordView_ViewBinding(VehicleChargingRecordView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.rvChargingRecord = Utils.findRequiredViewAsType(source, R.id.rv_charging_record, "field 'rvChargingRecord'", RecyclerView.class);
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleChargingRecordView target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the view object from holding references to the layout's views
    // after unbind.
    target.refreshLayout = null;
    target.tvSelectVehicle = null;
    target.tvSelectTime = null;
    target.rvChargingRecord = null;
    target.vwListMask = null;
    target.clSelect = null;
  }
}
