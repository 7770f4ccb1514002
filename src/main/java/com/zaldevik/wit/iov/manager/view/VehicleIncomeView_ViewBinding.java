/*
 * Connects each view field of a VehicleIncomeView to the view with the matching id under a source
 * view, and clears those fields again on unbind. The constructor must run before the fields are
 * used, and unbind may run only once.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class VehicleIncomeView_ViewBinding implements Unbinder {

    public VehicleIncomeView target;

    @UiThread
    public VehicleIncomeView_ViewBinding(VehicleIncomeView target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing or, for typed
        // lookups, the view has another class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout,
                "field 'refreshLayout'", PullRefreshLayout.class);
        target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
        target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
        target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle,
                "field 'tvSelectVehicle'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time,
                "field 'tvSelectTime'", TextView.class);
        target.rvVehicleList = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_list,
                "field 'rvVehicleList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VehicleIncomeView target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the view references; after this, the null check in onRefresh
        // makes later refreshes do nothing.
        target.refreshLayout = null;
        target.vwListMask = null;
        target.clSelect = null;
        target.tvSelectVehicle = null;
        target.tvSelectTime = null;
        target.rvVehicleList = null;
    }
}
