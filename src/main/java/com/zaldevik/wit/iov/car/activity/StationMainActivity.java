/*
 * Shows the station main screen at route /car/station_main with no title and overlaid bars. The
 * Back key is intercepted in onKeyDown and sent to the view's backAction, while every other key
 * goes through the default handling.
 */
package com.zaldevik.wit.iov.car.activity;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.StationMainView;

/**
 * <p>Description  : StationMainActivity.</p>
 */
@Route(path="/car/station_main")
public class StationMainActivity extends WitBaseActivity<StationMainView> {

    @Override
    public Class<StationMainView> createView() {
        return StationMainView.class;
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
    public String getActivityTitle() {
        return "";
    }

    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs every key code before any branching.
        LogUtils.d("onKeyDown keyCode:"+keyCode);
        // Back is always consumed by returning true, even when no view exists, so the system's
        // default back step is never run from this path.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            if(mBaseIovView != null){
                ((StationMainView)mBaseIovView).backAction();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
