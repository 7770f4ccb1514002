/*
 * Screen routed at /car/auth_car that renders AuthCarInfoView on a white background under the
 * title 授权分享. After the base toolbar setup, it adds a text menu that opens the authorization
 * history screen. The menu passes along the vehicle identifier this screen was started with.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AuthCarInfoView;

@Route(path = "/car/auth_car")
public class AuthCarInfoActivity extends WitBaseActivity<AuthCarInfoView> {
    @Override
    public Class<AuthCarInfoView> createView() {
        return AuthCarInfoView.class;
    }

    @Override
    public String getActivityTitle() {
        return "授权分享";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        // Runs the base toolbar setup first, then adds the menu on top of it.
        super.initTitle(toolbar);
        // The base class may pass a null toolbar. In that case no menu is added.
        if (toolbar != null) {
            // Click handling is guarded against repeated taps by SingleClickAspect
            toolbar.setMenu("授权历史", v -> {
                // Reads the car_vin extra from this activity's intent and forwards it under the
                // same key. If the extra is absent, getStringExtra returns null and null is what
                // gets forwarded.
                RouterUtils.navigation("/car/auth_car_history",
                        "car_vin",
                        getIntent().getStringExtra("car_vin"));
            });
        }
    }
}
