/*
 * Attaches DiscoverSearchView's six views from the search layout and releases them. The
 * constructor resolves each id in the given root and fails when a view is absent or has another
 * type, so the layout must contain all six ids. unbind sets the same fields to null and throws if
 * it is called again after the bindings were cleared.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class DiscoverSearchView_ViewBinding implements Unbinder {
  public DiscoverSearchView target;

  @UiThread
  public DiscoverSearchView_ViewBinding(DiscoverSearchView target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.vpDiscoverPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpDiscoverPage'", ViewPager2.class);
    target.ivBackIcon = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'ivBackIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind finds null and
    // throws.
    this.target = null;

    target.tabTitle = null;
    target.vpDiscoverPage = null;
    target.ivBackIcon = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivClearSearch = null;
  }
}
