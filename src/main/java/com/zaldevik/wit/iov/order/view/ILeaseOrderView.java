/*
 * Receives what LeaseOrderPresenter produces: a list page tagged with its status, the status
 * summary, and endRequest after each list reply or error.
 */
package com.zaldevik.wit.iov.order.view;

import com.zaldevik.wit.iov.bean.lease.LeaseOrderListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderStatusSummaryBean;

/**
 * Callbacks of the lease order list.
 */
public interface ILeaseOrderView {

    void setLeaseOrderList(LeaseOrderListBean bean, String status);

    void setLeaseOrderStatusSummary(LeaseOrderStatusSummaryBean bean);

    void endRequest();
}
