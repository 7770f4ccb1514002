/*
 * Registers the /car/bind_car_for_phone route for BindCarForPhoneView. It shares the 绑定车辆 title
 * with BindCarActivity, and all other hooks are left to WitBaseActivity.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.BindCarForPhoneView;

@Route(path = "/car/bind_car_for_phone")
public class BindCarForPhoneActivity extends WitBaseActivity<BindCarForPhoneView> {
    @Override
    public Class<BindCarForPhoneView> createView() {
        return BindCarForPhoneView.class;
    }

    @Override
    public String getActivityTitle() {
        return "绑定车辆";
    }
}
