/*
 * Shell for the energy consumption monitoring screen (能耗监控) at route /manager/energy_monitor, with
 * EnergyMonitorView as its content on a white window. The toolbar carries a 能耗报告 text menu that
 * opens the energy report screen by route path, so this screen links forward to EnergyRankActivity
 * without referring to its class.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.EnergyMonitorView;

/**
 * description  :  能耗监控
 */
@Route(path = "/manager/energy_monitor")
public class EnergyMonitorActivity extends WitBaseActivity<EnergyMonitorView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // The path /manager/energy_rank matches the @Route of EnergyRankActivity. If either
            // string changes, the other must change too, or the tap will no longer reach that
            // screen.
            toolbar.setMenu("能耗报告", view ->
                    //能耗报告
                    RouterUtils.navigation("/manager/energy_rank"));
        }
    }

    @Override
    public String getActivityTitle() {
        return "能耗监控";
    }

    @Override
    public Class<EnergyMonitorView> createView() {
        return EnergyMonitorView.class;
    }
}
