/*
 * Shows the outlet-choosing map at route /car/service_outlets_choose, with overlaid bars and no
 * activity title. On creation the saved bundle is handed to the view's map hook; unlike the
 * outlets screen, Back keeps the default behavior.
 */
package com.zaldevik.wit.iov.car.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.OutletsChooseView;

@Route(path="/car/service_outlets_choose")
public class OutletsChooseActivity extends WitBaseActivity<OutletsChooseView> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when no view exists; otherwise it runs after the base onCreate.
        if (mBaseIovView != null) {
            mBaseIovView.onMapCreate(savedInstanceState);
        }
    }

    @Override
    public Class<OutletsChooseView> createView() {
        return OutletsChooseView.class;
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
        // With no title needed, the empty string from getActivityTitle is not shown.
        return false;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }
}
