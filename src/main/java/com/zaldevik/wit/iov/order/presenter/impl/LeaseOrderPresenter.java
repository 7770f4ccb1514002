/*
 * Builds a paged lease-order query for one status tab and a per-customer status summary, sends
 * each through OrderApi with the presenter's applySchedulers transformer, and passes the results
 * to the LeaseOrderView. The list call ends the view's request state on a reply and on an error,
 * so refresh or load-more indicators can stop. The summary call updates the view only on a good
 * reply and otherwise stays silent.
 */
package com.zaldevik.wit.iov.order.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderListRequest;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderStatusSummaryBean;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderView;

import java.util.Collections;

/**
 * Pages through the lease orders of one status tab and loads the customer's order totals.
 */
public class LeaseOrderPresenter extends WitIovPresenter<LeaseOrderView> {

    /**
     * Rows asked for per page; pageNum counts pages of this size.
     */
    private static final int PAGE_SIZE = 10;

    public void requestLeaseOrderList(String keyword, int pageNum, String status) {
        LeaseOrderListRequest request = new LeaseOrderListRequest();
        request.setKeyword(keyword);
        request.setCurrentPage(pageNum);
        request.setPageSize(PAGE_SIZE);
        // A null or empty status leaves orderstatus unset on the request; any other value becomes
        // a one-element list, e.g. "2" becomes ["2"].
        if (status != null && !status.isEmpty()) {
            request.setOrderstatus(Collections.singletonList(status));
        }
        OrderApi.get().getLeaseOrderList(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LeaseOrderListBean>>() {
                    @Override
                    public void onNext(BaseResponse<LeaseOrderListBean> response) {
                        super.onNext(response);
                        // Runs before the code check so the request state also ends on error
                        // codes.
                        mBaselovView.endRequest();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // status is handed back so the view can match the page to the tab that
                            // asked for it.
                            mBaselovView.setLeaseOrderList(response.getData(), status);
                        } else {
                            // Both a non-200 code and a 200 with null data land here.
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.endRequest();
                    }
                });
    }

    public void requestLeaseOrderStatusSummary(String contactInfo) {
        OrderApi.get().getLeaseOrderSummary(contactInfo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LeaseOrderStatusSummaryBean>>() {
                    @Override
                    public void onNext(BaseResponse<LeaseOrderStatusSummaryBean> response) {
                        super.onNext(response);
                        // Other codes and null data are ignored with no message and no view call;
                        // transport errors get only SimpleObserver's own onError.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setLeaseOrderStatusSummary(response.getData());
                        }
                    }
                });
    }
}
