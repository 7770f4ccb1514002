/*
 * Shows a news article's details at "/message/news_details" with the fixed title "资讯详情" on a white
 * window background. initTitle only delegates to the base, so the toolbar keeps the base setup
 * with that title.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.NewsDetailsView;

@Route(path = "/message/news_details")
public class NewsDetailsActivity extends WitBaseActivity<NewsDetailsView> {
    @Override
    public Class<NewsDetailsView> createView() {
        return NewsDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "资讯详情";
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
