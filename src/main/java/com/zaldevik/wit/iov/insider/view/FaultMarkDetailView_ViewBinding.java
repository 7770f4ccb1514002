/*
 * Butter Knife binding for FaultMarkDetailView: the constructor finds five views in the given root
 * by id and stores them in the target's fields, and unbind clears those fields and its own target.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.insider.R;

public class FaultMarkDetailView_ViewBinding implements Unbinder {
  public FaultMarkDetailView target;

  @UiThread
  public FaultMarkDetailView_ViewBinding(FaultMarkDetailView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout must contain all five ids.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.vpMainContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainContent'", ViewPager.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin_value, "field 'tvVin'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time_value, "field 'tvCheckTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultMarkDetailView target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields let the view objects be collected once the screen is gone.
    target.tabTitle = null;
    target.vpMainContent = null;
    target.tvOrderNumber = null;
    target.tvVin = null;
    target.tvCheckTime = null;
  }
}
