/*
 * A ButterKnife binder for IOutletsView. Its constructor looks up the map and city views in the
 * source view, stores them on the target, and attaches debounced click listeners that call
 * onClickCity and onClickNowLocation. unbind reverses each step.
 */
package com.zaldevik.wit.iov.car.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.car.R;

public class IOutletsView_ViewBinding implements Unbinder {
  public IOutletsView target;

  public View view6095;

  public View view5260;

  @UiThread
  public IOutletsView_ViewBinding(IOutletsView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so the layout must
    // contain both views.
    target.mViewMap = Utils.findRequiredViewAsType(source, R.id.view_outlets_map, "field 'mViewMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_outlets_city_name, "field 'mTvCityName' and method 'onClickCity'");
    target.mTvCityName = Utils.castView(view, R.id.tv_outlets_city_name, "field 'mTvCityName'", TextView.class);
    view6095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_map_location, "method 'onClickNowLocation'");
    view5260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNowLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IOutletsView target = this.target;
    // A second unbind throws, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the target's view fields are null, which is why IOutletsView's
    // location callback checks them.
    target.mViewMap = null;
    target.mTvCityName = null;

    // Removing the listeners stops late clicks from reaching a target that is already unbound.
    view6095.setOnClickListener(null);
    view6095 = null;
    view5260.setOnClickListener(null);
    view5260 = null;
  }
}
