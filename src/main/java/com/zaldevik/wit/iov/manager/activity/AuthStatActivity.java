/*
 * Activity at ARouter path /manager/auth_stat that shows AuthStatView under the fixed title 授权对象
 * and keeps the base class's window background.
 */
package com.zaldevik.wit.iov.manager.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.AuthStatView;

@Route(path = "/manager/auth_stat")
public class AuthStatActivity  extends WitBaseActivity<AuthStatView> {

    @Override
    public Class<AuthStatView> createView() {
        return AuthStatView.class;
    }

    @Override
    public String getActivityTitle() {
        return "授权对象";
    }
}
