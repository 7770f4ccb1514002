/*
 * Connects the screen's bound fields to views found by id in a source view, and detaches them
 * again. The constructor looks up each id through Butter Knife, which fails when a view is
 * missing, or for the two TextViews when it has the wrong type. unbind sets every field back to
 * null. unbind works only once: a second call throws IllegalStateException because target is
 * already cleared.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class VehicleChargingStatisticsView_ViewBinding implements Unbinder {
    public VehicleChargingStatisticsView target;

    @UiThread
    public VehicleChargingStatisticsView_ViewBinding(VehicleChargingStatisticsView target, View source) {
        this.target = target;
        target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
        target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
        target.cardStartSoc = Utils.findRequiredView(source, R.id.card_start_soc, "field 'cardStartSoc'");
        target.cardHighSocRank = Utils.findRequiredView(source, R.id.card_high_soc_rank, "field 'cardHighSocRank'");
        target.cardEndSoc = Utils.findRequiredView(source, R.id.card_end_soc, "field 'cardEndSoc'");
        target.cardSingleSoc = Utils.findRequiredView(source, R.id.card_single_soc, "field 'cardSingleSoc'");
        target.cardSingleTime = Utils.findRequiredView(source, R.id.card_single_time, "field 'cardSingleTime'");
        target.cardTimePeriod = Utils.findRequiredView(source, R.id.card_time_period, "field 'cardTimePeriod'");
    }

    @CallSuper
    @Override
    public void unbind() {
        VehicleChargingStatisticsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at once instead of clearing the
        // fields again.
        this.target = null;

        target.tvSelectVehicle = null;
        target.tvSelectTime = null;
        target.vwListMask = null;
        target.clSelect = null;
        target.cardStartSoc = null;
        target.cardHighSocRank = null;
        target.cardEndSoc = null;
        target.cardSingleSoc = null;
        target.cardSingleTime = null;
        target.cardTimePeriod = null;
    }
}
