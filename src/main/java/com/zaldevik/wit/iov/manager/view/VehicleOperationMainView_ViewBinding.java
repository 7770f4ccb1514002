/*
 * Binds thirty child views of source onto fields of a VehicleOperationMainView and later clears
 * them. The constructor looks each one up by id, checking its class where the field needs one, and
 * writes it straight into the target; no listeners are set, so the binding keeps nothing but the
 * target. unbind nulls every one of those fields and drops the target, after which a further
 * unbind throws IllegalStateException. A lookup that fails makes the constructor throw, leaving
 * the fields bound before it set on the target.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.zaldevik.wit.iov.base.widget.PieChartCardView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.manager.R;

public class VehicleOperationMainView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
     * cleared.
     */
    public VehicleOperationMainView target;

    /**
     * Must run on the main thread, as the annotation states, and only after source holds every id
     * looked up below, since each lookup is required.
     */
    @UiThread
    public VehicleOperationMainView_ViewBinding(VehicleOperationMainView target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown when the id is absent or the
        // view has the wrong class.
        target.tvDataMonthType = Utils.findRequiredViewAsType(source, R.id.tv_data_month_type, "field 'tvDataMonthType'", TextView.class);
        target.tvDataDayType = Utils.findRequiredViewAsType(source, R.id.tv_data_day_type, "field 'tvDataDayType'", TextView.class);
        // The two background views use findRequiredView, which does no type check, so any view
        // class under these ids is accepted.
        target.dataMouthBg = Utils.findRequiredView(source, R.id.tv_data_month_bg, "field 'dataMouthBg'");
        target.dataDayBg = Utils.findRequiredView(source, R.id.tv_data_day_bg, "field 'dataDayBg'");
        // Tab and pull-refresh widgets come from a UI kit library; the cast fails if the layout
        // puts another class under these ids.
        target.tabLayoutDate = Utils.findRequiredViewAsType(source, R.id.tab_layout_date, "field 'tabLayoutDate'", CommonTabLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvOperateData = Utils.findRequiredViewAsType(source, R.id.rv_operate_data, "field 'rvOperateData'", RecyclerView.class);
        target.tvMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_track_max_speed, "field 'tvMaxSpeed'", TextView.class);
        target.tvAvgSpeed = Utils.findRequiredViewAsType(source, R.id.tv_track_avg_speed, "field 'tvAvgSpeed'", TextView.class);
        // Chart cards come from the base widget module; the same class check applies to the trend
        // chart further down.
        target.pieChartCardView = Utils.findRequiredViewAsType(source, R.id.chart_view_report_speed, "field 'pieChartCardView'", PieChartCardView.class);
        target.rvBadBehavior = Utils.findRequiredViewAsType(source, R.id.rv_bad_behavior, "field 'rvBadBehavior'", RecyclerView.class);
        target.tvBadBehaviorValue = Utils.findRequiredViewAsType(source, R.id.tv_bad_behavior_value, "field 'tvBadBehaviorValue'", TextView.class);
        target.tvScoreCompareValue = Utils.findRequiredViewAsType(source, R.id.tv_score_compare_value, "field 'tvScoreCompareValue'", TextView.class);
        target.tvBadBehaviorKValue = Utils.findRequiredViewAsType(source, R.id.tv_bad_behavior_k_value, "field 'tvBadBehaviorKValue'", TextView.class);
        target.tvScoreCompareKValue = Utils.findRequiredViewAsType(source, R.id.tv_score_compare_k_value, "field 'tvScoreCompareKValue'", TextView.class);
        target.tvOverviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_overview_title, "field 'tvOverviewTitle'", TextView.class);
        target.tvOverviewValue = Utils.findRequiredViewAsType(source, R.id.tv_overview_value, "field 'tvOverviewValue'", TextView.class);
        target.tvDrivingDuration = Utils.findRequiredViewAsType(source, R.id.tv_driving_duration, "field 'tvDrivingDuration'", TextView.class);
        target.tvParkingDuration = Utils.findRequiredViewAsType(source, R.id.tv_parking_duration, "field 'tvParkingDuration'", TextView.class);
        target.tvAcDuration = Utils.findRequiredViewAsType(source, R.id.tv_ac_duration, "field 'tvAcDuration'", TextView.class);
        target.energyCompareChart = Utils.findRequiredViewAsType(source, R.id.view_energy_compare_chart, "field 'energyCompareChart'", TrendLineCardView.class);
        target.llEnergyCompare = Utils.findRequiredViewAsType(source, R.id.ll_energy_compare, "field 'llEnergyCompare'", LinearLayout.class);
        target.tvEnergyCompareTitle = Utils.findRequiredViewAsType(source, R.id.tv_energy_compare_title, "field 'tvEnergyCompareTitle'", TextView.class);
        target.tvEnergyCompareUnit = Utils.findRequiredViewAsType(source, R.id.tv_energy_compare_unit, "field 'tvEnergyCompareUnit'", TextView.class);
        target.tvVehiclePer100km = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_per100km, "field 'tvVehiclePer100km'", TextView.class);
        target.tvFleetPer100km = Utils.findRequiredViewAsType(source, R.id.tv_fleet_per100km, "field 'tvFleetPer100km'", TextView.class);
        // Like the background views, these two are looked up without a type check.
        target.rcvVehicleEnergy = Utils.findRequiredView(source, R.id.rcv_vehicle_energy, "field 'rcvVehicleEnergy'");
        target.rcvAvgEnergy = Utils.findRequiredView(source, R.id.rcv_avg_energy, "field 'rcvAvgEnergy'");
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleOperationMainView target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the target's fields are cleared; the views themselves stay attached to their
        // parent, and the order of these assignments does not matter.
        target.tvDataMonthType = null;
        target.tvDataDayType = null;
        target.dataMouthBg = null;
        target.dataDayBg = null;
        target.tabLayoutDate = null;
        target.tvMore = null;
        target.refreshLayout = null;
        target.rvOperateData = null;
        target.tvMaxSpeed = null;
        target.tvAvgSpeed = null;
        target.pieChartCardView = null;
        target.rvBadBehavior = null;
        target.tvBadBehaviorValue = null;
        target.tvScoreCompareValue = null;
        target.tvBadBehaviorKValue = null;
        target.tvScoreCompareKValue = null;
        target.tvOverviewTitle = null;
        target.tvOverviewValue = null;
        target.tvDrivingDuration = null;
        target.tvParkingDuration = null;
        target.tvAcDuration = null;
        target.energyCompareChart = null;
        target.llEnergyCompare = null;
        target.tvEnergyCompareTitle = null;
        target.tvEnergyCompareUnit = null;
        target.tvVehiclePer100km = null;
        target.tvFleetPer100km = null;
        target.rcvVehicleEnergy = null;
        target.rcvAvgEnergy = null;
        target.btnShare = null;
    }
}
