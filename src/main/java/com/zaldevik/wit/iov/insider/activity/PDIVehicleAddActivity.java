/*
 * Registers the route that the vehicle list's "add vehicle" menu opens. It returns the add-vehicle
 * view class, a fixed title, and tints the toolbar with the shared hint colour.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDIVehicleAddView;

@Route(path = "/insider/insider_pdi_vehicle_add")
public class PDIVehicleAddActivity extends BaseIovActivity<PDIVehicleAddView> {
    @Override
    public Class<PDIVehicleAddView> createView() {
        return PDIVehicleAddView.class;
    }

    @Override
    public String getActivityTitle() {
        return "添加PDI检查车辆";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        // Only the tint depends on a non-null toolbar; super.initTitle has already run regardless.
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
