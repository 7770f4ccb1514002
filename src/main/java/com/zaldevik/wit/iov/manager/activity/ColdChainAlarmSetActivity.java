/*
 * Activity at /manager/cold_chain_alarm_set that hosts ColdChainAlarmSetView with the title 超温设置
 * and a white window, and recolours its toolbar after the base setup.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ColdChainAlarmSetView;

@Route(path = "/manager/cold_chain_alarm_set")
public class ColdChainAlarmSetActivity extends WitBaseActivity<ColdChainAlarmSetView> {

    @Override
    public Class<ColdChainAlarmSetView> createView() {
        return ColdChainAlarmSetView.class;
    }

    @Override
    public String getActivityTitle() {
        return "超温设置";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar title) {
        // super.initTitle runs first, so its toolbar styling is then overridden by the
        // app_text_hint_333 colour; a null toolbar is left untouched.
        super.initTitle(title);
        if (title != null) {
            title.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
