/*
 * Shell for the fleet details screen (车队详情) at route /manager/fleet_details. FleetDetailsView
 * supplies the content. The activity sets the window from the white colour resource, plus the
 * toolbar colour and a fixed title.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.FleetDetailsView;

@Route(path = "/manager/fleet_details")
public class FleetDetailsActivity extends WitBaseActivity<FleetDetailsView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            // The toolbar uses the same app_text_hint_333 colour as the other manager screens.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public String getActivityTitle() {
        return "车队详情";
    }

    @Override
    public Class<FleetDetailsView> createView() {
        return FleetDetailsView.class;
    }


}
