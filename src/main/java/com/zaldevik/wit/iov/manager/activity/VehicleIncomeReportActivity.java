/*
 * Registers the income report screen at /manager/vehicle_income_report, which the income screen's
 * 报表 menu routes to. WitBaseActivity is given VehicleIncomeReportView through createView. This
 * subclass only adds the title 收入报表 and a window background built from the white colour resource.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeReportView;

/**
 * 收入报表界面
 */
@Route(path = "/manager/vehicle_income_report")
public class VehicleIncomeReportActivity extends WitBaseActivity<VehicleIncomeReportView> {
    @Override
    public Class<VehicleIncomeReportView> createView() {
        return VehicleIncomeReportView.class;
    }

    @Override
    public String getActivityTitle() {
        return "收入报表";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }
}
