/*
 * Set-password screen, opened by its route path. It has an empty title, SetPassWordView as its
 * content, and the white login image as its background.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.SetPassWordView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

@Route(path = "/account/PATH_SET_PASSWORD")
public class SetPassWordActivity extends WitBaseActivity<SetPassWordView> {
    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<SetPassWordView> createView() {
        return SetPassWordView.class;
    }

    @Override
    public boolean isActionBarOverlay() {
        // Both overlay hooks return true, as on the phone and verification-code pages.
        return true;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.mipmap.login_bg_white);
    }
}
