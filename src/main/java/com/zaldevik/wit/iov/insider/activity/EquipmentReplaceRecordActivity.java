/*
 * Screen at ARouter path /insider/insider_equipment_manage that hosts EquipmentReplaceRecordView,
 * takes its title from the car_vin string extra of the launching intent and tints the toolbar with
 * app_text_hint_333.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.EquipmentReplaceRecordView;

@Route(path = "/insider/insider_equipment_manage")
public class EquipmentReplaceRecordActivity extends BaseIovActivity<EquipmentReplaceRecordView> {
    @Override
    public Class<EquipmentReplaceRecordView> createView() {
        return EquipmentReplaceRecordView.class;
    }

    @Override
    public String getActivityTitle() {
        // Read from the launching intent on each call; this returns null when the car_vin extra
        // was not supplied.
        return getIntent().getStringExtra("car_vin");
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar != null) {
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
