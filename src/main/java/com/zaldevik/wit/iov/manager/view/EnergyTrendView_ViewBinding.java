/*
 * Binds the four view fields of an EnergyTrendView to views found by id in a given root view, and
 * clears them again on unbind.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.manager.R;

public class EnergyTrendView_ViewBinding implements Unbinder {
  public EnergyTrendView target;

  @UiThread
  public EnergyTrendView_ViewBinding(EnergyTrendView target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent from source or the view is
    // not of the named type, and the quoted field name appears in the message.
    target.energyTrendView = Utils.findRequiredViewAsType(source, R.id.view_car_energy_trend_card, "field 'energyTrendView'", TrendLineCardView.class);
    target.rvConsumeList = Utils.findRequiredViewAsType(source, R.id.rv_consume_list, "field 'rvConsumeList'", RecyclerView.class);
    target.tvTableConsume = Utils.findRequiredViewAsType(source, R.id.tv_table_consume, "field 'tvTableConsume'", TextView.class);
    target.tvTableAvgConsume = Utils.findRequiredViewAsType(source, R.id.tv_table_avg_consume, "field 'tvTableAvgConsume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyTrendView target = this.target;
    // Unbind may run only once. The target is dropped first, so a second call throws instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.energyTrendView = null;
    target.rvConsumeList = null;
    target.tvTableConsume = null;
    target.tvTableAvgConsume = null;
  }
}
