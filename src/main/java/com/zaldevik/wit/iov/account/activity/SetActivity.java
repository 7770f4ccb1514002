/*
 * Settings screen, opened by its route path. It shows a fixed title and uses SetView as its
 * content.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.SetView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 设置
 */
@Route(path = "/account/set_main")
public class SetActivity extends WitBaseActivity<SetView> {

    @Override
    public String getActivityTitle() {
        return "设置";
    }

    @Override
    public Class<SetView> createView() {
        return SetView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background is a solid color taken from the app_all_white resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
