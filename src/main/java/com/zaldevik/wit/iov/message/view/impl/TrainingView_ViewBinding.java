/*
 * Looks up a TrainingView's tab bar and pager and assigns them to its fields. unbind sets them
 * back to null. Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class TrainingView_ViewBinding implements Unbinder {
  public TrainingView target;

  @UiThread
  public TrainingView_ViewBinding(TrainingView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.vpTrainingContent = Utils.findRequiredViewAsType(source, R.id.vp_training_content, "field 'vpTrainingContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingView target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTrainingContent = null;
  }
}
