/*
 * Declares the single-trip map screen at route /car/single_trip_map, drawn with TripSingleMapView
 * with no title and overlaid bars; its settings match the trip list screen.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.TripSingleMapView;

@Route(path = "/car/single_trip_map")
public class TripSingleMapActivity extends WitBaseActivity<TripSingleMapView> {
    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public Class<TripSingleMapView> createView() {
        return TripSingleMapView.class;
    }

    @Override
    public boolean isNeedActivityTitle() {
        // Together with isNoTitle, this hides the title, so the view draws its content from the
        // top of the window.
        return false;
    }
}
