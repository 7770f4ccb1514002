/*
 * Connects a RentOrderBaseInfoView to the views in an inflated root: the constructor finds each id
 * in source and writes the view to the matching target field, and unbind clears them all. No click
 * listeners are set here, so unbind only nulls fields. The contract file click is attached by
 * RentOrderBaseInfoView in onComplete. The constructor is marked for the UI thread, and a binding
 * can be unbound only once.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class RentOrderBaseInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  public RentOrderBaseInfoView target;

  @UiThread
  public RentOrderBaseInfoView_ViewBinding(RentOrderBaseInfoView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is absent from
    // source. The typed lookups also fail when the found view is not a TextView, so a mismatch
    // between layout and fields shows up at bind time, not at first use.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number_value, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name_value, "field 'tvOrderName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time_value, "field 'tvCreateTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status_value, "field 'tvOrderStatus'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name_value, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price_value, "field 'tvProductPrice'", TextView.class);
    target.tvRentalCount = Utils.findRequiredViewAsType(source, R.id.tv_rental_count_value, "field 'tvRentalCount'", TextView.class);
    target.tvRentalStartTime = Utils.findRequiredViewAsType(source, R.id.tv_rental_start_time_value, "field 'tvRentalStartTime'", TextView.class);
    target.tvRentalEndTime = Utils.findRequiredViewAsType(source, R.id.tv_rental_end_time_value, "field 'tvRentalEndTime'", TextView.class);
    target.tvRentalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_rental_period_value, "field 'tvRentalPeriod'", TextView.class);
    target.tvGiftDaysLabel = Utils.findRequiredViewAsType(source, R.id.tv_gift_days_label, "field 'tvGiftDaysLabel'", TextView.class);
    target.tvGiftDays = Utils.findRequiredViewAsType(source, R.id.tv_gift_days_value, "field 'tvGiftDays'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount_value, "field 'tvDepositAmount'", TextView.class);
    target.tvMonthlyRent = Utils.findRequiredViewAsType(source, R.id.tv_monthly_rent_value, "field 'tvMonthlyRent'", TextView.class);
    target.tvTotalAmountLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_label, "field 'tvTotalAmountLabel'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_value, "field 'tvTotalAmount'", TextView.class);
    target.tvLessorName = Utils.findRequiredViewAsType(source, R.id.tv_lessor_name_value, "field 'tvLessorName'", TextView.class);
    target.tvFleetName = Utils.findRequiredViewAsType(source, R.id.tv_fleet_name_value, "field 'tvFleetName'", TextView.class);
    target.tvInternalRental = Utils.findRequiredViewAsType(source, R.id.tv_internal_rental_value, "field 'tvInternalRental'", TextView.class);
    target.tvContractStatus = Utils.findRequiredViewAsType(source, R.id.tv_contract_status_value, "field 'tvContractStatus'", TextView.class);
    target.tvContractFile = Utils.findRequiredViewAsType(source, R.id.tv_contract_file_value, "field 'tvContractFile'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount_value, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_date_value, "field 'tvRefundDate'", TextView.class);
    // These two containers are bound as plain View with no cast, since the target only changes
    // their visibility.
    target.clContract = Utils.findRequiredView(source, R.id.cl_contract, "field 'clContract'");
    target.clRefundDeposit = Utils.findRequiredView(source, R.id.cl_refund_deposit, "field 'clRefundDeposit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderBaseInfoView target = this.target;
    // Fails on a repeated call, so the fields are never cleared against a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to the view tree. After this,
    // setOrderData, getContractStatusStr and the contract click handler must not run, because they
    // dereference these fields.
    target.tvOrderNumber = null;
    target.tvOrderName = null;
    target.tvCreateTime = null;
    target.tvOrderStatus = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvRentalCount = null;
    target.tvRentalStartTime = null;
    target.tvRentalEndTime = null;
    target.tvRentalPeriod = null;
    target.tvGiftDaysLabel = null;
    target.tvGiftDays = null;
    target.tvDepositAmount = null;
    target.tvMonthlyRent = null;
    target.tvTotalAmountLabel = null;
    target.tvTotalAmount = null;
    target.tvLessorName = null;
    target.tvFleetName = null;
    target.tvInternalRental = null;
    target.tvContractStatus = null;
    target.tvContractFile = null;
    target.tvRefundAmount = null;
    target.tvRefundDate = null;
    target.clContract = null;
    target.clRefundDeposit = null;
  }
}
