/*
 * Shipment start screen at ARouter path /insider/insider_logistics_vehicle_shipment, built on
 * WitBaseActivity. It hosts LogisticsVehicleShipmentView under a fixed title, sets an
 * app_all_white window background and recolours the toolbar, matching the delivery screen.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.LogisticsVehicleShipmentView;

/**
 * 物流起运
 * */
@Route(path = "/insider/insider_logistics_vehicle_shipment")
public class LogisticsVehicleShipmentActivity extends WitBaseActivity<LogisticsVehicleShipmentView> {
    @Override
    public Class<LogisticsVehicleShipmentView> createView() {
        return LogisticsVehicleShipmentView.class;
    }

    @Override
    public String getActivityTitle() {
        return "物流起运";
    }

    @Override
    public Drawable getWindowBackground() {
        // This is the same app_all_white background as the shipment home and delivery screens.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // A null toolbar skips only the recolour, since the super call has already run.
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
