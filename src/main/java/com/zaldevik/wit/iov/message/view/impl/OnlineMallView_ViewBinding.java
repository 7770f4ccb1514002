/*
 * Attaches OnlineMallView to its layout. The constructor finds the tab bar and the pager by id and
 * stores them in the view's fields. unbind clears both fields and drops the target.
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

public class OnlineMallView_ViewBinding implements Unbinder {
  public OnlineMallView target;

  @UiThread
  public OnlineMallView_ViewBinding(OnlineMallView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here rather than leaving a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_mall, "field 'tabLayout'", CommonTabLayout.class);
    target.vpMall = Utils.findRequiredViewAsType(source, R.id.vp_mall, "field 'vpMall'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineMallView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.vpMall = null;
  }
}
