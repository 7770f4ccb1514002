/*
 * Builds on WitBaseActivity rather than BaseIovActivity. It supplies the view class, a fixed
 * title, a plain white window background and the shared toolbar tint.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleMaintenanceView;

/**
 * 首保核销界面
 */
@Route(path = "/insider/insider_vehicle_maintenance")
public class VehicleMaintenanceActivity extends WitBaseActivity<VehicleMaintenanceView> {

    @Override
    public Class<VehicleMaintenanceView> createView() {
        return VehicleMaintenanceView.class;
    }

    @Override
    public String getActivityTitle() {
        return "首保核销";
    }

    @Override
    public Drawable getWindowBackground() {
        // The white colour resource is wrapped in a ColorDrawable because this override must
        // return a Drawable rather than a colour int.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);

        // A null toolbar skips only the tint; super.initTitle has already been called.
        if (mBaseIovToolbar != null) {
            mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

}
