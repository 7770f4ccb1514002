/*
 * Binds FleetCarView's car list, pull-to-refresh layout and vehicle info widget to views looked up
 * by id in the given root, and sets them back to null on unbind. Those fields stay null until this
 * constructor runs, and unbind may be called only once.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class FleetCarView_ViewBinding implements Unbinder {
    public FleetCarView fleetCarView;

    @UiThread
    public FleetCarView_ViewBinding(FleetCarView fleetCarView, View view) {
        this.fleetCarView = fleetCarView;
        // Each lookup throws, naming the field, when the id is missing from the root or its view
        // is not of the requested class.
        fleetCarView.rvFleetCarList = Utils.findRequiredViewAsType(view, R.id.rv_fleet_car_list, "field 'rvFleetCarList'", RecyclerView.class);
        fleetCarView.refreshLayout = Utils.findRequiredViewAsType(view, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        fleetCarView.vwVehicleSimpleInfo = Utils.findRequiredViewAsType(view, R.id.vw_vehicle_simple_info, "field 'vwVehicleSimpleInfo'", VehicleSimpleInfoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FleetCarView fleetCarView = this.fleetCarView;
        if (fleetCarView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the host reference before clearing its fields is what makes the guard above
        // reject any second unbind.
        this.fleetCarView = null;

        fleetCarView.rvFleetCarList = null;
        fleetCarView.refreshLayout = null;
        fleetCarView.vwVehicleSimpleInfo = null;
    }
}
