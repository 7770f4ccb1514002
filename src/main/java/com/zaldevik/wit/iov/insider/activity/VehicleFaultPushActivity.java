/*
 * Hosts the fault push view under its router path, with a fixed title and a toolbar tinted in the
 * shared hint text colour.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleFaultPushView;

@Route(path = "/insider/insider_vehicle_fault_push")
public class VehicleFaultPushActivity extends BaseIovActivity<VehicleFaultPushView> {

    @Override
    public Class<VehicleFaultPushView> createView() {
        return VehicleFaultPushView.class;
    }

    @Override
    public String getActivityTitle() {
        return "故障推送";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        // The guard keeps the tint from running on a null toolbar after the base setup.
        if (mBaseIovToolbar != null) {
            mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

}
