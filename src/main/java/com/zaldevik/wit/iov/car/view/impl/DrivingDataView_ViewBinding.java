/*
 * Binds DrivingDataView's tab group and pager from an inflated layout, and clears them again on
 * unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.NonSwipeViewPager;
import com.zaldevik.wit.iov.car.R;

public class DrivingDataView_ViewBinding implements Unbinder {
  public DrivingDataView target;

  @UiThread
  public DrivingDataView_ViewBinding(DrivingDataView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold both views.
    target.mGroupDataTab = Utils.findRequiredViewAsType(source, R.id.rb_driving_data_group, "field 'mGroupDataTab'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_content_driving_car, "field 'mViewPager'", NonSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingDataView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupDataTab = null;
    target.mViewPager = null;
  }
}
