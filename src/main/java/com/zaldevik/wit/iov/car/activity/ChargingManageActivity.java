/*
 * Screen routed at /car/charging_manage that renders ChargingManageView under the title 充电管理 on a
 * white background. It runs the base toolbar setup first, then recolors the toolbar with
 * app_text_hint_333, and adds no menu.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ChargingManageView;

@Route(path = "/car/charging_manage")
public class ChargingManageActivity extends WitBaseActivity<ChargingManageView> {

    @Override
    public Class<ChargingManageView> createView() {
        return ChargingManageView.class;
    }

    @Override
    public String getActivityTitle() {
        return "充电管理";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (toolbar != null) {
            // Skipped when the base class passes no toolbar, so a null toolbar does not throw.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
