/*
 * In-transit screen at ARouter path /insider/insider_logistics_shipment_transit, built on
 * WitBaseActivity. It hosts LogisticsShipmentListView under a fixed title, with a white window
 * background and a recoloured toolbar.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.LogisticsShipmentListView;

/**
 * 物流发运-在途运输
 * */
@Route(path = "/insider/insider_logistics_shipment_transit")
public class LogisticsShipmentTransitActivity extends WitBaseActivity<LogisticsShipmentListView> {
    @Override
    public Class<LogisticsShipmentListView> createView() {
        return LogisticsShipmentListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "在途运输";
    }

    @Override
    public Drawable getWindowBackground() {
        // This uses R.color.white, while the shipment home, delivery and shipment start screens
        // use app_all_white.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // The tint needs a toolbar; a null one leaves only the base setup in place.
        if (iovToolbar != null) {
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
