/*
 * Shell for the fault statistics screen (故障统计) at route /manager/fault_statistics.
 * FaultStatisticsView supplies the content, and the activity only sets a white window, the toolbar
 * colour and a fixed title.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.FaultStatisticsView;

@Route(path = "/manager/fault_statistics")
public class FaultStatisticsActivity extends WitBaseActivity<FaultStatisticsView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        // The base setup runs before the colour is set, so this colour is the one left on the
        // toolbar.
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public String getActivityTitle() {
        return "故障统计";
    }

    @Override
    public Class<FaultStatisticsView> createView() {
        return FaultStatisticsView.class;
    }


}
