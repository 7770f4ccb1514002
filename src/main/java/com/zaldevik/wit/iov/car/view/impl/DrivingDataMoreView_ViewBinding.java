/*
 * Extends the driving-data binding with the views and click handlers that only DrivingDataMoreView
 * uses. The constructor binds the parent's fields through super, then this level's views, and
 * wires the time-more and leaderboard views to the fragment's onClickTimeMore and onClickBoard.
 * unbind clears these fields, detaches both listeners and then lets the parent release its own
 * fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.IDrivingDataView_ViewBinding;

/** @noinspection all*/
public class DrivingDataMoreView_ViewBinding extends IDrivingDataView_ViewBinding {
  /**
   * Hides the parent binding's target field, so each level checks and clears its own reference.
   */
  public DrivingDataMoreView target;

  /**
   * Kept so unbind can remove the click listener later. It is the same view that is also cast into
   * timeMore.
   */
  public View view87c;

  /**
   * Bound only for its click handler, so no fragment field refers to it.
   */
  public View leaderboardView;

  @UiThread
  public DrivingDataMoreView_ViewBinding(DrivingDataMoreView target, View source) {
    super(target, source);
    this.target = target;

    target.mRvDataContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_car_data_info, "field 'mRvDataContent'", RecyclerView.class);
    target.mTvSlowDown = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_slow_down, "field 'mTvSlowDown'", TextView.class);
    target.mTvRapid = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_rapid_acceleration, "field 'mTvRapid'", TextView.class);
    target.mTvSharpTurn = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_sharp_turn, "field 'mTvSharpTurn'", TextView.class);
    target.mSelectTab = Utils.findRequiredViewAsType(source, R.id.tab_driving_data_time, "field 'mSelectTab'", SlidingTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    target.mChartRoundSpeed = Utils.findRequiredViewAsType(source, R.id.chart_round_speed, "field 'mChartRoundSpeed'", BarChart.class);
    target.mTvScoreTime = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_score_time, "field 'mTvScoreTime'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmpty'", EmptyViewLayout.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    // One lookup serves both the timeMore field and the click binding. castView then checks that
    // the view is a TextView.
    view87c = Utils.findRequiredView(source, R.id.tv_driving_data_time_more, "field 'timeMore' and method 'onClickTimeMore'");
    target.timeMore = Utils.castView(view87c, R.id.tv_driving_data_time_more, "field 'timeMore'", TextView.class);
    // The debouncing listener filters out rapid repeat taps, so a burst of taps does not call the
    // handler several times.
    view87c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's target parameter, not the field, so nulling this.target
        // in unbind would not stop these calls. Only removing the listener does.
        target.onClickTimeMore();
      }
    });
    leaderboardView = Utils.findRequiredView(source, R.id.tv_driving_data_score_leaderboard, "method 'onClickBoard'");
    leaderboardView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoard();
      }
    });
  }

  @Override
  public void unbind() {
    DrivingDataMoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDataContent = null;
    target.mTvSlowDown = null;
    target.mTvRapid = null;
    target.mTvSharpTurn = null;
    target.mSelectTab = null;
    target.mRefreshLayout = null;
    target.mChartRoundSpeed = null;
    target.mTvScoreTime = null;
    target.mEmpty = null;
    target.clRoot = null;
    target.timeMore = null;

    // Listeners are detached before the references are dropped, so a later tap cannot reach the
    // fragment after unbind.
    view87c.setOnClickListener(null);
    view87c = null;
    leaderboardView.setOnClickListener(null);
    leaderboardView = null;

    super.unbind();
  }
}
