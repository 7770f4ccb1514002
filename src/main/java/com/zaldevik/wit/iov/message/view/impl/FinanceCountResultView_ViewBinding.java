/*
 * Looks up the result screen's required views by id in the given root and stores them in
 * FinanceCountResultView's fields. It then attaches debounced click listeners to the return and
 * consult buttons, which call the target's onReturnClick and onConsultClick. The binding keeps the
 * target and both button views until unbind clears every field it set and detaches both listeners.
 * The constructor must run on the UI thread after the layout is inflated, and unbind succeeds only
 * once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

/**
 * Implements Unbinder so the owner can release every view reference with a single unbind call when
 * its view is torn down.
 */
public class FinanceCountResultView_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is detected.
   */
  public FinanceCountResultView target;

  /**
   * Kept only so unbind can remove the click listener from the return button, and likewise for the
   * consult button below.
   */
  public View returnButton;

  public View consultButton;

  /**
   * Each lookup throws if the id is missing from source or the found view has another type. The
   * quoted text names the field or method in that error message.
   */
  @UiThread
  public FinanceCountResultView_ViewBinding(final FinanceCountResultView target, View source) {
    this.target = target;

    // Reused for both buttons: each lookup result is saved in its field before the listener is
    // attached.
    View view;
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.ll_main_bg, "field 'mViewContent'", ViewGroup.class);
    target.tvFinancialInstitution = Utils.findRequiredViewAsType(source, R.id.tv_financial_institution, "field 'tvFinancialInstitution'", TextView.class);
    target.tvVehicleModelTitle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model_title, "field 'tvVehicleModelTitle'", TextView.class);
    target.tvVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'", TextView.class);
    target.tvVehicleTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_total_price, "field 'tvVehicleTotalPrice'", TextView.class);
    target.tvSubsidyInterestPlan = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_interest_plan, "field 'tvSubsidyInterestPlan'", TextView.class);
    target.tvSubsidyInterestLimit = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_interest_limit, "field 'tvSubsidyInterestLimit'", TextView.class);
    target.tvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.tv_annual_interest_rate, "field 'tvAnnualInterestRate'", TextView.class);
    target.tvDownPaymentRatio = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_ratio, "field 'tvDownPaymentRatio'", TextView.class);
    target.tvFinancingPeriod = Utils.findRequiredViewAsType(source, R.id.tv_financing_period, "field 'tvFinancingPeriod'", TextView.class);
    target.tvDownPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_down_payment_amount, "field 'tvDownPaymentAmount'", TextView.class);
    target.tvFinancingAmount = Utils.findRequiredViewAsType(source, R.id.tv_financing_amount, "field 'tvFinancingAmount'", TextView.class);
    target.tvAfterRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_after_rate_title, "field 'tvAfterRateTitle'", TextView.class);
    target.tvAfterRate = Utils.findRequiredViewAsType(source, R.id.tv_after_rate, "field 'tvAfterRate'", TextView.class);
    target.tvMonthlyPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_monthly_payment_amount, "field 'tvMonthlyPaymentAmount'", TextView.class);
    target.tvTotalInterest = Utils.findRequiredViewAsType(source, R.id.tv_total_interest, "field 'tvTotalInterest'", TextView.class);
    target.tvSubsidyAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_amount_title, "field 'tvSubsidyAmountTitle'", TextView.class);
    target.tvSubsidyAmount = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_amount, "field 'tvSubsidyAmount'", TextView.class);
    target.tvRemindOne = Utils.findRequiredViewAsType(source, R.id.tv_remind_one, "field 'tvRemindOne'", TextView.class);
    // The buttons are fetched as plain View, since only a click listener is set on them.
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onReturnClick'");
    returnButton = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap calls onReturnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult, "method 'onConsultClick'");
    consultButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConsultClick();
      }
    });
  }

  /**
   * Reverses the constructor in a fixed order: it copies the target to a local, clears the stored
   * reference, nulls every bound field, and then detaches both listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FinanceCountResultView target = this.target;
    // A second call fails here rather than calling setOnClickListener on buttons that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the target, while the local copy is still used
    // for the field resets.
    this.target = null;

    target.mViewContent = null;
    target.tvFinancialInstitution = null;
    target.tvVehicleModelTitle = null;
    target.tvVehicleModel = null;
    target.tvVehicleTotalPrice = null;
    target.tvSubsidyInterestPlan = null;
    target.tvSubsidyInterestLimit = null;
    target.tvAnnualInterestRate = null;
    target.tvDownPaymentRatio = null;
    target.tvFinancingPeriod = null;
    target.tvDownPaymentAmount = null;
    target.tvFinancingAmount = null;
    target.tvAfterRateTitle = null;
    target.tvAfterRate = null;
    target.tvMonthlyPaymentAmount = null;
    target.tvTotalInterest = null;
    target.tvSubsidyAmountTitle = null;
    target.tvSubsidyAmount = null;
    target.tvRemindOne = null;

    // Each listener is removed before its reference is dropped, so the button view no longer holds
    // the anonymous listener, which captures target.
    returnButton.setOnClickListener(null);
    returnButton = null;
    consultButton.setOnClickListener(null);
    consultButton = null;
  }
}
