/*
 * Connects InvoiceResultView to its layout. The constructor looks up eight required TextViews by
 * id and stores them on the target. It then attaches debounced click listeners to the back-home
 * and view-invoice buttons, and these call the target's handlers. unbind reverses all of this by
 * nulling the target's fields and detaching both listeners. It may run only once after
 * construction, and a second call throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class InvoiceResultView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public InvoiceResultView target;

  /**
   * Kept only so unbind can detach the listener, because no field of the target holds these two
   * buttons.
   */
  public View viewInvoiceView;

  public View backHomeView;

  @UiThread
  public InvoiceResultView_ViewBinding(InvoiceResultView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted string
    // names the field in that error.
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_result_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_result_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_result_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_result_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.tv_result_delivery_method, "field 'tvDeliveryMethod'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_result_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvEstimatedTime = Utils.findRequiredViewAsType(source, R.id.tv_result_estimated_time, "field 'tvEstimatedTime'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_result_submit_time, "field 'tvSubmitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClickBackHome'");
    backHomeView = view;
    // The anonymous listener captures the constructor's target, so it keeps the target reachable
    // until unbind removes it. The debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_invoice, "method 'onClickViewInvoice'");
    viewInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceType = null;
    target.tvBuyerName = null;
    target.tvInvoiceAmount = null;
    target.tvOrderNo = null;
    target.tvDeliveryMethod = null;
    target.tvApplyTime = null;
    target.tvEstimatedTime = null;
    target.tvSubmitTime = null;

    // Detaching the listeners drops their captured reference to the target, which nulling the
    // fields alone would not do.
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    viewInvoiceView.setOnClickListener(null);
    viewInvoiceView = null;
  }
}
