/*
 * Routed service activity list screen on WitBaseActivity. It pairs WorkOrderActivityListView with
 * a fixed title, a solid white window background and a toolbar whose color is set after the base
 * title setup has run.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderActivityListView;

@Route(path = "/insider/insider_work_order_activity_list")
public class WorkOrderActivityListActivity extends WitBaseActivity<WorkOrderActivityListView> {
    @Override
    public Class<WorkOrderActivityListView> createView() {
        return WorkOrderActivityListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "服务活动";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        // Calling super first keeps the base toolbar setup and lets the color set below take
        // effect over it.
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
