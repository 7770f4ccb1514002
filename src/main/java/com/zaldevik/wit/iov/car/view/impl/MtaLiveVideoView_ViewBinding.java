/*
 * Connects MtaLiveVideoView's view fields to its layout. The constructor looks up each id in the
 * given root view and casts it to the field's type, and unbind drops the target and nulls every
 * field. A missing or wrongly typed view makes Utils.findRequiredViewAsType throw, with a message
 * that names the field.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.car.R;

public class MtaLiveVideoView_ViewBinding implements Unbinder {
    public MtaLiveVideoView target;

    @UiThread
    public MtaLiveVideoView_ViewBinding(MtaLiveVideoView target, View source) {
        this.target = target;
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_mta_channel, "field 'rvChannel'", RecyclerView.class);
        target.llPlayers = Utils.findRequiredViewAsType(source, R.id.ll_mta_players, "field 'llPlayers'", LinearLayout.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_mta_vehicle, "field 'mapView'", MapView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_mta_plate, "field 'tvPlate'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_mta_vin, "field 'tvVin'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_mta_address, "field 'tvAddress'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_mta_time, "field 'tvTime'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_mta_speed, "field 'tvSpeed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read before it is cleared, so its fields can still be nulled. A second
        // unbind finds null and throws, so unbind may run only once per binding.
        MtaLiveVideoView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvChannel = null;
        target.llPlayers = null;
        target.mapView = null;
        target.tvPlate = null;
        target.tvVin = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.tvSpeed = null;
    }
}
