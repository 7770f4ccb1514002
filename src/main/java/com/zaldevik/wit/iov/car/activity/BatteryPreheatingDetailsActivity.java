/*
 * Screen routed at /car/battery_preheating_details that renders BatteryPreheatingDetailsView under
 * the title 电池预热 on a white background. BatteryPreheatingListActivity's 新增 menu opens it with
 * battery_preheating_type set to 1.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BatteryPreheatingDetailsView;

@Route(path = "/car/battery_preheating_details")
public class BatteryPreheatingDetailsActivity extends WitBaseActivity<BatteryPreheatingDetailsView> {
    @Override
    public Class<BatteryPreheatingDetailsView> createView() {
        return BatteryPreheatingDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "电池预热";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
