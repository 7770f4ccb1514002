/*
 * Binds the refresh layout, fault list and arrow text view of a FaultStatisticsDetailView by id,
 * and nulls them on unbind.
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

public class FaultStatisticsDetailView_ViewBinding implements Unbinder {
  public FaultStatisticsDetailView target;

  @UiThread
  public FaultStatisticsDetailView_ViewBinding(FaultStatisticsDetailView target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong view type makes the constructor throw, so the
    // layout must contain all three.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvFaultList = Utils.findRequiredViewAsType(source, R.id.rv_fault_list, "field 'rvFaultList'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultStatisticsDetailView target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvFaultList = null;
    target.ivArrow = null;
  }
}
