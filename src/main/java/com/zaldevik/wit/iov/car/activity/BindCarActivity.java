/*
 * Registers the /car/car_bind_car route for BindCarView with the title 绑定车辆. Every other window
 * hook is left to WitBaseActivity.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.BindCarView;

@Route(path = "/car/car_bind_car")
public class BindCarActivity extends WitBaseActivity<BindCarView> {
    @Override
    public Class<BindCarView> createView() {
        return BindCarView.class;
    }

    @Override
    public String getActivityTitle() {
        return "绑定车辆";
    }
}
