/*
 * Binds the data summary screen's view fields to views found by id inside a root view, and
 * releases them on unbind. Each typed lookup checks the view's class against the field type and
 * throws if either the id or the type does not match. unbind() may be called once; after that the
 * stored target is null and a second call throws.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.widget.CircularProgressBar;
import com.zaldevik.wit.iov.manager.R;

/**
 * Whoever holds this Unbinder must call unbind() when the view is destroyed, or the target keeps
 * its references to these views.
 */
public class DataSummaryNewView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); that state is what the guard in unbind() checks.
   */
  public DataSummaryNewView target;

  /**
   * Must run on the UI thread, after the layout containing every id below has been inflated into
   * source.
   */
  @UiThread
  public DataSummaryNewView_ViewBinding(DataSummaryNewView target, View source) {
    this.target = target;

    // The field names in quotes appear only in the error text of a failed lookup.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvb = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvb'", TextView.class);
    target.tvc = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvc'", TextView.class);
    // Both tab layouts use the same CommonTabLayout type, so they are told apart only by their
    // separate ids.
    target.tabTitleDay = Utils.findRequiredViewAsType(source, R.id.tab_layout_day, "field 'tabTitleDay'", CommonTabLayout.class);
    target.tabTitleMonth = Utils.findRequiredViewAsType(source, R.id.tab_layout_month, "field 'tabTitleMonth'", CommonTabLayout.class);
    target.moreDay = Utils.findRequiredViewAsType(source, R.id.tv_more_day, "field 'moreDay'", TextView.class);
    target.moreMonth = Utils.findRequiredViewAsType(source, R.id.tv_more_month, "field 'moreMonth'", TextView.class);
    // This lookup fails if the layout uses a different class for this id, even a parent class of
    // the progress bar.
    target.pbAttendanceRate = Utils.findRequiredViewAsType(source, R.id.pb_attendance_rate, "field 'pbAttendanceRate'", CircularProgressBar.class);
    target.tvAttendanceRateValue = Utils.findRequiredViewAsType(source, R.id.tv_attendance_rate_value, "field 'tvAttendanceRateValue'", TextView.class);
    target.tvNumPower = Utils.findRequiredViewAsType(source, R.id.tv_num_power, "field 'tvNumPower'", TextView.class);
    target.tvNumNew = Utils.findRequiredViewAsType(source, R.id.tv_num_new, "field 'tvNumNew'", TextView.class);
    target.tvScalePower = Utils.findRequiredViewAsType(source, R.id.tv_scale_power, "field 'tvScalePower'", TextView.class);
    target.tvScaleNew = Utils.findRequiredViewAsType(source, R.id.tv_scale_new, "field 'tvScaleNew'", TextView.class);
    // The refresh field takes its view from the same prl_pull_refresh_layout id used by the two
    // cold-chain screens, each in its own layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    // The radio group and its four buttons are bound separately, so the target can reach each
    // button without searching the group.
    target.rgFlag = Utils.findRequiredViewAsType(source, R.id.rg_flag, "field 'rgFlag'", RadioGroup.class);
    target.rbOperationalAnalysis = Utils.findRequiredViewAsType(source, R.id.rb_operational_analysis, "field 'rbOperationalAnalysis'", RadioButton.class);
    target.rbWorkingConditionAnalysis = Utils.findRequiredViewAsType(source, R.id.rb_working_condition_analysis, "field 'rbWorkingConditionAnalysis'", RadioButton.class);
    target.rbDrivingBehavior = Utils.findRequiredViewAsType(source, R.id.rb_driving_behavior, "field 'rbDrivingBehavior'", RadioButton.class);
    target.rbTrendAnalysis = Utils.findRequiredViewAsType(source, R.id.rb_trend_analysis, "field 'rbTrendAnalysis'", RadioButton.class);
    // The field name and the resource id differ here (fgContainer and fragment_container), so
    // renaming one does not require renaming the other, but both quoted texts must be kept in
    // step.
    target.fgContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fgContainer'", FrameLayout.class);
    target.tvSelectFleet = Utils.findRequiredViewAsType(source, R.id.tv_select_fleet, "field 'tvSelectFleet'", TextView.class);
  }

  /**
   * Overriding subclasses must call super to keep this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataSummaryNewView target = this.target;
    // Stops a second unbind(), which would otherwise null fields on a view that may already be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching
    // line, or that view stays referenced after teardown.
    target.tvDay = null;
    target.tvMonth = null;
    target.tvb = null;
    target.tvc = null;
    target.tabTitleDay = null;
    target.tabTitleMonth = null;
    target.moreDay = null;
    target.moreMonth = null;
    target.pbAttendanceRate = null;
    target.tvAttendanceRateValue = null;
    target.tvNumPower = null;
    target.tvNumNew = null;
    target.tvScalePower = null;
    target.tvScaleNew = null;
    target.refreshLayout = null;
    target.rgFlag = null;
    target.rbOperationalAnalysis = null;
    target.rbWorkingConditionAnalysis = null;
    target.rbDrivingBehavior = null;
    target.rbTrendAnalysis = null;
    target.fgContainer = null;
    target.tvSelectFleet = null;
  }
}
