/*
 * Routed selection screen on WitBaseActivity that shows WorkOrderSelectView, with a white window
 * background and a title chosen by the work_order_select_type extra.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderSelectView;

@Route(path = "/insider/insider_work_order_select")
public class WorkOrderSelectActivity extends WitBaseActivity<WorkOrderSelectView> {
    @Override
    public Class<WorkOrderSelectView> createView() {
        return WorkOrderSelectView.class;
    }

    @Override
    public String getActivityTitle() {
        // The extra defaults to 101, so only an explicit 100 gives the vehicle list title. A
        // missing extra, or any other value, gives the person list title.
        if (100 == getIntent().getIntExtra("work_order_select_type", 101)) {
            return "车辆列表";
        }
        return "人员列表";
    }

    @Override
    public Drawable getWindowBackground() {
        // A fresh white ColorDrawable fills the window behind the view.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
