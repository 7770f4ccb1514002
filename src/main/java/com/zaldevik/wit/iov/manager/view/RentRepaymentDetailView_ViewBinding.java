/*
 * Looks up each of RentRepaymentDetailView's seventeen bound views by resource id inside the
 * source view and assigns it to the matching field, checking its type. unbind nulls the same
 * seventeen fields and refuses to run twice.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class RentRepaymentDetailView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public RentRepaymentDetailView target;

  @UiThread
  public RentRepaymentDetailView_ViewBinding(RentRepaymentDetailView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and its
    // message names the field given here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_value, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_value, "field 'tvCustomerPhone'", TextView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate_value, "field 'tvPlate'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product_value, "field 'tvProduct'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time_value, "field 'tvRentTime'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period_value, "field 'tvPeriod'", TextView.class);
    target.tvRentalMonth = Utils.findRequiredViewAsType(source, R.id.tv_rental_month_value, "field 'tvRentalMonth'", TextView.class);
    target.tvAgreeDate = Utils.findRequiredViewAsType(source, R.id.tv_agree_date_value, "field 'tvAgreeDate'", TextView.class);
    target.tvRemainingLabel = Utils.findRequiredViewAsType(source, R.id.tv_remaining_label, "field 'tvRemainingLabel'", TextView.class);
    target.tvRemainingValue = Utils.findRequiredViewAsType(source, R.id.tv_remaining_value, "field 'tvRemainingValue'", TextView.class);
    target.tvActualDate = Utils.findRequiredViewAsType(source, R.id.tv_actual_date, "field 'tvActualDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatus'", TextView.class);
    // etRemarks is the only EditText; its text is what confirm sends as remarks.
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // Both buttons are typed as TextView, so any TextView-based view with these ids passes the
    // check.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRepaymentDetailView target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the binding no longer holds the view.
    this.target = null;

    // After this, view code that touches these fields would hit null references.
    target.refreshLayout = null;
    target.tvOrderNumber = null;
    target.tvCustomerName = null;
    target.tvCustomerPhone = null;
    target.tvPlate = null;
    target.tvProduct = null;
    target.tvRentTime = null;
    target.tvPeriod = null;
    target.tvRentalMonth = null;
    target.tvAgreeDate = null;
    target.tvRemainingLabel = null;
    target.tvRemainingValue = null;
    target.tvActualDate = null;
    target.tvStatus = null;
    target.etRemarks = null;
    target.btnBack = null;
    target.btnConfirm = null;
  }
}
