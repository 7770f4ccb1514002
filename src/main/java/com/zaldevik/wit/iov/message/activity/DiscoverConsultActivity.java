/*
 * News page that reuses DiscoverNewsView as its content under a fixed title and a white
 * background; the route path and the view class are named differently, so search for both when
 * tracing it.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.DiscoverNewsView;

@Route(path = "/message/discover_consult")
public class DiscoverConsultActivity extends WitBaseActivity<DiscoverNewsView> {
    /**
     * Returns the view class rather than an instance.
     */
    @Override
    public Class<DiscoverNewsView> createView() {
        return DiscoverNewsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "咨讯前沿";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
