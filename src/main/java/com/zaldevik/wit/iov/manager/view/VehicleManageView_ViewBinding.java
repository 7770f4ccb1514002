/*
 * Connects a VehicleManageView to the children of source: the constructor looks up each required
 * view by id, writes it into a field of the target, and routes clicks on four text views and the
 * car-number search row to the target's handlers through debouncing listeners. unbind reverses
 * this, nulling the target's view fields and detaching each listener it set. The binding holds the
 * target and the five clickable views between the two calls, and unbind works only once; a second
 * call throws IllegalStateException.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleLocationInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

public class VehicleManageView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind reads that as the sign that bindings are already cleared.
     */
    public VehicleManageView target;

    /**
     * These five views are held only so unbind can remove the click listeners set on them.
     */
    public View viewInfoControl;

    public View viewVehicleFault;

    public View viewVehicleOffline;

    public View viewVehicleOnline;

    public View viewCarNumberSearch;

    @UiThread
    public VehicleManageView_ViewBinding(final VehicleManageView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // MapView; the quoted text names the field in that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_vehicle, "field 'mapView'", MapView.class);
        // Looked up once as a plain View so the same instance can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_info_control, "field 'tvInfoControl' and method 'onInfoControl'");
        target.tvInfoControl = Utils.castView(view, R.id.tv_info_control, "field 'tvInfoControl'", TextView.class);
        viewInfoControl = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // reaches onInfoControl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInfoControl();
            }
        });
        // findRequiredView does no type check, so any view class under this id is accepted.
        target.llVehicleInfoBg = Utils.findRequiredView(source, R.id.ll_vehicle_info_bg, "field 'llVehicleInfoBg'");
        view = Utils.findRequiredView(source, R.id.tv_vehicle_fault, "field 'tvVehicleFault' and method 'onClickVehicleFault'");
        target.tvVehicleFault = Utils.castView(view, R.id.tv_vehicle_fault, "field 'tvVehicleFault'", TextView.class);
        viewVehicleFault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVehicleFault();
            }
        });
        target.vwVehicleFault = Utils.findRequiredView(source, R.id.vw_vehicle_fault, "field 'vwVehicleFault'");
        view = Utils.findRequiredView(source, R.id.tv_vehicle_offline, "field 'tvVehicleOffline' and method 'onClickVehicleOffline'");
        target.tvVehicleOffline = Utils.castView(view, R.id.tv_vehicle_offline, "field 'tvVehicleOffline'", TextView.class);
        viewVehicleOffline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVehicleOffline();
            }
        });
        target.vwVehicleOffline = Utils.findRequiredView(source, R.id.vw_vehicle_offline, "field 'vwVehicleOffline'");
        view = Utils.findRequiredView(source, R.id.tv_vehicle_online, "field 'tvVehicleOnline' and method 'onClickVehicleOnline'");
        target.tvVehicleOnline = Utils.castView(view, R.id.tv_vehicle_online, "field 'tvVehicleOnline'", TextView.class);
        viewVehicleOnline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVehicleOnline();
            }
        });
        target.vwVehicleOnline = Utils.findRequiredView(source, R.id.vw_vehicle_online, "field 'vwVehicleOnline'");
        target.vwVehicleSimpleInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_simple_info, "field 'vwVehicleSimpleInfo'", VehicleSimpleInfoView.class);
        target.vwVehicleLocationInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_location_info, "field 'vwVehicleLocationInfo'", VehicleLocationInfoView.class);
        // This row has a click handler but no field on the target, so only the listener is set and
        // the view kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_car_number_search, "method 'onClickSearch'");
        viewCarNumberSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleManageView target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view hierarchy be released even while the target
        // object lives on.
        target.mapView = null;
        target.tvInfoControl = null;
        target.llVehicleInfoBg = null;
        target.tvVehicleFault = null;
        target.vwVehicleFault = null;
        target.tvVehicleOffline = null;
        target.vwVehicleOffline = null;
        target.tvVehicleOnline = null;
        target.vwVehicleOnline = null;
        target.vwVehicleSimpleInfo = null;
        target.vwVehicleLocationInfo = null;

        // Each anonymous listener captures target, so it is detached before the reference is
        // dropped; left in place it would keep target reachable from the views.
        viewInfoControl.setOnClickListener(null);
        viewInfoControl = null;
        viewVehicleFault.setOnClickListener(null);
        viewVehicleFault = null;
        viewVehicleOffline.setOnClickListener(null);
        viewVehicleOffline = null;
        viewVehicleOnline.setOnClickListener(null);
        viewVehicleOnline = null;
        viewCarNumberSearch.setOnClickListener(null);
        viewCarNumberSearch = null;
    }
}
