/*
 * Wires the four views of the group details screen (the fleet name and leader text views, the tab
 * strip and the pager) from an inflated layout into the target's fields, and clears them on
 * unbind. Lookups use ButterKnife's required-view helper, which throws if an id is missing or has
 * a different type.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.manager.R;

public class FleetGroupDetailsView_ViewBinding implements Unbinder {
  public FleetGroupDetailsView target;

  @UiThread
  public FleetGroupDetailsView_ViewBinding(FleetGroupDetailsView target, View source) {
    this.target = target;

    target.fleetNameValue = Utils.findRequiredViewAsType(source, R.id.tv_fleet_name_value, "field 'fleetNameValue'", TextView.class);
    target.fleetCaptainValue = Utils.findRequiredViewAsType(source, R.id.tv_fleet_captain_value, "field 'fleetCaptainValue'", TextView.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.vpDiscoverPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpDiscoverPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetGroupDetailsView target = this.target;
    // Unbind works once; a repeat call throws since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fleetNameValue = null;
    target.fleetCaptainValue = null;
    target.tabTitle = null;
    target.vpDiscoverPage = null;
  }
}
