/*
 * Declares the vehicle authorization screen for the router. Its overrides give the base activity
 * the view class, a fixed title, a white window background and the dark toolbar tint.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.VehicleAuthMainView;

/**
 * 车辆授权
 */
@Route(path = "/manager/vehicle_authorization")
public class VehicleAuthMainActivity extends WitBaseActivity<VehicleAuthMainView> {
    @Override
    public Class<VehicleAuthMainView> createView() {
        return VehicleAuthMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆授权";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // The guard follows super so the base setup is never skipped; the tint below needs a
        // non-null toolbar or it would throw.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));

    }
}
