/*
 * Opens the news detail page for a tapped news item. It routes with a detail URL made of the API
 * base URL plus the item id, and passes the item itself as a serializable extra.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

public class NewsItemClickListener implements OnItemClickListener<DiscoverItemBean> {

    private final DiscoverHomeView homeView;

    private final DiscoverNewsBaseView outerView;

    public NewsItemClickListener(DiscoverHomeView fragment) {
        this.homeView = fragment;
        this.outerView = null;
    }

    public NewsItemClickListener(DiscoverNewsBaseView v) {
        this.homeView = null;
        outerView = v;
    }

    @SingleClick
    @Override
    public void onItemClick(DiscoverItemBean itemData, int position) {
        // itemData must be non-null since its id builds the URL; position plays no part.
        ARouter.getInstance().build("/message/news_details")
            .withString("url", ApiConst.getBaseUrl() + "/content/detail?id=" + itemData.getId())
            .withSerializable("discover_info", itemData)
            .navigation();
    }

}
