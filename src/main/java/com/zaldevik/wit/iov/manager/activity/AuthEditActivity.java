/*
 * Activity registered with ARouter at /manager/auth_edit that hosts AuthEditView, uses the fixed
 * title 车辆授权 and gives its window a plain white background.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.AuthEditView;

@Route(path = "/manager/auth_edit")
public class AuthEditActivity extends WitBaseActivity<AuthEditView> {
    @Override
    public Class<AuthEditView> createView() {
        return AuthEditView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆授权";
    }

    /**
     * Builds a new ColorDrawable on each call and resolves the app_all_white color resource at
     * that moment.
     */
    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
