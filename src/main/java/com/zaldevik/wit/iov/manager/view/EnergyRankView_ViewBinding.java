/*
 * Connects EnergyRankView to its layout. The constructor looks up 33 views in source by id and
 * writes them into the view's fields, and unbind sets the same 33 fields back to null. The first
 * seven ids, apart from the list id, are the same ids that EnergyMonitorView_ViewBinding looks up,
 * so both layouts must define them.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class EnergyRankView_ViewBinding implements Unbinder {
  public EnergyRankView target;

  @UiThread
  public EnergyRankView_ViewBinding(EnergyRankView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);

    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    // Unlike in EnergyMonitorView, the list here is bound from rv_energy_rank_list.
    target.rvEnergyRankList = Utils.findRequiredViewAsType(source, R.id.rv_energy_rank_list, "field 'rvEnergyRankList'", RecyclerView.class);
    // vwListMask, clSelect and the other findRequiredView bindings get a plain View with no class
    // check, so the layout may use any view type for them.
    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_energy_filter, "field 'clSelect'");

    target.tvHeaderAvgEnergy = Utils.findRequiredViewAsType(source, R.id.tv_header_avg_energy, "field 'tvHeaderAvgEnergy'", TextView.class);
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvTotalEnergy = Utils.findRequiredViewAsType(source, R.id.tv_total_energy, "field 'tvTotalEnergy'", TextView.class);
    target.tvAvgEnergy = Utils.findRequiredViewAsType(source, R.id.tv_avg_energy, "field 'tvAvgEnergy'", TextView.class);

    // llCostSaving is bound as a plain View, whereas ll_oil_price and ll_ele_price below must be
    // LinearLayout.
    target.llCostSaving = Utils.findRequiredView(source, R.id.ll_cost_saving, "field 'llCostSaving'");
    target.tvCostSavingTotal = Utils.findRequiredViewAsType(source, R.id.tv_cost_saving_total, "field 'tvCostSavingTotal'", TextView.class);
    target.tvCostSavingPerKm = Utils.findRequiredViewAsType(source, R.id.tv_cost_saving_per_km, "field 'tvCostSavingPerKm'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvElePrice = Utils.findRequiredViewAsType(source, R.id.tv_ele_price, "field 'tvElePrice'", TextView.class);
    // The only ImageView bound here; the layout must use that class for this id.
    target.ivCostFormula = Utils.findRequiredViewAsType(source, R.id.iv_cost_formula, "field 'ivCostFormula'", ImageView.class);

    target.tvTotalEnergyLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_energy_label, "field 'tvTotalEnergyLabel'", TextView.class);
    target.tvAvgEnergyLabel = Utils.findRequiredViewAsType(source, R.id.tv_avg_energy_label, "field 'tvAvgEnergyLabel'", TextView.class);
    target.llEnergyProportion = Utils.findRequiredView(source, R.id.ll_energy_proportion, "field 'llEnergyProportion'");
    target.tvDrivingEnergyValue = Utils.findRequiredViewAsType(source, R.id.tv_driving_energy_value, "field 'tvDrivingEnergyValue'", TextView.class);
    target.tvIdleEnergyValue = Utils.findRequiredViewAsType(source, R.id.tv_idle_energy_value, "field 'tvIdleEnergyValue'", TextView.class);
    // The four bar views are plain Views; the code checks only that they exist in the layout.
    target.viewBarDriving = Utils.findRequiredView(source, R.id.view_bar_driving, "field 'viewBarDriving'");
    target.viewBarIdle = Utils.findRequiredView(source, R.id.view_bar_idle, "field 'viewBarIdle'");
    target.viewBarAc = Utils.findRequiredView(source, R.id.view_bar_ac, "field 'viewBarAc'");
    target.viewBarOther = Utils.findRequiredView(source, R.id.view_bar_other, "field 'viewBarOther'");
    target.tvDrivingPercent = Utils.findRequiredViewAsType(source, R.id.tv_driving_percent, "field 'tvDrivingPercent'", TextView.class);
    target.tvIdlePercent = Utils.findRequiredViewAsType(source, R.id.tv_idle_percent, "field 'tvIdlePercent'", TextView.class);
    target.tvAcPercent = Utils.findRequiredViewAsType(source, R.id.tv_ac_percent, "field 'tvAcPercent'", TextView.class);
    target.tvOtherPercent = Utils.findRequiredViewAsType(source, R.id.tv_other_percent, "field 'tvOtherPercent'", TextView.class);

    target.tvAscDesc = Utils.findRequiredViewAsType(source, R.id.tv_asc_desc, "field 'tvAscDesc'", TextView.class);
    // These two rows must be LinearLayout instances in the layout, or binding throws.
    target.llOilPrice = Utils.findRequiredViewAsType(source, R.id.ll_oil_price, "field 'llOilPrice'", LinearLayout.class);
    target.llElePrice = Utils.findRequiredViewAsType(source, R.id.ll_ele_price, "field 'llElePrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyRankView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 33 fields set by the constructor, in the same order, so the view holds no layout
    // references after unbinding; any binding added above needs a matching line here.
    target.refreshLayout = null;
    target.tvSelectVehicle = null;
    target.tvSelectType = null;
    target.tvSelectDate = null;
    target.rvEnergyRankList = null;
    target.vwListMask = null;
    target.clSelect = null;
    target.tvHeaderAvgEnergy = null;
    target.tvTotalMileage = null;
    target.tvTotalEnergy = null;
    target.tvAvgEnergy = null;
    target.llCostSaving = null;
    target.tvCostSavingTotal = null;
    target.tvCostSavingPerKm = null;
    target.tvOilPrice = null;
    target.tvElePrice = null;
    target.ivCostFormula = null;
    target.tvTotalEnergyLabel = null;
    target.tvAvgEnergyLabel = null;
    target.llEnergyProportion = null;
    target.tvDrivingEnergyValue = null;
    target.tvIdleEnergyValue = null;
    target.viewBarDriving = null;
    target.viewBarIdle = null;
    target.viewBarAc = null;
    target.viewBarOther = null;
    target.tvDrivingPercent = null;
    target.tvIdlePercent = null;
    target.tvAcPercent = null;
    target.tvOtherPercent = null;
    target.tvAscDesc = null;
    target.llOilPrice = null;
    target.llElePrice = null;
  }
}
