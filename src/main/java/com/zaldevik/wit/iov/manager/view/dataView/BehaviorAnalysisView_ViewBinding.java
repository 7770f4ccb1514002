/*
 * Attaches ten child views of a behavior-analysis layout to fields of a BehaviorAnalysisView, and
 * detaches them again. The constructor looks up each field by its resource id inside the given
 * source view. unbind() later sets the same fields to null, and it may run only once per binding.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.TrendBarCardView;
import com.zaldevik.wit.iov.base.widget.TrendRadarCardView;
import com.zaldevik.wit.iov.manager.R;

public class BehaviorAnalysisView_ViewBinding implements Unbinder {
  /**
   * Holds the view whose fields were filled in; unbind() sets it to null, and that null is how a
   * second unbind is detected.
   */
  public BehaviorAnalysisView target;

  @UiThread
  public BehaviorAnalysisView_ViewBinding(BehaviorAnalysisView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted field name appears in that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_behavior_time_value, "field 'tvTime'", TextView.class);
    target.tvTimeKm = Utils.findRequiredViewAsType(source, R.id.tv_behavior_time_km_value, "field 'tvTimeKm'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    // The two chart cards use the project's TrendBarCardView and TrendRadarCardView types rather
    // than TextView, so a layout change to either id must keep these classes.
    target.trendBarCardView = Utils.findRequiredViewAsType(source, R.id.tv_behavior_bar_char, "field 'trendBarCardView'", TrendBarCardView.class);
    target.radarCardView = Utils.findRequiredViewAsType(source, R.id.tr_trend_radar, "field 'radarCardView'", TrendRadarCardView.class);
    target.tvSelectFuel = Utils.findRequiredViewAsType(source, R.id.tv_select_fuelType, "field 'tvSelectFuel'", TextView.class);
    target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
    target.tvSelectBehavior = Utils.findRequiredViewAsType(source, R.id.tv_select_behavior, "field 'tvSelectBehavior'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the fields can still be cleared after this.target is set
    // to null below.
    BehaviorAnalysisView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means any later unbind() call hits the exception
    // above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the target no longer holds its views
    // once unbound.
    target.tvTime = null;
    target.tvTimeKm = null;
    target.tvMax = null;
    target.tvAvg = null;
    target.tvMin = null;
    target.trendBarCardView = null;
    target.radarCardView = null;
    target.tvSelectFuel = null;
    target.tvSelectBrand = null;
    target.tvSelectBehavior = null;
  }
}
