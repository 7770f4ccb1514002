/*
 * Declares the fleet-information screen, whose router path differs from the class name, so callers
 * must navigate by that path. The overrides give the base activity the list view class, a fixed
 * title, the toolbar tint and a white background.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.FleetListView;

@Route(path = "/manager/fleet_information")
public class FleetListActivity extends WitBaseActivity<FleetListView> {
    @Override
    public Class<FleetListView> createView() {
        return FleetListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车队信息";
    }
    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // The guard comes after super, so the base title setup always runs; only the tint below
        // needs a non-null toolbar.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.white));
    }
}
