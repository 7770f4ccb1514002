/*
 * Declares four callbacks: the recommended news list, the banner list, one item's detail, and a
 * request error.
 */
package com.zaldevik.wit.iov.message.contract;

import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import java.util.List;

/**
 * Callbacks of the discover recommend tab.
 */
public interface DiscoverRecommendContract {

    void setRecommendNewsList(List<DiscoverItemBean> list);

    void setBannerList(List<BannerBean> list);

    void onDetail(DiscoverItemBean item);

    void onRequestError(String code);
}
