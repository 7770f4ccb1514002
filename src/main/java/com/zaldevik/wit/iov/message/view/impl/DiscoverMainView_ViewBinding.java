/*
 * Connects DiscoverMainView's tab container, tab strip and pager fields to the views in its
 * layout, and unbind clears them.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class DiscoverMainView_ViewBinding implements Unbinder {
  public DiscoverMainView boundView;

  @UiThread
  public DiscoverMainView_ViewBinding(DiscoverMainView boundView, View view) {
    this.boundView = boundView;

    // Each lookup fails when the id is missing or the view has another type, so the layout must
    // contain all three.
    boundView.mLayoutTabContainer = Utils.findRequiredViewAsType(view, R.id.layout_tab_container, "field 'mLayoutTabContainer'", FrameLayout.class);
    boundView.mTabTitle = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabTitle'", CommonTabLayout.class);
    boundView.mVpDiscoverPage = Utils.findRequiredViewAsType(view, R.id.vp_main_content, "field 'mVpDiscoverPage'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DiscoverMainView boundView = this.boundView;
    // A second unbind finds boundView already null and throws instead of passing silently.
    if (boundView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing the fields is what marks the binding as cleared for
    // the check above.
    this.boundView = null;

    boundView.mLayoutTabContainer = null;
    boundView.mTabTitle = null;
    boundView.mVpDiscoverPage = null;
  }
}
