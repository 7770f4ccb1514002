/*
 * Shows fault alarms for one vehicle, titled with the VIN from the "car_vin" launch extra, with
 * the shared hint-colour toolbar.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleFaultAlarmView;

@Route(path = "/insider/insider_fault_alarm")
public class VehicleFaultAlarmActivity extends BaseIovActivity<VehicleFaultAlarmView> {
    @Override
    public Class<VehicleFaultAlarmView> createView() {
        return VehicleFaultAlarmView.class;
    }

    @Override
    public String getActivityTitle() {
        // The extra is taken as is, so an absent "car_vin" gives a null title.
        return getIntent().getStringExtra("car_vin");
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        if (mBaseIovToolbar != null) {
            mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
