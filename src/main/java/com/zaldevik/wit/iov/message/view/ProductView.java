/*
 * Declares four callbacks: a network error message, the product records, the banners, and one
 * item's detail.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import java.util.List;

/**
 * Callbacks of the all-products page.
 */
public interface ProductView {

    void onNetError(String msg);

    void setDatas(List<DiscoverProductBean> records);

    void setBanner(List<BannerBean> banners);

    void onDetail(DiscoverItemBean itemBean);
}
