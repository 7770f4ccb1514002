/*
 * Change-password screen, opened by its route path. It shows a fixed title and uses
 * ReSetPassWordView as its content.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.ReSetPassWordView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 修改密码信息
 */
@Route(path = "/account/re_set_password")
public class ChangePasswordActivity extends WitBaseActivity<ReSetPassWordView> {
    @Override
    public String getActivityTitle() {
        return "修改密码";
    }

    @Override
    public Class<ReSetPassWordView> createView() {
        return ReSetPassWordView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background is a solid color taken from the app_all_white resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
