/*
 * Routed service activity detail screen on WitBaseActivity. It supplies its view class, a fixed
 * title, a plain white window background and a toolbar that is recolored after the base setup.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderActivityDetailView;

@Route(path = "/insider/insider_work_order_activity_detail")
public class WorkOrderActivityDetailActivity extends WitBaseActivity<WorkOrderActivityDetailView> {
    @Override
    public Class<WorkOrderActivityDetailView> createView() {
        return WorkOrderActivityDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "服务活动详情";
    }

    @Override
    public Drawable getWindowBackground() {
        // A new ColorDrawable is built from the white color resource on each call, so the window
        // behind the view is painted solid white.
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
