/*
 * Shows the message center at "/message/message_center" with the fixed title "我的消息", a toolbar
 * tinted app_text_hint_333 and a plain white window background. MessageMainActivity uses the same
 * three settings with a different view class.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.MessageCenterView;

@Route(path = "/message/message_center")
public class MessageCenterActivity extends WitBaseActivity<MessageCenterView> {
    @Override
    public Class<MessageCenterView> createView() {
        return MessageCenterView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的消息";
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
