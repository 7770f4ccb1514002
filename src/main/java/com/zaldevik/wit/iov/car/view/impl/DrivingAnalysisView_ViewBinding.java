/*
 * Connects DrivingAnalysisView to its layout: the constructor looks up each annotated view in the
 * given root by id and writes it into the target's package-visible field, and unbind clears those
 * fields again. Binding and unbinding are meant to happen once each, in that order.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.VehicleComprehensiveDataCardView;

public class DrivingAnalysisView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the binding as released.
   */
  public DrivingAnalysisView target;

  @UiThread
  public DrivingAnalysisView_ViewBinding(DrivingAnalysisView target, View source) {
    this.target = target;

    // Fails when a required view is missing or has a different type; the quoted field name is used
    // in that error message.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.comprehensiveDataView = Utils.findRequiredViewAsType(source, R.id.view_car_comprehensive_data_card, "field 'comprehensiveDataView'", VehicleComprehensiveDataCardView.class);
    target.energyTrendView = Utils.findRequiredViewAsType(source, R.id.view_car_energy_trend_card, "field 'energyTrendView'", TrendLineCardView.class);
    target.energyTrendBg = Utils.findRequiredViewAsType(source, R.id.ll_car_energy_trend, "field 'energyTrendBg'", LinearLayout.class);
    target.pieChartCardView = Utils.findRequiredViewAsType(source, R.id.chart_view_report_speed, "field 'pieChartCardView'", PieChartCardView.class);
    target.drivingAnalysisView = Utils.findRequiredViewAsType(source, R.id.view_car_driving_analysis_card, "field 'drivingAnalysisView'", TrendLineCardView.class);
    // This field is declared as a plain View, so it is looked up without a type check.
    target.drivingAnalysisBg = Utils.findRequiredView(source, R.id.ll_car_driving_analysis, "field 'drivingAnalysisBg'");
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", TextView.class);
    target.tvSelectBehavior = Utils.findRequiredViewAsType(source, R.id.tv_select_behavior, "field 'tvSelectBehavior'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingAnalysisView target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the view references, so later calls on the target must not
    // touch these views.
    target.mRefreshView = null;
    target.comprehensiveDataView = null;
    target.energyTrendView = null;
    target.energyTrendBg = null;
    target.pieChartCardView = null;
    target.drivingAnalysisView = null;
    target.drivingAnalysisBg = null;
    target.mTvCarNumber = null;
    target.mTvSelectTime = null;
    target.tvSelectBehavior = null;
  }
}
