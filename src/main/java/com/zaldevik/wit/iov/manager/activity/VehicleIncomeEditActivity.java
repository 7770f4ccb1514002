/*
 * Hosts the income editing screen at /manager/vehicle_income_edit with VehicleIncomeEditView as
 * its content, and extends BaseIovActivity directly rather than WitBaseActivity. The toolbar gets
 * the dark text colour and a 放弃 (discard) menu. That menu only calls finish, so it closes the
 * screen without any step of its own to keep edits.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeEditView;

/**
 * 收入编辑 Activity
 */
@Route(path = "/manager/vehicle_income_edit")
public class VehicleIncomeEditActivity extends BaseIovActivity<VehicleIncomeEditView> {

    @Override
    public Class<VehicleIncomeEditView> createView() {
        return VehicleIncomeEditView.class;
    }

    @Override
    public String getActivityTitle() {
        return "收入编辑";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if(iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            iovToolbar.setMenuText("放弃");
            iovToolbar.setMenuClickListener(v -> onMenuClick(v));
        }
    }

    private void onMenuClick(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only defers to the base onCreate; this class adds no setup of its own at creation.
        super.onCreate(savedInstanceState);
    }
}
