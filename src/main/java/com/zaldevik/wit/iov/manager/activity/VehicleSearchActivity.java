/*
 * Hosts the vehicle search screen at /manager/vehicle_search, with VehicleSearchView as its
 * content and a solid white background. Unlike the other manager screens, it switches off the
 * standard title. It overlays the action bar and status bar, reports that no activity title is
 * needed, sets isNoTitle to true and returns an empty title string.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleSearchView;

/**
 * 搜索界面
 */
@Route(path = "/manager/vehicle_search")
public class VehicleSearchActivity extends WitBaseActivity<VehicleSearchView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<VehicleSearchView> createView() {
        return VehicleSearchView.class;
    }
}
