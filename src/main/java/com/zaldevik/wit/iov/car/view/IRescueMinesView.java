package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.RescueBean;

import java.util.List;

/**
 * My rescue requests: one page of requests at a time and the rescue hotline.
 */
public interface IRescueMinesView {

    void setDatas(List<RescueBean> datas);

    void setRescueTelephone(String telephone);

    void onNetError(String error);
}
