/*
 * Car-owner college page: it wires CarOwnerCollegeView in as the content and gives it a fixed
 * title and a white window, leaving loading and display to the view.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.CarOwnerCollegeView;

/**
 * Callers open this page by this route path rather than by class, so renaming the path breaks
 * them.
 */
@Route(path = "/message/car_owner_college")
public class CarOwnerCollegeActivity extends WitBaseActivity<CarOwnerCollegeView> {
    @Override
    public Class<CarOwnerCollegeView> createView() {
        return CarOwnerCollegeView.class;
    }
    @Override
    public String getActivityTitle() {
        return "车主学院";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
