/*
 * Shows one message's details at "/message/message_details" on a white window background, with a
 * title taken from the launching intent.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MessageDetailsView;

@Route(path = "/message/message_details")
public class MessageDetailsActivity extends WitBaseActivity<MessageDetailsView> {
    @Override
    public Class<MessageDetailsView> createView() {
        return MessageDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        String messageType = "";
        if(getIntent() != null){
            messageType = getIntent().getStringExtra("message_type_title_key");
        }

        return TextUtils.isEmpty(messageType) ? "消息详情" : messageType;
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
