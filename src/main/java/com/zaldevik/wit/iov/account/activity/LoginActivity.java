/*
 * Login screen, opened by its route path, with LoginView as its content and the blue login image
 * as its background.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.LoginView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 登录页
 */
@Route(path = "/account/account_login_activity")
public class LoginActivity extends WitBaseActivity<LoginView> {

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<LoginView> createView() {
        return LoginView.class;
    }

    @Override
    public boolean isNeedActivityTitle() {
        // This is the only account activity here that turns off the activity title through
        // isNeedActivityTitle.
        return false;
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
        // The blue login image sets this page apart from the other login-style pages, which use
        // the white one.
        return ResourcesUtils.getDrawable(R.mipmap.login_bg_blue);
    }
}
