/*
 * Fills PurchaseCarView's pager field from the source hierarchy, throwing if vp_purchase_content
 * is absent or not a ViewPager, and clears it again on unbind.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;

public class PurchaseCarView_ViewBinding implements Unbinder {
  public PurchaseCarView target;

  @UiThread
  public PurchaseCarView_ViewBinding(PurchaseCarView target, View source) {
    this.target = target;

    target.mVpPurchasePage = Utils.findRequiredViewAsType(source, R.id.vp_purchase_content, "field 'mVpPurchasePage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarView target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPurchasePage = null;
  }
}
