/*
 * Binds a StationMainView to its layout. The constructor stores typed child views into the
 * target's fields and attaches debounced click listeners that forward taps on four views to
 * handler methods of the target. The binding keeps its own references to those four clicked views,
 * so that unbind, after clearing the target's fields, can still detach their listeners. The
 * constructor must complete before unbind, and unbind may be called only once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class StationMainView_ViewBinding implements Unbinder {
    public StationMainView target;

    /**
     * This and the next three fields keep the exact views that received listeners, because unbind
     * detaches the listeners through them after the target's fields are already null.
     */
    public View ivStateView;

    public View ivStationPetrolView;

    public View ivStationChargingView;

    public View locationView;

    /**
     * Every lookup is required, so a missing id or a wrong view type stops binding with an error
     * that names the quoted field or method.
     */
    @UiThread
    public StationMainView_ViewBinding(StationMainView target, View source) {
        this.target = target;

        target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.vw_map_view, "field 'mapView'", MapView.class);
        // Reused for each view that needs both a field and a click handler: the view is found once
        // as a plain View, cast to the field's type, remembered for unbind and then given its
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_state, "field 'mIvState' and method 'onClickState'");
        target.mIvState = Utils.castView(view, R.id.iv_state, "field 'mIvState'", ImageView.class);
        ivStateView = view;
        // The debouncing listener ignores taps that follow one another too quickly and calls the
        // target's handler with no arguments; the clicked view passed in is not used.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickState();
            }
        });
        // No cast here: these fields receive the found view as a plain View.
        target.vwStationListLayout = Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'vwStationListLayout'");
        target.vwStationItem = Utils.findRequiredView(source, R.id.view_station_item, "field 'vwStationItem'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvChargingStationList = Utils.findRequiredViewAsType(source, R.id.rv_charging_station_list, "field 'rvChargingStationList'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.llSearch = Utils.findRequiredView(source, R.id.ll_car_number_search, "field 'llSearch'");
        target.vwSearchBg = Utils.findRequiredView(source, R.id.vw_search_bg, "field 'vwSearchBg'");
        view = Utils.findRequiredView(source, R.id.iv_station_type_petrol, "field 'ivStationPetrol' and method 'onClickPetrol'");
        target.ivStationPetrol = Utils.castView(view, R.id.iv_station_type_petrol, "field 'ivStationPetrol'", ImageView.class);
        ivStationPetrolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPetrol();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_station_type_charging, "field 'ivStationCharging' and method 'onClickCharging'");
        target.ivStationCharging = Utils.castView(view, R.id.iv_station_type_charging, "field 'ivStationCharging'", ImageView.class);
        ivStationChargingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCharging();
            }
        });
        // This view has only a click handler and no target field, so locationView is the only
        // reference kept to it, for use by unbind.
        view = Utils.findRequiredView(source, R.id.iv_service_map_location, "method 'getNowLocation'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getNowLocation();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StationMainView target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backImageView = null;
        target.mapView = null;
        target.mIvState = null;
        target.vwStationListLayout = null;
        target.vwStationItem = null;
        target.refreshLayout = null;
        target.rvChargingStationList = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llSearch = null;
        target.vwSearchBg = null;
        target.ivStationPetrol = null;
        target.ivStationCharging = null;

        // Each listener is removed as well as its view reference dropped, because every anonymous
        // listener holds the target and would otherwise keep it reachable from the views.
        ivStateView.setOnClickListener(null);
        ivStateView = null;
        ivStationPetrolView.setOnClickListener(null);
        ivStationPetrolView = null;
        ivStationChargingView.setOnClickListener(null);
        ivStationChargingView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
