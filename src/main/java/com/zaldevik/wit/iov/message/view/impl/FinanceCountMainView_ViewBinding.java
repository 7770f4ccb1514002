/*
 * Binds FinanceCountMainView's widget fields to views looked up by id in a source view, and
 * attaches click handlers that forward the return and next buttons to the target's onReturnClick
 * and onNextClick. The constructor does all lookups and wiring in one pass on the UI thread, and
 * unbind later undoes it: it nulls every field it set and detaches both listeners. The binding
 * owns the two button views itself rather than storing them on the target, because unbind needs
 * them to remove the listeners.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class FinanceCountMainView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it is non-null exactly while the bindings are
   * live; a null here marks the binding as already released.
   */
  public FinanceCountMainView target;

  /**
   * Held only so unbind can remove the click listener; the target has no field for this button.
   */
  public View btnReturn;

  public View btnNext;

  @UiThread
  public FinanceCountMainView_ViewBinding(FinanceCountMainView target, View source) {
    this.target = target;

    // Reused as a temporary for the two buttons, whose listeners are set right after each lookup.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted description names the field in that error, so a layout mismatch
    // fails at bind time rather than later as a null.
    target.spFinancialInstitution = Utils.findRequiredViewAsType(source, R.id.sp_financial_institution, "field 'spFinancialInstitution'", Spinner.class);
    target.tvFinancialInstitution = Utils.findRequiredViewAsType(source, R.id.tv_financial_institution, "field 'tvFinancialInstitution'", TextView.class);
    // The vw fields are typed as plain View, so only presence is checked and no cast is done.
    target.vwFinancialInstitution = Utils.findRequiredView(source, R.id.vw_financial_institution, "field 'vwFinancialInstitution'");
    target.spSelectedVehicleModel = Utils.findRequiredViewAsType(source, R.id.sp_selected_vehicle_model, "field 'spSelectedVehicleModel'", Spinner.class);
    target.tvSelectedVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_selected_vehicle_model_title, "field 'tvSelectedVehicleModel'", TextView.class);
    target.vwSelectedVehicleModel = Utils.findRequiredView(source, R.id.vw_selected_vehicle_model, "field 'vwSelectedVehicleModel'");
    target.etVehiclePrice = Utils.findRequiredViewAsType(source, R.id.et_vehicle_price, "field 'etVehiclePrice'", EditText.class);
    target.etInsureAmount = Utils.findRequiredViewAsType(source, R.id.et_insure_amount, "field 'etInsureAmount'", EditText.class);
    target.etPurchaseTax = Utils.findRequiredViewAsType(source, R.id.et_purchase_tax, "field 'etPurchaseTax'", EditText.class);
    target.tvTotalPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tvTotalPriceValue'", TextView.class);
    target.tvSubsidyInterestPlan = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_interest_plan_title, "field 'tvSubsidyInterestPlan'", TextView.class);
    target.rgSubsidyInterestPlan = Utils.findRequiredViewAsType(source, R.id.rg_subsidy_interest_plan, "field 'rgSubsidyInterestPlan'", RadioGroup.class);
    target.tvSubsidyInterestLimit = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_interest_limit_title, "field 'tvSubsidyInterestLimit'", TextView.class);
    target.etSubsidyInterestLimit = Utils.findRequiredViewAsType(source, R.id.et_subsidy_interest_limit, "field 'etSubsidyInterestLimit'", EditText.class);
    target.etAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.et_annual_interest_rate, "field 'etAnnualInterestRate'", EditText.class);
    target.sbDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.sb_down_payment_ratio, "field 'sbDownPaymentRatio'", SeekBar.class);
    target.vwDownPaymentAdd = Utils.findRequiredView(source, R.id.vw_down_payment_add, "field 'vwDownPaymentAdd'");
    target.vwDownPaymentMinus = Utils.findRequiredView(source, R.id.vw_down_payment_minus, "field 'vwDownPaymentMinus'");
    target.tvDownPaymentValue = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_value, "field 'tvDownPaymentValue'", TextView.class);
    target.etInsureFinancingAmount = Utils.findRequiredViewAsType(source, R.id.et_insure_financing_amount, "field 'etInsureFinancingAmount'", EditText.class);
    target.etPurchaseTaxFinancingAmount = Utils.findRequiredViewAsType(source, R.id.et_purchase_tax_financing_amount, "field 'etPurchaseTaxFinancingAmount'", EditText.class);
    target.rgFinancingPeriod = Utils.findRequiredViewAsType(source, R.id.rg_financing_period, "field 'rgFinancingPeriod'", RadioGroup.class);
    // The description names the handler method instead of a field, so a missing button is reported
    // against onReturnClick.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onReturnClick'");
    btnReturn = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a quick double tap calls onReturnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceCountMainView target = this.target;
    // A second call to unbind lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the target once
    // unbinding has begun.
    this.target = null;

    // Nulling each bound field drops the target's references to the old view hierarchy, so the
    // views can be collected while the target object lives on.
    target.spFinancialInstitution = null;
    target.tvFinancialInstitution = null;
    target.vwFinancialInstitution = null;
    target.spSelectedVehicleModel = null;
    target.tvSelectedVehicleModel = null;
    target.vwSelectedVehicleModel = null;
    target.etVehiclePrice = null;
    target.etInsureAmount = null;
    target.etPurchaseTax = null;
    target.tvTotalPriceValue = null;
    target.tvSubsidyInterestPlan = null;
    target.rgSubsidyInterestPlan = null;
    target.tvSubsidyInterestLimit = null;
    target.etSubsidyInterestLimit = null;
    target.etAnnualInterestRate = null;
    target.sbDownPaymentRatio = null;
    target.vwDownPaymentAdd = null;
    target.vwDownPaymentMinus = null;
    target.tvDownPaymentValue = null;
    target.etInsureFinancingAmount = null;
    target.etPurchaseTaxFinancingAmount = null;
    target.rgFinancingPeriod = null;

    // The anonymous listeners capture the target, so they must be detached; otherwise the buttons
    // would keep the target reachable after unbind.
    btnReturn.setOnClickListener(null);
    btnReturn = null;
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
