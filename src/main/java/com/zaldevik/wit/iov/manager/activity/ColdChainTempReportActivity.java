/*
 * Hosts the temperature report screen (温度报表) on a plain white window, registered with ARouter
 * under /manager/cold_chain_temp_report so that other screens can open it by path. The base
 * activity is handed ColdChainTempReportView through createView. The toolbar gets a 时间选择 text
 * menu, and a tap on it is passed to that view's time picker popup.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ColdChainTempReportView;

/**
 * description ：温度报表
 */
@Route(path = "/manager/cold_chain_temp_report")
public class ColdChainTempReportActivity extends WitBaseActivity<ColdChainTempReportView> {

    @Override
    public void initTitle(IovToolbar toolbar) {
        // Runs the base toolbar setup first, so the colour and menu set below are applied on top
        // of it.
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            toolbar.setMenu("时间选择", view -> {
                // If mBaseIovView is still null, the menu tap does nothing.
                if (mBaseIovView != null) {
                    mBaseIovView.showTimePickerPopup();
                }
            });
        }
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        return "温度报表";
    }

    @Override
    public Class<ColdChainTempReportView> createView() {
        return ColdChainTempReportView.class;
    }


}
