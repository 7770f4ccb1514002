/*
 * Shows the energy trend (能耗趋势) for one vehicle at route /manager/vehicle_energy_trend, with
 * EnergyTrendView as its content on a white window. The caller identifies the vehicle through the
 * car_plate_no and car_vin intent extras. Both extras are read to build the title, so the vehicle
 * is named in the toolbar.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.EnergyTrendView;

/**
 * description  :  能耗趋势
 */
@Route(path = "/manager/vehicle_energy_trend")
public class EnergyTrendActivity extends WitBaseActivity<EnergyTrendView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public String getActivityTitle() {
        // VehicleUtils.getCarNumber receives the plate and VIN, and 能耗趋势 is appended to its
        // result. getStringExtra gives null for an extra the caller did not put.
        return VehicleUtils.getCarNumber(getIntent().getStringExtra("car_plate_no"), getIntent().getStringExtra("car_vin")) + "能耗趋势";
    }

    @Override
    public Class<EnergyTrendView> createView() {
        return EnergyTrendView.class;
    }


}
