/*
 * Binds OrderPayView's views from a source hierarchy and wires three clickable views to their
 * handlers; unbind undoes both. The constructor looks up each id and stores the cast view on the
 * target. It also keeps the clickable views in fields so unbind can detach their listeners later.
 * Unbind can succeed only once.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;
import com.dortatra.android.wui.widget.button.WUIButton;

public class OrderPayView_ViewBinding implements Unbinder {
  public OrderPayView target;

  public View receiptCodeView;

  public View wechatCodeView;

  public View completePayView;

  @UiThread
  public OrderPayView_ViewBinding(OrderPayView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without iv_receipt_code fails here
    // rather than later with a null field. The description string names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_receipt_code, "field 'ivReceiptCode' and method 'onClickReceiptCode'");
    target.ivReceiptCode = Utils.castView(view, R.id.iv_receipt_code, "field 'ivReceiptCode'", ImageView.class);
    receiptCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click has finished
    // dispatching, so a quick repeat tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReceiptCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_code, "field 'ivWechatCode' and method 'onClickWechatCode'");
    target.ivWechatCode = Utils.castView(view, R.id.iv_wechat_code, "field 'ivWechatCode'", ImageView.class);
    wechatCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWechatCode();
      }
    });
    // tvPayVoucher has no click handler, so it is looked up and cast in one step and no view field
    // is kept for it.
    target.tvPayVoucher = Utils.findRequiredViewAsType(source, R.id.tv_pay_voucher, "field 'tvPayVoucher'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_pay, "field 'btnCompletePay' and method 'onClickCompletePay'");
    target.btnCompletePay = Utils.castView(view, R.id.btn_complete_pay, "field 'btnCompletePay'", WUIButton.class);
    completePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompletePay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayView target = this.target;
    // Guards against a second unbind; target is cleared right after this check, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReceiptCode = null;
    target.ivWechatCode = null;
    target.tvPayVoucher = null;
    target.btnCompletePay = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    receiptCodeView.setOnClickListener(null);
    receiptCodeView = null;
    wechatCodeView.setOnClickListener(null);
    wechatCodeView = null;
    completePayView.setOnClickListener(null);
    completePayView = null;
  }
}
