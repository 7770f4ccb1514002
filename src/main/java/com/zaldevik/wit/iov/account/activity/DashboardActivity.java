/*
 * Dashboard indicator-light screen, opened by its route path. It shows a fixed title and uses
 * DashboardView as its content.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.DashboardView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 仪表盘指示灯页面
 */
@Route(path = "/account/path_dashboard")
public class DashboardActivity extends WitBaseActivity<DashboardView> {

    @Override
    public String getActivityTitle() {
        return "仪表盘指示灯";
    }

    @Override
    public Class<DashboardView> createView() {
        return DashboardView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background is a solid color taken from the app_all_white resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
