/*
 * Hosts the cold chain monitoring screen at /car/cold_chain_monitor on a plain white window, with
 * ColdChainMonitorView supplying the content. Its toolbar uses a dark title colour and carries an
 * over-temperature alarm menu entry. That entry routes to /car/cold_chain_over_alarm_record, the
 * path declared by ColdChainOverAlarmRecordActivity.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainMonitorView;

/**
 * 冷链监控
 */
@Route(path = "/car/cold_chain_monitor")
public class ColdChainMonitorActivity extends WitBaseActivity<ColdChainMonitorView> {

    @Override
    public Class<ColdChainMonitorView> createView() {
        return ColdChainMonitorView.class;
    }

    @Override
    public String getActivityTitle() {
        return "冷链监控";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        // The base toolbar setup runs even when the toolbar is null; only the colour and menu
        // steps are skipped then.
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        // 设置 Toolbar 标题颜色
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // 设置 Menu
        iovToolbar.setMenu("超温报警", v -> {
            RouterUtils.navigation("/car/cold_chain_over_alarm_record");
        });
    }
}
