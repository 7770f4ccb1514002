/*
 * Looks up each widget of the vehicle income edit layout under a given root view and stores it in
 * the matching field of a VehicleIncomeEditView, then clears those fields again on unbind. The
 * constructor does all lookups at once on the UI thread, so every listed view id must exist in the
 * inflated layout. Unbind may be called only once per binding, and the target's view fields are
 * null afterwards.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release all view references with one call
 * once the layout is no longer in use.
 */
public class VehicleIncomeEditView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view object until unbind runs; a null value marks the bindings as already
   * cleared and guards against a second unbind.
   */
  public VehicleIncomeEditView target;

  /**
   * Binds eagerly: each lookup searches source for one id and casts the result to the declared
   * widget class. A layout that lacks any of these ids, or holds one with another type, makes
   * construction fail instead of leaving a null field.
   */
  @UiThread
  public VehicleIncomeEditView_ViewBinding(VehicleIncomeEditView target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the exception message when
    // the lookup fails.
    target.ivVehicleIcon = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_icon, "field 'ivVehicleIcon'", ImageView.class);
    target.tvPlateDriver = Utils.findRequiredViewAsType(source, R.id.tv_plate_driver, "field 'tvPlateDriver'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.llDispatcher = Utils.findRequiredViewAsType(source, R.id.ll_dispatcher, "field 'llDispatcher'", LinearLayout.class);
    target.tvDispatcher = Utils.findRequiredViewAsType(source, R.id.tv_dispatcher, "field 'tvDispatcher'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etLoadingPlace = Utils.findRequiredViewAsType(source, R.id.et_loading_place, "field 'etLoadingPlace'", EditText.class);
    target.etUnloadingPlace = Utils.findRequiredViewAsType(source, R.id.et_unloading_place, "field 'etUnloadingPlace'", EditText.class);
    target.etCargo = Utils.findRequiredViewAsType(source, R.id.et_cargo, "field 'etCargo'", EditText.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAccumulate = Utils.findRequiredViewAsType(source, R.id.tv_accumulate, "field 'tvAccumulate'", TextView.class);
    target.etSettlementFreight = Utils.findRequiredViewAsType(source, R.id.et_settlement_freight, "field 'etSettlementFreight'", EditText.class);
    target.tvSettlementFreightTotal = Utils.findRequiredViewAsType(source, R.id.tv_settlement_freight_total, "field 'tvSettlementFreightTotal'", TextView.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.tvDepositTotal = Utils.findRequiredViewAsType(source, R.id.tv_deposit_total, "field 'tvDepositTotal'", TextView.class);
    target.etMile = Utils.findRequiredViewAsType(source, R.id.et_mile, "field 'etMile'", EditText.class);
    target.tvMileTotal = Utils.findRequiredViewAsType(source, R.id.tv_mile_total, "field 'tvMileTotal'", TextView.class);
    target.etEmptyMileage = Utils.findRequiredViewAsType(source, R.id.et_empty_mileage, "field 'etEmptyMileage'", EditText.class);
    target.tvEmptyMileageTotal = Utils.findRequiredViewAsType(source, R.id.tv_empty_mileage_total, "field 'tvEmptyMileageTotal'", TextView.class);
    // switchSettlement is bound as a plain ImageView, not a toggle widget, so it carries no
    // checked state of its own.
    target.switchSettlement = Utils.findRequiredViewAsType(source, R.id.switch_settlement, "field 'switchSettlement'", ImageView.class);
    target.llSettlementTime = Utils.findRequiredViewAsType(source, R.id.ll_settlement_time, "field 'llSettlementTime'", LinearLayout.class);
    target.tvSettlementTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_time, "field 'tvSettlementTime'", TextView.class);
    target.etProfitSharingRate = Utils.findRequiredViewAsType(source, R.id.et_profit_sharing_rate, "field 'etProfitSharingRate'", EditText.class);
    target.tvOnRoadExpenseTotal = Utils.findRequiredViewAsType(source, R.id.tv_on_road_expense_total, "field 'tvOnRoadExpenseTotal'", TextView.class);
    target.ivAddFee = Utils.findRequiredViewAsType(source, R.id.iv_add_fee, "field 'ivAddFee'", ImageView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'tvTotalExpense'", TextView.class);
    target.tvGrossFreight = Utils.findRequiredViewAsType(source, R.id.tv_gross_freight, "field 'tvGrossFreight'", TextView.class);
    target.tvAverageUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_average_unit_price, "field 'tvAverageUnitPrice'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvProfitSharingAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_sharing_amount, "field 'tvProfitSharingAmount'", TextView.class);
    target.etMaintenanceFee = Utils.findRequiredViewAsType(source, R.id.et_maintenance_fee, "field 'etMaintenanceFee'", EditText.class);
    target.tvMaintenanceFeeTotal = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_fee_total, "field 'tvMaintenanceFeeTotal'", TextView.class);
    // This binding sets no layout manager or adapter on the fee list, and a RecyclerView shows no
    // rows until both are set.
    target.rvFeeList = Utils.findRequiredViewAsType(source, R.id.rv_fee_list, "field 'rvFeeList'", RecyclerView.class);
    // btnComplete is the last lookup. If any earlier lookup throws, the fields bound before it
    // stay set on the target, and this binding is never constructed.
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  /**
   * Releases every view reference held in the target, so the view object no longer keeps the
   * layout's views reachable after they are discarded.
   */
  @Override
  @CallSuper
  public void unbind() {
    VehicleIncomeEditView target = this.target;
    // A second call throws IllegalStateException rather than doing nothing, so each binding must
    // be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own target reference before clearing fields, so this object also stops
    // referencing the view afterwards.
    this.target = null;

    // Fields are set to null in the same order they were bound; any code that reads them after
    // unbind must handle null.
    target.ivVehicleIcon = null;
    target.tvPlateDriver = null;
    target.tvVin = null;
    target.llDispatcher = null;
    target.tvDispatcher = null;
    target.llTime = null;
    target.tvTime = null;
    target.etLoadingPlace = null;
    target.etUnloadingPlace = null;
    target.etCargo = null;
    target.tvEdit = null;
    target.tvAccumulate = null;
    target.etSettlementFreight = null;
    target.tvSettlementFreightTotal = null;
    target.etDeposit = null;
    target.tvDepositTotal = null;
    target.etMile = null;
    target.tvMileTotal = null;
    target.etEmptyMileage = null;
    target.tvEmptyMileageTotal = null;
    target.switchSettlement = null;
    target.llSettlementTime = null;
    target.tvSettlementTime = null;
    target.etProfitSharingRate = null;
    target.tvOnRoadExpenseTotal = null;
    target.ivAddFee = null;
    target.tvServiceFee = null;
    target.tvTotalExpense = null;
    target.tvGrossFreight = null;
    target.tvAverageUnitPrice = null;
    target.tvTotalProfit = null;
    target.tvProfitSharingAmount = null;
    target.etMaintenanceFee = null;
    target.tvMaintenanceFeeTotal = null;
    target.rvFeeList = null;
    target.btnComplete = null;
  }
}
