/*
 * Declares the OTA update screen at route /car/car_ota_update; its window background is a drawable
 * resource rather than a flat color.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OtaUpdateView;

@Route(path="/car/car_ota_update")
public class OtaUpdateActivity extends WitBaseActivity<OtaUpdateView> {

    @Override
    public Class<OtaUpdateView> createView() {
        return OtaUpdateView.class;
    }

    @Override
    public String getActivityTitle() {
        // A single space rather than an empty string, so the title is blank but not empty.
        return " ";
    }

    @Override
    public Drawable getWindowBackground() {
        // Loaded from the shape_car_state_query_bg drawable through ResourcesUtils.
        return ResourcesUtils.getDrawable(R.drawable.shape_car_state_query_bg);
    }
}
