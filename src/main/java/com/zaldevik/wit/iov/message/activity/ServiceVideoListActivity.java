/*
 * Routed screen that shows the service video list view on a white window and picks its title from
 * the launching intent's video type.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ServiceVideoListView;

@Route(path = "/message/service_video")
public class ServiceVideoListActivity extends WitBaseActivity<ServiceVideoListView> {
    @Override
    public Class<ServiceVideoListView> createView() {
        return ServiceVideoListView.class;
    }

    @Override
    public String getActivityTitle() {
        // Without an intent the title is empty.
        if (getIntent() == null) {
            return "";
        }
        // A missing video_type extra defaults to 1, so only an explicit value other than 1 selects
        // the second title; for example 2 gives the second, while an absent extra or 1 gives the
        // first.
        return 1 == getIntent().getIntExtra("video_type", 1) ? "服务小常识" : "小蓝讲车";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
