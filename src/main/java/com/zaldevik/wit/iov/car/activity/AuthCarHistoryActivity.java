/*
 * Screen routed at /car/auth_car_history that renders AuthCarHistoryView under the fixed title
 * 授权历史. AuthCarInfoActivity's toolbar menu opens this route.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AuthCarHistoryView;

@Route(path = "/car/auth_car_history")
public class AuthCarHistoryActivity extends WitBaseActivity<AuthCarHistoryView> {
    @Override
    public Class<AuthCarHistoryView> createView() {
        return AuthCarHistoryView.class;
    }

    @Override
    public String getActivityTitle() {
        return "授权历史";
    }

    @Override
    public Drawable getWindowBackground() {
        // Resolves the app_all_white color resource and wraps it in a new ColorDrawable each time
        // the base class asks for the background.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
