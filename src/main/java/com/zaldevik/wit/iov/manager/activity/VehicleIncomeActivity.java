/*
 * Shows the income management screen at /manager/vehicle_income and adds a 报表 (report) menu to the
 * toolbar. Tapping the menu reads the current filter parameters from VehicleIncomeView and routes
 * to /manager/vehicle_income_report with them. That way the report screen receives the filters
 * that are active here at the moment of the tap.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeView;

/**
 * 车辆收入Activity
 */
@Route(path = "/manager/vehicle_income")
public class VehicleIncomeActivity extends WitBaseActivity<VehicleIncomeView> {
    @Override
    public Class<VehicleIncomeView> createView() {
        return VehicleIncomeView.class;
    }

    @Override
    public String getActivityTitle() {
        return "收入管理";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar){
        // super.initTitle runs before the colour, menu text and listener are set, so these
        // settings are applied on top of the base toolbar setup.
        super.initTitle(iovToolbar);
        if(iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            iovToolbar.setMenuText("报表");
            iovToolbar.setMenuClickListener(v -> onMenuClick(v));
        }
    }

    private void onMenuClick(View view){
        // If the view has not been created there are no filter parameters to read, so the tap is
        // ignored and no navigation happens.
        if(mBaseIovView != null){
            RouterUtils.navigation("/manager/vehicle_income_report", ((VehicleIncomeView)mBaseIovView).getCurrentFilterParams());
        }
    }
}
