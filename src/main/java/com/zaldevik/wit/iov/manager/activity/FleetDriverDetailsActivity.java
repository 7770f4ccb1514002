/*
 * Sets up the driver-details screen, reachable by its router path, on top of the shared base
 * activity. Each override gives the base one setting: the view class to build, a fixed title, a
 * dark toolbar tint and a white window background.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.FleetDriverDetailsView;

@Route(path = "/manager/fleet_driver_details")
public class FleetDriverDetailsActivity extends WitBaseActivity<FleetDriverDetailsView> {
    @Override
    public Class<FleetDriverDetailsView> createView() {
        return FleetDriverDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "司机详情";
    }
    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // super is called first even when the toolbar is null; this guard then skips only the
        // tint, which would throw on a null toolbar.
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
