/*
 * Shell for the fault detail screen (故障详情) at route /manager/fault_statistics_detail, with
 * FaultStatisticsDetailView as its content. The activity itself sets only a white window
 * background, the toolbar colour and a fixed title, and reads no extras.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.FaultStatisticsDetailView;

@Route(path = "/manager/fault_statistics_detail")
public class FaultStatisticsDetailActivity extends WitBaseActivity<FaultStatisticsDetailView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public String getActivityTitle() {
        return "故障详情";
    }

    @Override
    public Class<FaultStatisticsDetailView> createView() {
        // Any data the detail view needs is not read in this activity, so it has to be obtained
        // inside FaultStatisticsDetailView itself.
        return FaultStatisticsDetailView.class;
    }


}
