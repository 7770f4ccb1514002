/*
 * Binds VehicleStatusQueryView's nineteen view fields to views in its layout by id and releases
 * them on unbind. The constructor looks up each id under the given root. Most fields are cast to
 * TextView, RecyclerView or PullRefreshLayout, while llConfig, llEmpty, vwTopMark and vwMask come
 * from the uncast lookup. unbind clears target first and then every field, and refuses to run a
 * second time.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleStatusQueryView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view from construction until unbind. Null marks the bindings as cleared.
     */
    public VehicleStatusQueryView target;

    @UiThread
    public VehicleStatusQueryView_ViewBinding(VehicleStatusQueryView vehicleStatusQueryView, View view) {
        this.target = vehicleStatusQueryView;
        // These five ids, plus prl_pull_refresh_layout below, are the same ids that
        // VehicleStatusMainView_ViewBinding looks up, so both layouts must contain them for the
        // lookups to succeed.
        vehicleStatusQueryView.tvVehicleVin = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_vin_value, "field 'tvVehicleVin'", TextView.class);
        vehicleStatusQueryView.tvStatusSwitchLeft = Utils.findRequiredViewAsType(view, R.id.tv_status_switch_left, "field 'tvStatusSwitchLeft'", TextView.class);
        vehicleStatusQueryView.tvStatusSwitchRight = Utils.findRequiredViewAsType(view, R.id.tv_status_switch_right, "field 'tvStatusSwitchRight'", TextView.class);
        vehicleStatusQueryView.tvVehicleLocation = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_location_value, "field 'tvVehicleLocation'", TextView.class);
        vehicleStatusQueryView.tvCollectionTime = Utils.findRequiredViewAsType(view, R.id.tv_collection_time_value, "field 'tvCollectionTime'", TextView.class);
        // A missing id or a view of the wrong type makes the lookup fail with the quoted field
        // description.
        vehicleStatusQueryView.tvLatestBadge = Utils.findRequiredViewAsType(view, R.id.tv_latest_badge, "field 'tvLatestBadge'", TextView.class);
        vehicleStatusQueryView.tvCurrentTime = Utils.findRequiredViewAsType(view, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        vehicleStatusQueryView.tvCurrentIndex = Utils.findRequiredViewAsType(view, R.id.tv_current_index, "field 'tvCurrentIndex'", TextView.class);
        // findRequiredView does the lookup without a type cast, so this field receives the view as
        // found.
        vehicleStatusQueryView.llConfig = Utils.findRequiredView(view, R.id.ll_config, "field 'llConfig'");
        vehicleStatusQueryView.tvSelectedSummary = Utils.findRequiredViewAsType(view, R.id.tv_selected_summary, "field 'tvSelectedSummary'", TextView.class);
        vehicleStatusQueryView.tvConfig = Utils.findRequiredViewAsType(view, R.id.tv_config, "field 'tvConfig'", TextView.class);
        vehicleStatusQueryView.rvFields = Utils.findRequiredViewAsType(view, R.id.rv_status_fields, "field 'rvFields'", RecyclerView.class);
        vehicleStatusQueryView.llEmpty = Utils.findRequiredView(view, R.id.ll_empty, "field 'llEmpty'");
        vehicleStatusQueryView.tvPickFields = Utils.findRequiredViewAsType(view, R.id.tv_pick_fields, "field 'tvPickFields'", TextView.class);
        vehicleStatusQueryView.refreshLayout = Utils.findRequiredViewAsType(view, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        // Both buttons are bound as TextView, so any view whose class extends TextView satisfies
        // the cast.
        vehicleStatusQueryView.btnPrev = Utils.findRequiredViewAsType(view, R.id.btn_prev, "field 'btnPrev'", TextView.class);
        vehicleStatusQueryView.btnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        // The last two lookups are uncast as well.
        vehicleStatusQueryView.vwTopMark = Utils.findRequiredView(view, R.id.vw_top_mark, "field 'vwTopMark'");
        vehicleStatusQueryView.vwMask = Utils.findRequiredView(view, R.id.vw_mask, "field 'vwMask'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VehicleStatusQueryView vehicleStatusQueryView = this.target;
        if (vehicleStatusQueryView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the check above holds for any later call.
        this.target = null;
        // These nineteen nulls match the constructor's lookups one for one. The view keeps none of
        // these references after unbind.
        vehicleStatusQueryView.tvVehicleVin = null;
        vehicleStatusQueryView.tvStatusSwitchLeft = null;
        vehicleStatusQueryView.tvStatusSwitchRight = null;
        vehicleStatusQueryView.tvVehicleLocation = null;
        vehicleStatusQueryView.tvCollectionTime = null;
        vehicleStatusQueryView.tvLatestBadge = null;
        vehicleStatusQueryView.tvCurrentTime = null;
        vehicleStatusQueryView.tvCurrentIndex = null;
        vehicleStatusQueryView.llConfig = null;
        vehicleStatusQueryView.tvSelectedSummary = null;
        vehicleStatusQueryView.tvConfig = null;
        vehicleStatusQueryView.rvFields = null;
        vehicleStatusQueryView.llEmpty = null;
        vehicleStatusQueryView.tvPickFields = null;
        vehicleStatusQueryView.refreshLayout = null;
        vehicleStatusQueryView.btnPrev = null;
        vehicleStatusQueryView.btnNext = null;
        vehicleStatusQueryView.vwTopMark = null;
        vehicleStatusQueryView.vwMask = null;
    }
}
