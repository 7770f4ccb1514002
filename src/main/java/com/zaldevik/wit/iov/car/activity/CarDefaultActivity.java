/*
 * Routed at /car/car_default, this screen hosts CarDefaultView. It asks for no title bar, lets
 * both the action bar and the status bar lie over the content, and returns an empty title that it
 * marks as not needed.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.CarDefaultView;

@Route(path = "/car/car_default")
public class CarDefaultActivity extends WitBaseActivity<CarDefaultView> {

    @Override
    public Class<CarDefaultView> createView() {
        return CarDefaultView.class;
    }

    @Override
    public boolean isNoTitle() {
        return true;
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
    public boolean isNeedActivityTitle() {
        return false;
    }
}
