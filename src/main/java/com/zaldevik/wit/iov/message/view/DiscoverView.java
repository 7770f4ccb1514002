/*
 * Callbacks that fill a discover screen section by section from bean objects. They also open an
 * item's detail, show a repair dialog listing service managers, and report request errors by a
 * string code.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.bean.message.ServiceRightsItemBean;

import java.util.List;

public interface DiscoverView {
    void setRescueTelephone(String telephone);

    void setBannerList(List<BannerBean> data);

    void setRecommendNewsList(List<DiscoverItemBean> newsList);

    void setServiceRights(ServiceRightsItemBean serviceRights);

    void setHotProduct(ProductItemBean hotProduct);

    void setBrandData(DiscoverItemBean brandData);

    void onDetail(DiscoverItemBean data);

    void onRequestError(String code);

    void showRepairDialog(List<DirectServiceManagerBean> managerBeans);
}
