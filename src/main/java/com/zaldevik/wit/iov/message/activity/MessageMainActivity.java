/*
 * Hosts the message main page at "/message/message_main" with the title "我的消息", a toolbar tinted
 * app_text_hint_333 and a white window background. It matches MessageCenterActivity in all three
 * and differs only in the view class it supplies.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MessageMainView;

@Route(path = "/message/message_main")
public class MessageMainActivity extends WitBaseActivity<MessageMainView> {
    @Override
    public Class<MessageMainView> createView() {
        return MessageMainView.class;
    }

    @Override
    public String getActivityTitle() {
        return "我的消息";
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar){
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
