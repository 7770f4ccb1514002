/*
 * Screen routed at /car/air_conditioner that renders AirConditionerView. It hides the activity
 * title and sets isNoTitle. It lets both the action bar and the status bar overlay the content, so
 * the view draws beneath them. CarDetailsActivity uses the same set of overrides.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.AirConditionerView;

@Route(path = "/car/air_conditioner")
public class AirConditionerActivity extends WitBaseActivity<AirConditionerView> {
    @Override
    public Class<AirConditionerView> createView() {
        return AirConditionerView.class;
    }

    @Override
    public String getActivityTitle() {
        // Returns an empty string rather than the null AddPlateActivity uses.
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
