/*
 * Connects RentRepaymentMainView's tab bar, pager, filter icon and three count labels to views in
 * a layout, and releases them. The constructor finds each id within source and casts it to the
 * field's type, failing on a missing or mismatched view. unbind clears target before the fields,
 * so a second call throws instead of touching a released view.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.R;

public class RentRepaymentMainView_ViewBinding implements Unbinder {
  public RentRepaymentMainView target;

  @UiThread
  public RentRepaymentMainView_ViewBinding(RentRepaymentMainView target, View source) {
    this.target = target;

    // These six lookups must succeed before the view's onComplete can use the tab bar, pager and
    // labels.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.vpMainPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainPage'", ViewPager2.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvFirstCount = Utils.findRequiredViewAsType(source, R.id.tv_first_count, "field 'tvFirstCount'", TextView.class);
    target.tvSecondCount = Utils.findRequiredViewAsType(source, R.id.tv_second_count, "field 'tvSecondCount'", TextView.class);
    target.tvThirdCount = Utils.findRequiredViewAsType(source, R.id.tv_third_count, "field 'tvThirdCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRepaymentMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so any code that runs after unbind must not touch
    // them.
    target.tabTitle = null;
    target.vpMainPage = null;
    target.ivScreen = null;
    target.tvFirstCount = null;
    target.tvSecondCount = null;
    target.tvThirdCount = null;
  }
}
