/*
 * Declares the rescue details screen at route /car/rescue_details with overlaid status and action
 * bars, and a toolbar tinted white over the content.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.RescueDetailsView;

/**
 * <p>Description  : RescueDetailsActivity.</p>
 */
@Route(path="/car/rescue_details")
public class RescueDetailsActivity extends WitBaseActivity<RescueDetailsView> {

    @Override
    public Class<RescueDetailsView> createView() {
        return RescueDetailsView.class;
    }

    @Override
    public boolean isActionBarOverlay() {
        // The action bar is overlaid, so the content extends beneath the toolbar.
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "救援详情";
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (toolbar != null) {
            // Tinted white rather than the dark tint used on the OTA list screen, which suits
            // content drawn behind the bar.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
        }
    }
}
