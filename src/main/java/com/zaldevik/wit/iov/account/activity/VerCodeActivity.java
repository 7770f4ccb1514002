/*
 * Verification-code screen, opened by its route path. It has an empty title, VerCodeView as its
 * content, both overlay hooks on and the white login image as its background.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

@Route(path = "/account/path_ver_code")
public class VerCodeActivity extends WitBaseActivity<VerCodeView> {
    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<VerCodeView> createView() {
        return VerCodeView.class;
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
        // It uses the same image background as the phone and set-password pages.
        return ResourcesUtils.getDrawable(R.mipmap.login_bg_white);
    }
}
