/*
 * The driving ranking screen, routed at /car/car_path_driving_board. It only names
 * DrivingBoardView as its view and gives a fixed title.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.DrivingBoardView;

/**
 * 驾驶排行页
 */
@Route(path = "/car/car_path_driving_board")
public class DrivingBoardActivity extends WitBaseActivity<DrivingBoardView> {

    @Override
    public Class<DrivingBoardView> createView() {
        return DrivingBoardView.class;

    }

    @Override
    public String getActivityTitle() {
        return "驾驶排行";
    }
}
