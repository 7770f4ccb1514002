/*
 * Connects DrivingRatingDetailsView's six view fields to the views inside the given layout root,
 * and clears them again on unbind.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;
import com.youth.banner.Banner;

public class DrivingRatingDetailsView_ViewBinding implements Unbinder {
  public DrivingRatingDetailsView target;

  @UiThread
  public DrivingRatingDetailsView_ViewBinding(DrivingRatingDetailsView target, View source) {
    this.target = target;

    target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tv_score_total, "field 'tvScoreTotal'", TextView.class);
    target.tvScoreCompareLabel = Utils.findRequiredViewAsType(source, R.id.tv_score_compare_label, "field 'tvScoreCompareLabel'", TextView.class);
    target.tvScoreCompare = Utils.findRequiredViewAsType(source, R.id.tv_score_compare_value, "field 'tvScoreCompare'", TextView.class);
    target.rvScoreList = Utils.findRequiredViewAsType(source, R.id.rv_score_list, "field 'rvScoreList'", RecyclerView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.scoreBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'scoreBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second unbind call hits the null check and throws
    // instead of running twice; afterwards all six view fields of the details screen are null.
    DrivingRatingDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScoreTotal = null;
    target.tvScoreCompareLabel = null;
    target.tvScoreCompare = null;
    target.rvScoreList = null;
    target.tvSecondTitle = null;
    target.scoreBanner = null;
  }
}
