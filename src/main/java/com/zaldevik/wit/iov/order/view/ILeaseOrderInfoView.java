/*
 * Declares the lease order detail screen's callbacks: order data, then the end of payment and
 * pick-up confirmations.
 */
package com.zaldevik.wit.iov.order.view;

import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;

/**
 * Callbacks of the lease order detail.
 */
public interface ILeaseOrderInfoView {

    void setLeaseOrderInfo(LeaseOrderQueryInfoDataResult result);

    void orderPaymentConfirmEnd();

    void orderPickUpConfirmEnd();
}
