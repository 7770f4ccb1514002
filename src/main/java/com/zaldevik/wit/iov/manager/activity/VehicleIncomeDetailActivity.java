/*
 * Shows one income record's detail at /manager/vehicle_income_detail and adds an 编辑 (edit) menu to
 * the toolbar. The menu reads the record's date and plate from the view and starts
 * VehicleIncomeEditActivity with them as the income_date and plate extras.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeDetailView;

/**
 * 收入详情界面
 */
@Route(path = "/manager/vehicle_income_detail")
public class VehicleIncomeDetailActivity extends WitBaseActivity<VehicleIncomeDetailView> {
    @Override
    public Class<VehicleIncomeDetailView> createView() {
        return VehicleIncomeDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "收入详情";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if(iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            iovToolbar.setMenuText("编辑");
            iovToolbar.setMenuClickListener(v -> onMenuClick(v));
        }
    }

    private void onMenuClick(View v) {
        // With no view there is nothing to read the date or plate from, so the tap does nothing.
        if(mBaseIovView == null){
            return;
        }
        String incomeDate = ((VehicleIncomeDetailView)mBaseIovView).getEditIncomeDate();
        String plate = mBaseIovView.getEditPlate();
        // Both values must be non-empty. If either is null or empty the edit screen is not opened;
        // for example, a record with a date but an empty plate is ignored.
        if(TextUtils.isEmpty(incomeDate) || TextUtils.isEmpty(plate)){
            return;
        }
        Intent intent = new Intent(this, VehicleIncomeEditActivity.class);
        intent.putExtra("income_date", incomeDate);
        intent.putExtra("plate", plate);
        startActivity(intent);
    }
}
