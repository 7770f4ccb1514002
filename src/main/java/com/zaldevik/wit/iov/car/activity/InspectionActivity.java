/*
 * The vehicle inspection screen, routed at /car/path_inspection. It hosts InspectionView on a
 * white window background under a fixed title.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.InspectionView;

/**
 * 车辆- 车辆体检页面
 */
@Route(path = "/car/path_inspection")
public class InspectionActivity extends WitBaseActivity<InspectionView> {

    /**
     * Builds a plain colour drawable from the app's white colour resource rather than loading a
     * drawable resource.
     */
    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public Class<InspectionView> createView() {
        return InspectionView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆体检";
    }
}
