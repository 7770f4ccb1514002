/*
 * ButterKnife binding that finds the tab layout and the ViewPager2 in the inflated view and
 * assigns them to the target's fields. unbind nulls those fields and the target reference, so a
 * second unbind throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class MyOrdersView_ViewBinding implements Unbinder {
  public MyOrdersView target;

  @UiThread
  public MyOrdersView_ViewBinding(MyOrdersView target, View source) {
    this.target = target;

    // Fails if either view is missing or not of the expected type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_orders, "field 'tabLayout'", CommonTabLayout.class);
    target.vpOrders = Utils.findRequiredViewAsType(source, R.id.vp_orders, "field 'vpOrders'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersView target = this.target;
    // Bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpOrders = null;
  }
}
