package com.iov.app.module.order.view;

import com.iov.app.module.data.purchase.bean.PaymentImageBean;

/**
 * Callbacks of the order pay page.
 */
public interface PaymentView {

    void setPaymentImage(PaymentImageBean bean);
}
