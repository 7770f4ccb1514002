package com.zaldevik.wit.iov.order.view;

import com.zaldevik.wit.iov.common.order.bean.OrderDetailBean;

/**
 * Callbacks of the purchase order detail.
 */
public interface OrderDetailContract {

    void setOrderDetail(OrderDetailBean orderDetailBean);

    void onCancelOrderSuccess();

    void onDeleteOrderSuccess();
}
