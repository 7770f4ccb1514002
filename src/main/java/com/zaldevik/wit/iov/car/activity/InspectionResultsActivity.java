/*
 * The inspection results screen, routed at /car/inspection_results. It hosts InspectionResultsView
 * with the status bar and action bar lying over the content, and it colours the toolbar white.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.InspectionResultsView;

/**
 * 车辆- 体检结果页面
 */
@Route(path = "/car/inspection_results")
public class InspectionResultsActivity extends WitBaseActivity<InspectionResultsView> {

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public Class<InspectionResultsView> createView() {
        return InspectionResultsView.class;
    }

    /**
     * Lets the base class set up the toolbar first and then sets its colour to white. A null
     * toolbar is skipped, so no colour is set.
     */
    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (toolbar != null) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
        }
    }

    @Override
    public String getActivityTitle() {
        return "检测结果";
    }
}
