/*
 * Hosts the online mall page at "/message/online_mall_page" with the fixed title "线上商城",
 * OnlineMallView as its content and a white window background taken from the app_all_white colour
 * resource.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.OnlineMallView;

@Route(path = "/message/online_mall_page")
public class OnlineMallActivity extends WitBaseActivity<OnlineMallView> {
    @Override
    public Class<OnlineMallView> createView() {
        return OnlineMallView.class;
    }

    @Override
    public String getActivityTitle() {
        return "线上商城";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
