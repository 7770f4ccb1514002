/*
 * Screen routed at /car/car_details that renders CarDetailsView. It has no activity title, sets
 * isNoTitle, and lets the action bar and status bar overlay the content. These are the same
 * overrides AirConditionerActivity uses.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.CarDetailsView;

@Route(path = "/car/car_details")
public class CarDetailsActivity extends WitBaseActivity<CarDetailsView> {
    @Override
    public Class<CarDetailsView> createView() {
        return CarDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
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
    public boolean isNoTitle() {
        return true;
    }
}
