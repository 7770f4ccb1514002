/*
 * Binds TripSingleMapView's map and back button to its layout and routes debounced back taps to
 * onClickBack. unbind, which may be called only once, nulls both fields and removes the listener.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.car.R;

public class TripSingleMapView_ViewBinding implements Unbinder {
    public TripSingleMapView target;

    public View backIconView;

    @UiThread
    public TripSingleMapView_ViewBinding(final TripSingleMapView target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or if the view found there is not a MapView.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_latest_trip,
                "field 'mapView'", MapView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_icon,
                "field 'ivBackView' and method 'onClickBack'");
        target.ivBackView = view;
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TripSingleMapView target = this.target;
        // Calling unbind a second time throws rather than clearing a binding that is already
        // spent.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapView = null;
        target.ivBackView = null;

        // The saved backIconView is used because target.ivBackView was nulled above.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
