/*
 * Shows the outlet search map at route /car/service_outlets_search, drawn under overlaid status
 * and action bars with no activity title. Creation passes the saved bundle to the view's map hook;
 * the Back key and the other lifecycle callbacks keep the base behavior.
 */
package com.zaldevik.wit.iov.car.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.OutletsSearchView;

/**
 * <p>Description  : OutletsSearchActivity.</p>
 */
@Route(path="/car/service_outlets_search")
public class OutletsSearchActivity extends WitBaseActivity<OutletsSearchView> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBaseIovView != null) {
            // Null-guarded and called after super.onCreate, the same order used by the other
            // outlet screens.
            mBaseIovView.onMapCreate(savedInstanceState);
        }
    }

    @Override
    public Class<OutletsSearchView> createView() {
        return OutletsSearchView.class;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isNeedActivityTitle() {
        // The title is suppressed, so the empty title string is never shown.
        return false;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

}
