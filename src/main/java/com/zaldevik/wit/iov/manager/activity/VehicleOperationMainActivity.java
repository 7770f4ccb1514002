/*
 * Shows a vehicle's operation report at /manager/vehicle_operate, using VehicleOperationMainView
 * on a white background. The toolbar is recoloured with the dark text colour after the base setup.
 * The toolbar title is not fixed: it is built each time from the extras of the intent that
 * launched the activity.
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
import com.zaldevik.wit.iov.manager.view.VehicleOperationMainView;

/**
 * 车辆运营主界面
 */
@Route(path = "/manager/vehicle_operate")
public class VehicleOperationMainActivity extends WitBaseActivity<VehicleOperationMainView> {
    @Override
    public Class<VehicleOperationMainView> createView() {
        return VehicleOperationMainView.class;
    }

    @Override
    public String getActivityTitle() {
        // The title is the car number that VehicleUtils.getCarNumber derives from the car_plate_no
        // and car_vin extras, followed by 运营报告 (operation report). Either extra is null if the
        // caller did not set it.
        return VehicleUtils.getCarNumber(this.getIntent().getStringExtra("car_plate_no"), this.getIntent().getStringExtra("car_vin")) + "运营报告";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if(iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

}
