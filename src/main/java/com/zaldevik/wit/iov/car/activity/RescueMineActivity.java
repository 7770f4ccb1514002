/*
 * The my-rescue screen, routed at /car/rescue_mine. It hosts RescueMinesView on a white background
 * under a fixed title.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.RescueMinesView;

/**
 * 我的救援页
 */
@Route(path = "/car/rescue_mine")
public class RescueMineActivity extends WitBaseActivity<RescueMinesView> {

    /**
     * Builds a plain colour drawable from the app's white colour resource, the same way the
     * inspection and driving track screens do.
     */
    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public Class<RescueMinesView> createView() {
        return RescueMinesView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的救援";
    }
}
