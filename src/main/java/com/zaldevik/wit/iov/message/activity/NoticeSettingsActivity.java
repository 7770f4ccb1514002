/*
 * Hosts the notification settings page at "/message/notice_settings" with the title "通知设置",
 * NoticeSettingsView as its content and a white window background from app_all_white. All
 * behaviour beyond these three settings lives in the view and the base class.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.NoticeSettingsView;

@Route(path = "/message/notice_settings")
public class NoticeSettingsActivity extends WitBaseActivity<NoticeSettingsView> {
    @Override
    public Class<NoticeSettingsView> createView() {
        return NoticeSettingsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "通知设置";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
