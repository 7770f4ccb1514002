/*
 * Receives MyOrderPresenter's results: the order page, which may be null, messages from failed
 * loads, and cancel or delete success.
 */
package com.zaldevik.wit.iov.order.view;

import com.zaldevik.wit.iov.repo.order.entity.OrderBean;
import java.util.List;

/**
 * Callbacks of the purchase order list.
 */
public interface OrderListView {

    void setOrderList(List<OrderBean> orderList);

    void onNetError(String errMsg);

    void onCancelOrderSuccess();

    void onDeleteOrderSuccess();
}
