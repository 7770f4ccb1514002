/*
 * Binds the driving-data layout's views to the matching fields of an IDrivingDataView and clears
 * them again, in the ButterKnife pattern. The constructor first lets the IDrivingView binding fill
 * the inherited fields, then looks up each of this level's views in the source hierarchy. unbind
 * nulls this level's fields and then delegates upward, so both levels are bound and released as a
 * pair. A binding object can be unbound only once.
 */
package com.zaldevik.wit.iov.car.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.tencent.cloud.uikit.widget.GradientProgressBar;
import com.zaldevik.wit.iov.car.R;

/** @noinspection all*/
public class IDrivingDataView_ViewBinding extends IDrivingView_ViewBinding {
  /**
   * Held apart from the parent binding's own reference. It becomes null after unbind, which is how
   * a second unbind is detected.
   */
  public IDrivingDataView target;

  @UiThread
  public IDrivingDataView_ViewBinding(IDrivingDataView target, View source) {
    // Runs first so that fields declared higher up the view class hierarchy are bound before this
    // level's lookups.
    super(target, source);
    this.target = target;

    // Each required lookup throws with the field's name if the id is absent from the inflated
    // layout, so a layout that drops one of these ids fails here rather than later with a null
    // field. The AsType form also checks the view's class, while plain findRequiredView only
    // returns a View.
    target.mChartSpeed = Utils.findRequiredViewAsType(source, R.id.chart_view_report_speed, "field 'mChartSpeed'", PieChart.class);
    target.mViewOilContent = Utils.findRequiredView(source, R.id.view_driving_data_oil_content, "field 'mViewOilContent'");
    target.mViewOilLine = Utils.findRequiredView(source, R.id.view_line_speed_content, "field 'mViewOilLine'");
    target.mTvStrokeOil = Utils.findRequiredViewAsType(source, R.id.tv_driving_report_stroke_oil, "field 'mTvStrokeOil'", TextView.class);
    target.mTvPreOil = Utils.findRequiredViewAsType(source, R.id.tv_driving_report_pre_oil, "field 'mTvPreOil'", TextView.class);
    target.mTvStrokeOilHight = Utils.findRequiredView(source, R.id.view_driving_report_all_oil_hight, "field 'mTvStrokeOilHight'");
    target.mTvStrokePreHight = Utils.findRequiredView(source, R.id.view_driving_report_pre_oil_hight, "field 'mTvStrokePreHight'");
    target.mTvOilUpText = Utils.findRequiredViewAsType(source, R.id.iv_driving_report_oil_up_text, "field 'mTvOilUpText'", TextView.class);
    target.mPbScore = Utils.findRequiredViewAsType(source, R.id.pb_driving_data_score, "field 'mPbScore'", GradientProgressBar.class);
    target.mTvScoreText = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_score_info, "field 'mTvScoreText'", TextView.class);
    target.mTvRevsRangeLow = Utils.findRequiredViewAsType(source, R.id.tv_driving_round_speed_low, "field 'mTvRevsRangeLow'", TextView.class);
    target.mTvRevsRangeMid = Utils.findRequiredViewAsType(source, R.id.tv_driving_round_speed_mid, "field 'mTvRevsRangeMid'", TextView.class);
    target.mTvRevsRangeHigh = Utils.findRequiredViewAsType(source, R.id.tv_driving_round_speed_high, "field 'mTvRevsRangeHigh'", TextView.class);
    target.vRevsAnalysis = Utils.findRequiredViewAsType(source, R.id.view_driving_round_speed, "field 'vRevsAnalysis'", FrameLayout.class);
    target.vRevsAnalysisDivider = Utils.findRequiredView(source, R.id.view_line_round_speed, "field 'vRevsAnalysisDivider'");
    target.vSpeedAnalysis = Utils.findRequiredViewAsType(source, R.id.view_driving_data_speed_content, "field 'vSpeedAnalysis'", FrameLayout.class);
    target.rvSpeed = Utils.findRequiredViewAsType(source, R.id.rvSpeed, "field 'rvSpeed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IDrivingDataView target = this.target;
    // A second unbind throws instead of nulling the fields of a view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartSpeed = null;
    target.mViewOilContent = null;
    target.mViewOilLine = null;
    target.mTvStrokeOil = null;
    target.mTvPreOil = null;
    target.mTvStrokeOilHight = null;
    target.mTvStrokePreHight = null;
    target.mTvOilUpText = null;
    target.mPbScore = null;
    target.mTvScoreText = null;
    target.mTvRevsRangeLow = null;
    target.mTvRevsRangeMid = null;
    target.mTvRevsRangeHigh = null;
    target.vRevsAnalysis = null;
    target.vRevsAnalysisDivider = null;
    target.vSpeedAnalysis = null;
    target.rvSpeed = null;

    // Called last so the parent clears its own fields after this level's fields are gone.
    super.unbind();
  }
}
