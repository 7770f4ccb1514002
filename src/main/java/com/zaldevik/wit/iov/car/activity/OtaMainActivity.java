/*
 * Declares the main OTA upgrade screen at route /car/car_ota_main, drawn with OtaMainView on a
 * white window; unlike the list screen, it keeps the base toolbar styling.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OtaMainView;

/**
 * <p>Description  : OtaMainActivity.</p>
 */
@Route(path="/car/car_ota_main")
public class OtaMainActivity extends WitBaseActivity<OtaMainView> {

    @Override
    public Class<OtaMainView> createView() {
        return OtaMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "OTA升级";
    }

    @Override
    public Drawable getWindowBackground() {
        // The white background comes from app_all_white through ResourcesUtils.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

}
