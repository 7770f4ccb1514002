/*
 * Binds MessageCenterView's three annotated view fields to the views with matching ids in a source
 * view, and clears them on unbind. Each lookup uses findRequiredViewAsType, which fails with the
 * quoted field name when a view is missing or has another type. unbind takes the target and nulls
 * the reference before clearing the fields, so a second call throws IllegalStateException.
 */
package com.zaldevik.wit.iov.message.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class MessageCenterView_ViewBinding implements Unbinder {
  public MessageCenterView target;

  @UiThread
  public MessageCenterView_ViewBinding(MessageCenterView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
