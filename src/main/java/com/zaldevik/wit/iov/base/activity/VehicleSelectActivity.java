/*
 * Routable screen that hosts VehicleSelectView full-bleed: no title and no activity title, with
 * both the status bar and the action bar overlaying the content, over a plain white window.
 */
package com.zaldevik.wit.iov.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.view.VehicleSelectView;

@Route(path = "/common/vehicle_select")
public class VehicleSelectActivity extends WitBaseActivity<VehicleSelectView> {

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Drawable getWindowBackground() {
        // A solid white background built from the app color resource, created fresh on each call.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isNoTitle() {
        // Together with the overlay flags above, this leaves the view to draw the whole screen,
        // including any header of its own.
        return true;
    }

    @Override
    public Class<VehicleSelectView> createView() {
        return VehicleSelectView.class;
    }
}
