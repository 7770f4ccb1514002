/*
 * Declares the group-details screen for the router and fills the base activity's hooks with the
 * view class, a fixed title, the toolbar tint and the window background. It holds no state or data
 * logic of its own.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.FleetGroupDetailsView;

@Route(path = "/manager/fleet_group_details")
public class FleetGroupDetailsActivity extends WitBaseActivity<FleetGroupDetailsView> {
    @Override
    public Class<FleetGroupDetailsView> createView() {
        return FleetGroupDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车组详情";
    }
    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }

    @Override
    public Drawable getWindowBackground() {
        // A new ColorDrawable is built on every call from the white color resource, so each caller
        // gets its own drawable rather than a shared one.
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.white));
    }
}
