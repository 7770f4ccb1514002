/*
 * Declares the OTA vehicle list screen for the router and gives the base activity its view class,
 * title and white background. initTitle is not overridden, so the toolbar keeps the base
 * activity's default color.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.OtaVehicleListView;

@Route(path = "/manager/ota_vehicle_list")
public class OtaVehicleListActivity extends WitBaseActivity<OtaVehicleListView> {
    @Override
    public Class<OtaVehicleListView> createView() {
        return OtaVehicleListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "OTA升级车辆";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }
}
