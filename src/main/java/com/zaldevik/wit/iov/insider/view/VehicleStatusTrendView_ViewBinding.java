/*
 * Binds the rv_trend RecyclerView from a source view into the target's rvTrend field, which must
 * be present. unbind nulls that field and throws if called a second time.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class VehicleStatusTrendView_ViewBinding implements Unbinder {
  public VehicleStatusTrendView target;

  @UiThread
  public VehicleStatusTrendView_ViewBinding(VehicleStatusTrendView target, View source) {
    this.target = target;

    target.rvTrend = Utils.findRequiredViewAsType(source, R.id.rv_trend, "field 'rvTrend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleStatusTrendView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrend = null;
  }
}
