/*
 * Attaches the views of the vehicle income detail layout to the fields of a
 * VehicleIncomeDetailView and detaches them again. The constructor resolves each resource id under
 * the source view and stores the result in the matching field on the target. unbind nulls those
 * same fields and its own target reference. Construction must happen on the UI thread once the
 * layout is inflated, and unbind works once per instance and throws if called again.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

/**
 * 车辆收益详情页 {@link VehicleIncomeDetailView} 的 butterknife 绑定类。
 *
 *  当前生成的绑定（共 21 个）：
 *    - tvPlateDriver          : <TextView id="tv_plate_driver">
 *    - tvVin                  : <TextView id="tv_vin">
 *    - tvDispatcher           : <TextView id="tv_dispatcher">
 *    - tvTimeRange            : <TextView id="tv_time_range">
 *    - tvLoadingPlace         : <TextView id="tv_loading_place">
 *    - tvUnloadingPlace       : <TextView id="tv_unloading_place">
 *    - tvCargo                : <TextView id="tv_cargo">
 *    - tvSettlementFreight    : <TextView id="tv_settlement_freight">
 *    - tvDeposit              : <TextView id="tv_deposit">
 *    - tvMile                 : <TextView id="tv_mile">
 *    - tvEmptyMileage         : <TextView id="tv_empty_mileage">
 *    - tvSettlementDate       : <TextView id="tv_settlement_date">
 *    - tvProfitSharingRate    : <TextView id="tv_profit_sharing_rate">
 *    - tvOnRoadExpense        : <TextView id="tv_on_road_expense">
 *    - layoutFeeDetail        : <LinearLayout id="layout_fee_detail">
 *    - tvServiceFee           : <TextView id="tv_service_fee">
 *    - tvTotalExpense         : <TextView id="tv_total_expense">
 *    - tvGrossFreight         : <TextView id="tv_gross_freight">
 *    - tvAverageUnitPrice     : <TextView id="tv_average_unit_price">
 *    - tvTotalProfit          : <TextView id="tv_total_profit">
 *    - tvProfitSharingAmount  : <TextView id="tv_profit_sharing_amount">
 */
public class VehicleIncomeDetailView_ViewBinding implements Unbinder {

    /** 当前绑定的视图实例。{@link #unbind()} 被调用后置 null。 */
    public VehicleIncomeDetailView target;

    /** 把 {@code source} 上每个 @BindView 字段绑定到 target。 */
    @UiThread
    public VehicleIncomeDetailView_ViewBinding(VehicleIncomeDetailView target, View source) {
        // Kept so unbind can find the object whose fields it must clear; a non-null value marks
        // the binding as active.
        this.target = target;

        // Each lookup needs the id to exist under source with the declared type. Otherwise
        // butterknife's Utils throws IllegalStateException, and the quoted text names the field in
        // its message. The order of these lookups does not matter, since none depends on another.
        target.tvPlateDriver = Utils.findRequiredViewAsType(source, R.id.tv_plate_driver, "field 'tvPlateDriver'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvDispatcher = Utils.findRequiredViewAsType(source, R.id.tv_dispatcher, "field 'tvDispatcher'", TextView.class);
        target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_time_range, "field 'tvTimeRange'", TextView.class);
        target.tvLoadingPlace = Utils.findRequiredViewAsType(source, R.id.tv_loading_place, "field 'tvLoadingPlace'", TextView.class);
        target.tvUnloadingPlace = Utils.findRequiredViewAsType(source, R.id.tv_unloading_place, "field 'tvUnloadingPlace'", TextView.class);
        target.tvCargo = Utils.findRequiredViewAsType(source, R.id.tv_cargo, "field 'tvCargo'", TextView.class);
        target.tvSettlementFreight = Utils.findRequiredViewAsType(source, R.id.tv_settlement_freight, "field 'tvSettlementFreight'", TextView.class);
        target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
        target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
        target.tvEmptyMileage = Utils.findRequiredViewAsType(source, R.id.tv_empty_mileage, "field 'tvEmptyMileage'", TextView.class);
        target.tvSettlementDate = Utils.findRequiredViewAsType(source, R.id.tv_settlement_date, "field 'tvSettlementDate'", TextView.class);
        target.tvProfitSharingRate = Utils.findRequiredViewAsType(source, R.id.tv_profit_sharing_rate, "field 'tvProfitSharingRate'", TextView.class);
        target.tvOnRoadExpense = Utils.findRequiredViewAsType(source, R.id.tv_on_road_expense, "field 'tvOnRoadExpense'", TextView.class);
        // The fee container is typed as LinearLayout because the view adds and removes fee rows in
        // it; a layout using another container class for this id would fail here.
        target.layoutFeeDetail = Utils.findRequiredViewAsType(source, R.id.layout_fee_detail, "field 'layoutFeeDetail'", LinearLayout.class);
        target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
        target.tvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'tvTotalExpense'", TextView.class);
        target.tvGrossFreight = Utils.findRequiredViewAsType(source, R.id.tv_gross_freight, "field 'tvGrossFreight'", TextView.class);
        target.tvAverageUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_average_unit_price, "field 'tvAverageUnitPrice'", TextView.class);
        target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
        target.tvProfitSharingAmount = Utils.findRequiredViewAsType(source, R.id.tv_profit_sharing_amount, "field 'tvProfitSharingAmount'", TextView.class);
    }

    /**
     * Releases the bound views by clearing the target reference first and then setting each field
     * the constructor assigned back to null; the two lists must stay in step.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the member reference is
        // dropped.
        VehicleIncomeDetailView target = this.target;
        // A null reference here means unbind already ran, so a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // 释放字段引用以便 GC
        target.tvPlateDriver = null;
        // Any field added to the constructor needs its own line in this list; a field left out
        // keeps its view reachable from the target after unbind.
        target.tvVin = null;
        target.tvDispatcher = null;
        target.tvTimeRange = null;
        target.tvLoadingPlace = null;
        target.tvUnloadingPlace = null;
        target.tvCargo = null;
        target.tvSettlementFreight = null;
        target.tvDeposit = null;
        target.tvMile = null;
        target.tvEmptyMileage = null;
        target.tvSettlementDate = null;
        target.tvProfitSharingRate = null;
        target.tvOnRoadExpense = null;
        // After this the view's fee binding would reach a null container, so unbind has to come
        // after the last showIncomeDetail call.
        target.layoutFeeDetail = null;
        target.tvServiceFee = null;
        target.tvTotalExpense = null;
        target.tvGrossFreight = null;
        target.tvAverageUnitPrice = null;
        target.tvTotalProfit = null;
        target.tvProfitSharingAmount = null;
    }
}
