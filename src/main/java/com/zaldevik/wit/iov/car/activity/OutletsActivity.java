/*
 * Shows the service outlets map at route /car/service_outlets, drawn under overlaid status and
 * action bars with no activity title. The saved bundle goes to the view's map hook, and the view
 * takes over the Back key whenever it exists.
 */
package com.zaldevik.wit.iov.car.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.OutletsView;

/**
 * <p>Description  : OutletsActivity.</p>
 */
@Route(path="/car/service_outlets")
public class OutletsActivity extends WitBaseActivity<OutletsView> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked for null, and runs only after super.onCreate, so the map is created only once a
        // view exists.
        if (mBaseIovView != null) {
            mBaseIovView.onMapCreate(savedInstanceState);
        }
    }

    @Override
    public Class<OutletsView> createView() {
        return OutletsView.class;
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
        return false;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void onBackPressed() {
        if (mBaseIovView != null) {
            // super.onBackPressed is not called here, so while a view exists, leaving the screen
            // depends entirely on onClickBack.
            mBaseIovView.onClickBack();
        } else {
            super.onBackPressed();
        }
    }
}
