/*
 * Binds VehicleStatusMainView's eight view fields to views in its layout by id and clears them
 * again on unbind. The constructor fills each field from the given root view. unbind nulls those
 * same fields and drops the target, so a second unbind throws.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleStatusMainView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    public VehicleStatusMainView target;

    @UiThread
    public VehicleStatusMainView_ViewBinding(VehicleStatusMainView vehicleStatusMainView, View view) {
        this.target = vehicleStatusMainView;
        // Each lookup fails when the id is missing under the root or the view is not of the given
        // type. The quoted field description names the field in that failure.
        vehicleStatusMainView.refreshLayout = Utils.findRequiredViewAsType(view, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        vehicleStatusMainView.tvVehicleLocation = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_location_value, "field 'tvVehicleLocation'", TextView.class);
        vehicleStatusMainView.tvCollectionTime = Utils.findRequiredViewAsType(view, R.id.tv_collection_time_value, "field 'tvCollectionTime'", TextView.class);
        vehicleStatusMainView.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        vehicleStatusMainView.vpContentPage = Utils.findRequiredViewAsType(view, R.id.vp_main_content, "field 'vpContentPage'", ViewPager.class);
        vehicleStatusMainView.tvStatusSwitchLeft = Utils.findRequiredViewAsType(view, R.id.tv_status_switch_left, "field 'tvStatusSwitchLeft'", TextView.class);
        vehicleStatusMainView.tvStatusSwitchRight = Utils.findRequiredViewAsType(view, R.id.tv_status_switch_right, "field 'tvStatusSwitchRight'", TextView.class);
        vehicleStatusMainView.tvVehicleVin = Utils.findRequiredViewAsType(view, R.id.tv_vehicle_vin_value, "field 'tvVehicleVin'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        VehicleStatusMainView vehicleStatusMainView = this.target;
        if (vehicleStatusMainView == null) {
            // A second unbind reaches this line, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the check above fires on any later call.
        this.target = null;
        // These eight nulls cover exactly the fields the constructor set.
        vehicleStatusMainView.refreshLayout = null;
        vehicleStatusMainView.tvVehicleLocation = null;
        vehicleStatusMainView.tvCollectionTime = null;
        vehicleStatusMainView.tabLayout = null;
        vehicleStatusMainView.vpContentPage = null;
        vehicleStatusMainView.tvStatusSwitchLeft = null;
        vehicleStatusMainView.tvStatusSwitchRight = null;
        vehicleStatusMainView.tvVehicleVin = null;
    }
}
