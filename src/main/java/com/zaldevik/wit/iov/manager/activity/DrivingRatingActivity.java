/*
 * Hosts the driving rating ranking screen with no standard title bar. DrivingRatingView is the
 * content, the title string is empty, and isNoTitle and isNeedActivityTitle turn the title off.
 * The action bar and status bar overlay flags let the view draw under those bars.
 */
package com.zaldevik.wit.iov.manager.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.DrivingRatingView;

@Route(path = "/manager/driving_rating_ranking")
public class DrivingRatingActivity extends WitBaseActivity<DrivingRatingView> {

    @Override
    public Class<DrivingRatingView> createView() {
        return DrivingRatingView.class;
    }

    @Override
    public String getActivityTitle() {
        // An empty title, since no title is shown on this screen.
        return "";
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
    public boolean isNoTitle() {
        return true;
    }

}
