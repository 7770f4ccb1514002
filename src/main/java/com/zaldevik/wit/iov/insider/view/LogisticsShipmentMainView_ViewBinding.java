/*
 * Looks up the main shipment screen's tab layout, search field, clear-search icon, search button
 * and view pager in a source view by id, and stores each in the matching field of the target.
 * unbind later sets those fields back to null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.insider.R;

public class LogisticsShipmentMainView_ViewBinding implements Unbinder {
  public LogisticsShipmentMainView target;

  @UiThread
  public LogisticsShipmentMainView_ViewBinding(LogisticsShipmentMainView target, View source) {
    this.target = target;

    // If an id is not found under source, or the view is not of the given class,
    // findRequiredViewAsType fails with an error. The quoted field name is used only in that error
    // message.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.vpMainPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsShipmentMainView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTitle = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.tvSearch = null;
    target.vpMainPage = null;
  }
}
