/*
 * Hosts the engineering test screen at /car/engineering_testing, with EngineeringTestingView
 * supplying the content. The window keeps the base activity's background because no background
 * override is given.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.EngineeringTestingView;

/**
 * 冷链管理 - 工程测试
 */
@Route(path = "/car/engineering_testing")
public class EngineeringTestingActivity extends WitBaseActivity<EngineeringTestingView> {

    @Override
    public Class<EngineeringTestingView> createView() {
        return EngineeringTestingView.class;
    }

    @Override
    public String getActivityTitle() {
        return "工程测试";
    }
}
