/*
 * Phone-number screen, opened by its route path. It has an empty title, PhoneView as its content,
 * both overlay hooks on and the white login image as its background.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.PhoneView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

@Route(path = "/account/account_path_phone")
public class PhoneActivity extends WitBaseActivity<PhoneView> {

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<PhoneView> createView() {
        return PhoneView.class;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public Drawable getWindowBackground() {
        // It uses the same image background as the password and verification-code pages.
        return ResourcesUtils.getDrawable(R.mipmap.login_bg_white);
    }
}
