/*
 * Routed track playback screen that shows VehicleTravelledDetailsView under a fixed title and
 * recolors the toolbar after the base setup. The activity itself reads no intent extras.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleTravelledDetailsView;

@Route(path = "/insider/insider_vehicle_travelled_back")
public class VehicleTravelledDetailsActivity extends BaseIovActivity<VehicleTravelledDetailsView> {
    @Override
    public Class<VehicleTravelledDetailsView> createView() {
        return VehicleTravelledDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "轨迹回放";
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        // The base setup runs first so that the color set below is applied on top of it rather
        // than replaced by it.
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
