/*
 * Binds the report screen's bar chart card, pull refresh layout and list from a root view into the
 * matching fields of a VehicleIncomeReportView. Construction fails if any of these ids is missing
 * or has another type, and unbind nulls the fields again.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.manager.R;

public class VehicleIncomeReportView_ViewBinding implements Unbinder {
  public VehicleIncomeReportView target;

  @UiThread
  public VehicleIncomeReportView_ViewBinding(VehicleIncomeReportView target, View source) {
    this.target = target;

    target.trendBarChart = Utils.findRequiredViewAsType(source, R.id.trend_bar_chart, "field 'trendBarChart'", TrendBarCardView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleIncomeReportView target = this.target;
    // Unbinding twice throws, so each binding is released once; afterwards the view's null checks
    // on these fields make its methods skip their work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendBarChart = null;
    target.pullRefreshLayout = null;
    target.recyclerView = null;
  }
}
