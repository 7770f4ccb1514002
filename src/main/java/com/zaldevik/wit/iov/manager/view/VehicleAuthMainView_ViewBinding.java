/*
 * Connects VehicleAuthMainView's @BindView fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under the given root and stores the view on the target,
 * keeping the target for unbind. unbind nulls the same eight fields and drops the target, so it
 * can succeed only once per binding.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class VehicleAuthMainView_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null here to detect a second call.
     */
    public VehicleAuthMainView target;

    @UiThread
    public VehicleAuthMainView_ViewBinding(VehicleAuthMainView vehicleAuthMainView, View view) {
        this.target = vehicleAuthMainView;
        vehicleAuthMainView.etSearchPlate = Utils.findRequiredViewAsType(view, R.id.et_search_plate, "field 'etSearchPlate'", EditText.class);
        vehicleAuthMainView.btnSearch = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
        vehicleAuthMainView.tvTabAuth = Utils.findRequiredViewAsType(view, R.id.tv_tab_auth, "field 'tvTabAuth'", TextView.class);
        vehicleAuthMainView.tvTabAuthorized = Utils.findRequiredViewAsType(view, R.id.tv_tab_authorized, "field 'tvTabAuthorized'", TextView.class);
        vehicleAuthMainView.viewTabIndicator = Utils.findRequiredView(view, R.id.view_tab_indicator, "field 'viewTabIndicator'");
        vehicleAuthMainView.containerAuthList = Utils.findRequiredViewAsType(view, R.id.container_auth_list, "field 'containerAuthList'", PullRefreshLayout.class);
        vehicleAuthMainView.containerAuthorizedList = Utils.findRequiredViewAsType(view, R.id.container_authorized_list, "field 'containerAuthorizedList'", PullRefreshLayout.class);
        vehicleAuthMainView.btnAddAuth = Utils.findRequiredView(view, R.id.btn_add_auth, "field 'btnAddAuth'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleAuthMainView vehicleAuthMainView = this.target;
        if (vehicleAuthMainView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind hits the exception above; the
        // view's other fields, such as the adapters, are left untouched.
        this.target = null;
        vehicleAuthMainView.etSearchPlate = null;
        vehicleAuthMainView.btnSearch = null;
        vehicleAuthMainView.tvTabAuth = null;
        vehicleAuthMainView.tvTabAuthorized = null;
        vehicleAuthMainView.viewTabIndicator = null;
        vehicleAuthMainView.containerAuthList = null;
        vehicleAuthMainView.containerAuthorizedList = null;
        vehicleAuthMainView.btnAddAuth = null;
    }
}
