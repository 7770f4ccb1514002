/*
 * Account-management screen, opened by its route path. It has an empty title and AccountInfoView
 * as its content.
 */
package com.zaldevik.wit.iov.account.activity;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.account.view.impl.AccountInfoView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 账号管理
 */
@Route(path = "/account/account_info")
public class AccountInfoActivity extends WitBaseActivity<AccountInfoView> {

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public Class<AccountInfoView> createView() {
        return AccountInfoView.class;
    }

    @Override
    public void onBackPressed() {
        // When the view exists, back press goes to the view's checkContent, which decides what
        // happens. The default back behavior runs only when there is no view.
        if (null != mBaseIovView) {
            mBaseIovView.checkContent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the permission result straight to the superclass, with no handling of its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
