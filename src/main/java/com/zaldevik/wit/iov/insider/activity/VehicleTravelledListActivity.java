/*
 * Routed trip list screen that shows VehicleTravelledListView and titles itself with the car_vin
 * string passed in the launching intent.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleTravelledListView;

@Route(path = "/insider/insider_vehicle_travelled")
public class VehicleTravelledListActivity extends BaseIovActivity<VehicleTravelledListView> {
    @Override
    public Class<VehicleTravelledListView> createView() {
        return VehicleTravelledListView.class;
    }

    @Override
    public String getActivityTitle() {
        // getStringExtra gives null when the launching intent has no car_vin extra, so in that
        // case null is what the base activity receives as the title.
        return getIntent().getStringExtra("car_vin");
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
