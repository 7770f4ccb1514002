/*
 * Feedback screen, opened by its route path. It shows a fixed title and uses LoginView's sibling
 * FeedBackView as its content.
 */
package com.zaldevik.wit.iov.account.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.FeedBackView;
import com.zaldevik.wit.iov.base.WitBaseActivity;

/**
 * 用户反馈
 */
@Route(path = "/account/path_feed_back")
public class FeedBackActivity extends WitBaseActivity<FeedBackView> {
    @Override
    public String getActivityTitle() {
        return "意见反馈";
    }

    @Override
    public Class<FeedBackView> createView() {
        return FeedBackView.class;
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background is a solid color taken from the app_all_white resource.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
