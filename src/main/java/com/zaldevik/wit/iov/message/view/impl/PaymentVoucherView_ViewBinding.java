/*
 * Connects a PaymentVoucherView to its inflated layout: the constructor looks up twelve views by
 * id and stores them in the target's fields, then attaches click listeners to the copy and save
 * buttons that call onClickCopy and onClickSaveVoucher on the target. unbind undoes the same steps
 * by nulling those fields and detaching both listeners, and it may run only once per binding.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class PaymentVoucherView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind tells that the
   * bindings are already cleared.
   */
  public PaymentVoucherView target;

  /**
   * Kept only so unbind can detach the copy listener, because the target has no field for this
   * button; viewSaveVoucher below is kept for the same reason.
   */
  public View viewCopyVoucher;

  public View viewSaveVoucher;

  @UiThread
  public PaymentVoucherView_ViewBinding(final PaymentVoucherView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type, so every id here must exist in the layout inflated for the target. The quoted string
    // only names the field in that failure message.
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvAmount'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_product_name, "field 'tvProductName'", TextView.class);
    target.tvVoucherNumber = Utils.findRequiredViewAsType(source, R.id.tv_voucher_number, "field 'tvVoucherNumber'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_merchant_no, "field 'tvMerchantNo'", TextView.class);
    target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_voucher_pay_icon, "field 'ivPayIcon'", ImageView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_voucher_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_voucher_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_voucher_payee, "field 'tvPayee'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_voucher_description, "field 'tvDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_voucher_status, "field 'tvStatus'", TextView.class);
    viewCopyVoucher = Utils.findRequiredView(source, R.id.btn_copy_voucher, "method 'onClickCopy'");
    // ButterKnife's debouncing listener ignores repeated clicks that arrive together, so one tap
    // reaches onClickCopy once; the save button below works the same way.
    viewCopyVoucher.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCopy();
      }
    });
    viewSaveVoucher = Utils.findRequiredView(source, R.id.btn_save_voucher, "method 'onClickSaveVoucher'");
    viewSaveVoucher.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSaveVoucher();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentVoucherView target = this.target;
    // A second unbind throws here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step fails, the binding is already marked as
    // cleared.
    this.target = null;

    target.svContent = null;
    target.tvAmount = null;
    target.tvProductName = null;
    target.tvVoucherNumber = null;
    target.tvOrderNo = null;
    target.tvMerchantNo = null;
    target.ivPayIcon = null;
    target.tvPayMethod = null;
    target.tvPayTime = null;
    target.tvPayee = null;
    target.tvDescription = null;
    target.tvStatus = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer hold a reference to it after unbinding.
    viewCopyVoucher.setOnClickListener(null);
    viewCopyVoucher = null;
    viewSaveVoucher.setOnClickListener(null);
    viewSaveVoucher = null;
  }
}
