/*
 * The car condition query screen, routed at /car/state_query. It hosts CarStateQueryView under a
 * fixed title.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarStateQueryView;

/**
 * 车况查询页
 */
@Route(path = "/car/state_query")
public class CarStateQueryActivity extends WitBaseActivity<CarStateQueryView> {
    /**
     * Uses the same background shape as the car health screen.
     */
    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.drawable.shape_car_state_query_bg);
    }
    @Override
    public Class<CarStateQueryView> createView() {
        return CarStateQueryView.class;
    }
   @Override
    public String getActivityTitle() {
        return "车况查询";
    }

}
