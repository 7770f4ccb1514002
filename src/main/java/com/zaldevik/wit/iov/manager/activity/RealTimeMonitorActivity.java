/*
 * Configures the real-time monitoring screen with its router path, the view class the base
 * activity builds, a fixed title, a white window background and a dark toolbar tint.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.RealTimeMonitorView;

/**
 * 实时监控
 */
@Route(path = "/manager/real_time_monitor")
public class RealTimeMonitorActivity extends WitBaseActivity<RealTimeMonitorView> {
    @Override
    public Class<RealTimeMonitorView> createView() {
        return RealTimeMonitorView.class;
    }

    @Override
    public String getActivityTitle() {
        return "实时监控";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // super runs before this guard so the base title setup is never skipped; only the tint
        // needs a non-null toolbar.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));

    }
}
