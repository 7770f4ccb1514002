package com.zaldevik.wit.iov.order.view;

/**
 * The lease order detail tab; it renders the order_info argument and calls nothing.
 */
public interface ILeaseOrderRepaymentView {
}
