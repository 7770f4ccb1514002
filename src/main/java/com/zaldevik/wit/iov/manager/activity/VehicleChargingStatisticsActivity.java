/*
 * Registers the charging statistics screen at /manager/charging_statistics and hands
 * VehicleChargingStatisticsView to WitBaseActivity through the class returned by createView.
 * Beyond that, this subclass only supplies the title 充电统计 (charging statistics) and a solid white
 * window background built from the app_all_white colour resource.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleChargingStatisticsView;

/**
 * 充电统计界面
 */
@Route(path = "/manager/charging_statistics")
public class VehicleChargingStatisticsActivity extends WitBaseActivity<VehicleChargingStatisticsView> {
    @Override
    public Class<VehicleChargingStatisticsView> createView() {
        return VehicleChargingStatisticsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "充电统计";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
