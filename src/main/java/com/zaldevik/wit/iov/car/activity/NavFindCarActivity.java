/*
 * Shows the navigate-to-car screen and forwards each Android lifecycle callback to matching hooks
 * on its view. Create, pause, resume and save run after the super call, and destroy runs before
 * it. None of the forwards checks mBaseIovView for null, so they depend on super.onCreate having
 * set it.
 */
package com.zaldevik.wit.iov.car.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.NavFindCarView;

/**
 * <p>Description  : NavFindCarActivity.</p>
 */
@Route(path="/car/nav_find_car")
public class NavFindCarActivity extends WitBaseActivity<NavFindCarView> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because the view is used here, and the saved bundle is passed
        // on so the view can restore its own state.
        mBaseIovView.onActivityCreate(savedInstanceState);
    }

    @Override
    public Class<NavFindCarView> createView() {
        return NavFindCarView.class;
    }

    @Override
    public String getActivityTitle() {
        return "导航寻车";
    }

    @Override
    public void onDestroy() {
        // The view is torn down while the activity has not yet run its own destroy step.
        mBaseIovView.onActivityDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBaseIovView.onActivityPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseIovView.onActivityResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view adds its state to the bundle after the framework has written its own.
        mBaseIovView.onSaveInstanceState(outState);
    }
}
