/*
 * Screen at route "/car/driving_history" that hosts DrivingHistoryView on a white window
 * background under a fixed history-trips title. It is the screen the driving-data screen's history
 * menu opens.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingHistoryView;

/**
 * function：历史行程
 */
@Route(path = "/car/driving_history")
public class DrivingHistoryActivity extends WitBaseActivity<DrivingHistoryView> {

    @Override
    public Class<DrivingHistoryView> createView() {
        return DrivingHistoryView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        return "历史行程";
    }
}
