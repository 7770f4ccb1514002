/*
 * Tip screen shown after the phone number is changed. It has an empty title, ChangePhoneTipView as
 * its content, and the white login image as its background.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.ChangePhoneTipView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 修改完手机号，提示页
 */
@Route(path = "/account/CHANGE_PHONE_TIP")
public class ChangePhoneTipActivity extends WitBaseActivity<ChangePhoneTipView> {
    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<ChangePhoneTipView> createView() {
        return ChangePhoneTipView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The background is an image resource, as on the other login-style pages here, not a plain
        // color.
        return ResourcesUtils.getDrawable(R.mipmap.login_bg_white);
    }

    @Override
    public boolean isActionBarOverlay() {
        // Both overlay hooks return true, as in the other empty-title account pages.
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }
}
