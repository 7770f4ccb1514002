/*
 * Connects ProductInfoView to its layout. The constructor looks up the four views the screen reads
 * and stores them in its fields, then wires the parameter button and both test-drive controls to
 * their click methods. unbind reverses this by clearing those fields and listeners. It works once
 * per binding and throws if called again.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.message.R;

public class ProductInfoView_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the screen's fields. It is set to null on unbind, which is how a
   * repeated unbind is detected.
   */
  public ProductInfoView target;

  public View btParameter;

  public View btTestDrive;

  public View tvTestDriveL;

  @UiThread
  public ProductInfoView_ViewBinding(ProductInfoView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the layout lacks the id or the view has
    // another type.
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabTitle'", CommonTabLayout.class);
    target.vpContentPage = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpContentPage'", ViewPager2.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_parameter, "method 'onClickParameter'");
    btParameter = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not open
    // the parameter screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickParameter();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_test_drive, "method 'onClickTestDrive'");
    btTestDrive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTestDrive();
      }
    });
    // A second control for the same action; both this one and the button call onClickTestDrive.
    view = Utils.findRequiredView(source, R.id.tv_test_drive_l, "method 'onClickTestDrive'");
    tvTestDriveL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTestDrive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails at the check above.
    this.target = null;

    target.tabTitle = null;
    target.vpContentPage = null;
    target.ivProductIcon = null;
    target.tvProductTitle = null;

    // The listeners are removed so the views no longer call back into the unbound screen.
    btParameter.setOnClickListener(null);
    btParameter = null;
    btTestDrive.setOnClickListener(null);
    btTestDrive = null;
    tvTestDriveL.setOnClickListener(null);
    tvTestDriveL = null;
  }
}
