/*
 * Receives the results of loading, cancelling and confirming receipt of mall orders. Loading
 * reports an order list or one of two no-argument outcomes (unavailable or failed). Cancel and
 * confirm each report success or failure, with a message on failure.
 */
package com.zaldevik.wit.iov.message.view;

import com.zaldevik.wit.iov.bean.message.MallOrderBean;

import java.util.List;

public interface MallOrderView {
    void showOrders(List<MallOrderBean> orders);
    void onOrdersUnavailable();
    void onLoadOrdersFailed();
    void onCancelOrderSuccess();
    void onCancelOrderFailed(String errorMsg);
    void onConfirmReceiptSuccess();
    void onConfirmReceiptFailed(String errorMsg);
}
