/*
 * Connects OperateReportView's three card fields and its PullRefreshLayout to the views with
 * matching ids in source, and unbind clears them. findRequiredView and findRequiredViewAsType fail
 * with the quoted field description when an id is missing or a view has another type.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class OperateReportView_ViewBinding implements Unbinder {
  public OperateReportView target;

  @UiThread
  public OperateReportView_ViewBinding(OperateReportView target, View source) {
    this.target = target;

    target.cardOperateChart = Utils.findRequiredView(source, R.id.card_operate_chart, "field 'cardOperateChart'");
    target.cardOperateBottom = Utils.findRequiredView(source, R.id.card_operate_bottom, "field 'cardOperateBottom'");
    target.cardOfflineVehicle = Utils.findRequiredView(source, R.id.card_offline_vehicle, "field 'cardOfflineVehicle'");
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateReportView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardOperateChart = null;
    target.cardOperateBottom = null;
    target.cardOfflineVehicle = null;
    target.pullRefreshLayout = null;
  }
}
