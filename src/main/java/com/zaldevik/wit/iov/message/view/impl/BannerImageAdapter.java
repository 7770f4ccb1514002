/*
 * Binds slides for the discover home banner. Each slide's image is loaded into the holder's image
 * view, and its touch zone gets a fresh BannerClickListener carrying this adapter, so the listener
 * can reach the home view's presenter.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.bumptech.glide.Glide;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.message.widget.banner.MyBannerImageAdapter;
import com.zaldevik.wit.iov.message.widget.banner.MyBannerImageHolder;

import java.util.List;

class BannerImageAdapter extends MyBannerImageAdapter<BannerBean> {

    final DiscoverHomeView homeView;

    @Override
    public int provideTouchZoneMarginTop() {
        return 20;
    }

    public BannerImageAdapter(DiscoverHomeView fragment, List<BannerBean> mDatas) {
        super(mDatas);
        this.homeView = fragment;
    }

    @Override
    public void onBindView(MyBannerImageHolder holder, BannerBean data, int position, int size) {
        // Null slides are left unbound, with no image and no click listener.
        if (null == data) {
            return;
        }
        LogUtils.d("main time banner 图片加载开始");
        LogUtils.d("main time:" + DateTimeUtils.getCurDateTime());
        Glide.with(holder.itemView).load(data.getBannerUrl()).into(holder.imageView);
        holder.toucheZone.setOnClickListener(new BannerClickListener(this, data));
    }
}
