/*
 * Registers the charging record screen under the router path /manager/charging_record and plugs
 * VehicleChargingRecordView into the WitBaseActivity shell, which is given that view's class
 * through createView. The activity itself only adds a fixed toolbar title and a solid white window
 * background taken from the app_all_white colour resource.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleChargingRecordView;

/**
 * 充电记录界面
 */
@Route(path = "/manager/charging_record")
public class VehicleChargingRecordActivity extends WitBaseActivity<VehicleChargingRecordView> {
    @Override
    public Class<VehicleChargingRecordView> createView() {
        return VehicleChargingRecordView.class;
    }

    @Override
    public String getActivityTitle() {
        return "充电记录";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
