/*
 * Declares the single-trip list screen at route /car/single_trip_list, drawn with
 * TripSingleListView with no title and with overlaid status and action bars.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.TripSingleListView;

@Route(path = "/car/single_trip_list")
public class TripSingleListActivity extends WitBaseActivity<TripSingleListView> {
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
        // Turns the title off along with isNeedActivityTitle, so the empty title string is never
        // displayed.
        return true;
    }

    @Override
    public Class<TripSingleListView> createView() {
        return TripSingleListView.class;
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }
}
