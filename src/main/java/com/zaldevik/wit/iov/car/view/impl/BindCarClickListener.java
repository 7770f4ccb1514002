/*
 * Click handler for the index overlay's bind button: it routes to the create-vehicle page only
 * when LoginManager's checkAndStartLogin returns true, and otherwise does nothing further.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;

public class BindCarClickListener implements View.OnClickListener {
    private final VehicleMainView mainView;

    public BindCarClickListener(VehicleMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onClick(View v) {
        if (LoginManager.getInstance().checkAndStartLogin()) {
            RouterUtils.navigation("/car/car_bind_car"); //跳到创建车界面
        }
    }
}
