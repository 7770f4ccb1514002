/*
 * Connects CarChargingRecordView's popup anchor, refresh layout and record list to views in its
 * inflated layout, and releases them on unbind.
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

public class CarChargingRecordView_ViewBinding implements Unbinder {
  public CarChargingRecordView target;

  @UiThread
  public CarChargingRecordView_ViewBinding(CarChargingRecordView target, View source) {
    this.target = target;

    target.vwPopupShow = Utils.findRequiredView(source, R.id.vw_popup_show, "field 'vwPopupShow'");
    // Each lookup throws if the id is missing, and the typed ones also throw if the view has the
    // wrong type, so a layout without these views fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvChargingRecord = Utils.findRequiredViewAsType(source, R.id.rv_charging_record_list, "field 'rvChargingRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarChargingRecordView target = this.target;
    // Unbind works once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled, so the view must not touch them after unbind.
    target.vwPopupShow = null;
    target.refreshLayout = null;
    target.rvChargingRecord = null;
  }
}
