/*
 * Registers a routed screen that shows VehicleStatusMainView under a fixed title. The base
 * activity takes the view class from createView and the title text from getActivityTitle.
 * initTitle keeps the base toolbar setup and then recolors the toolbar, but only when a toolbar is
 * given.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleStatusMainView;

@Route(path = "/insider/insider_vehicle_status")
public class VehicleStatusMainActivity extends BaseIovActivity<VehicleStatusMainView> {
    @Override
    public Class<VehicleStatusMainView> createView() {
        return VehicleStatusMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆状态";
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
