/*
 * Declares the vehicle details screen at route /car/vehicle_details with no title, overlaid status
 * and action bars, and a window filled with the car_image_bg color.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.VehicleDetailsView;

/**
 * <p>Description  : VehicleDetailsActivity.</p>
 */
@Route(path="/car/vehicle_details")
public class VehicleDetailsActivity extends WitBaseActivity<VehicleDetailsView> {
    @Override
    public Class<VehicleDetailsView> createView() {
        return VehicleDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isNoTitle() {
        return true;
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
    public Drawable getWindowBackground() {
        // Fills the window with car_image_bg rather than white, and that color shows through the
        // overlaid bars.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.car_image_bg));
    }
}
