/*
 * Routed trend screen for one data item whose title comes from the shared LatestConditionHolder
 * instance, not from the intent. Whatever code fills that holder must do so before this activity
 * builds its title, or the default title is used.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleStatusTrendView;

import app.insider.util.LatestConditionHolder;

@Route(path = "/insider/insider_vehicle_status_trend")
public class VehicleStatusTrendActivity extends BaseIovActivity<VehicleStatusTrendView> {
    @Override
    public Class<VehicleStatusTrendView> createView() {
        return VehicleStatusTrendView.class;
    }

    @Override
    public String getActivityTitle() {
        LatestConditionHolder holder = LatestConditionHolder.getInstance();
        // TextUtils.isEmpty is true for both a null and an empty name, so either case, or a null
        // holder, yields the fixed default title.
        return (holder == null || TextUtils.isEmpty(holder.name)) ? "数据项" : holder.name;
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
