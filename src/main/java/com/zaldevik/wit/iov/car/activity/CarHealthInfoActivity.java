/*
 * The car health screen, routed at /car/car_health_info. It hosts CarHealthInfoView under a fixed
 * title.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarHealthInfoView;

/**
 * 车辆健康页
 */
@Route(path = "/car/car_health_info")
public class CarHealthInfoActivity extends WitBaseActivity<CarHealthInfoView> {

    /**
     * Uses the same background drawable as CarStateQueryActivity, so the two screens look alike.
     */
    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.drawable.shape_car_state_query_bg);
    }

    @Override
    public Class<CarHealthInfoView> createView() {
        return CarHealthInfoView.class;
    }
    @Override
    public String getActivityTitle() {
        return "车辆健康";
    }
}
