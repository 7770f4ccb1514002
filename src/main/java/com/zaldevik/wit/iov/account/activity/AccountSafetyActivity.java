/*
 * Account and security screen, opened by its route path, with a fixed title and AccountSafetyView
 * as its content.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.AccountSafetyView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

@Route(path = "/account/path_account_safety")
public class AccountSafetyActivity extends WitBaseActivity<AccountSafetyView> {
    @Override
    public String getActivityTitle() {
        return "账号及安全";
    }

    @Override
    public Class<AccountSafetyView> createView() {
        return AccountSafetyView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background is a solid color taken from the app_all_white color resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
