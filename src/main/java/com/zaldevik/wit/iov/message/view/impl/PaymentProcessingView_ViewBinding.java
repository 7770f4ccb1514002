/*
 * Connects the processing screen to its layout. The constructor looks up each required view in the
 * given root and stores it in the matching field of the target. unbind later clears all of those
 * fields together with the target reference, and a second unbind call throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class PaymentProcessingView_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind sets it to null. A null value marks the bindings as
   * cleared.
   */
  public PaymentProcessingView target;

  @UiThread
  public PaymentProcessingView_ViewBinding(PaymentProcessingView target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup throw, and the quoted field
    // description is used to name it in the error.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_result_icon, "field 'ivResultIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_processing_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_processing_desc, "field 'tvDesc'", TextView.class);
    target.tvDoNotClose = Utils.findRequiredViewAsType(source, R.id.tv_do_not_close, "field 'tvDoNotClose'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvRefreshHint = Utils.findRequiredViewAsType(source, R.id.tv_refresh_hint, "field 'tvRefreshHint'", TextView.class);
    target.llFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'llFailReason'", LinearLayout.class);
    target.llFailButtons = Utils.findRequiredViewAsType(source, R.id.ll_fail_buttons, "field 'llFailButtons'", LinearLayout.class);
    target.btnRetryPay = Utils.findRequiredViewAsType(source, R.id.btn_retry_pay, "field 'btnRetryPay'", TextView.class);
    target.btnBackMall = Utils.findRequiredViewAsType(source, R.id.btn_back_mall, "field 'btnBackMall'", TextView.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentProcessingView target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field releases the screen's references to the layout.
    target.pbLoading = null;
    target.ivResultIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDoNotClose = null;
    target.tvOrderNo = null;
    target.tvPayMethod = null;
    target.tvPayAmount = null;
    target.tvRefreshHint = null;
    target.llFailReason = null;
    target.llFailButtons = null;
    target.btnRetryPay = null;
    target.btnBackMall = null;
    target.llOrderInfo = null;
  }
}
