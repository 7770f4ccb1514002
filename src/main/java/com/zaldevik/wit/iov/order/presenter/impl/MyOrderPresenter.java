/*
 * Loads pages of purchase orders and cancels or deletes an order by number, reporting to
 * MyOrderView. Cancel and delete share two helpers: orderParams, which builds the one-key request
 * body, and OrderActionObserver, which runs the given view callback only on code 200.
 * OrderDetailPresenter also calls orderParams, so its key must stay the one both screens send.
 */
package com.zaldevik.wit.iov.order.presenter.impl;

import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.MyOrderView;
import com.zaldevik.wit.iov.repo.order.entity.OrderBean;

import java.util.HashMap;

/**
 * Pages through the user's vehicle purchase orders and cancels or deletes one.
 */
public class MyOrderPresenter extends WitIovPresenter<MyOrderView> {

    /**
     * Page size sent with each list request.
     */
    private static final int PAGE_SIZE = 10;

    public void requestOrderList(int pageNum) {
        OrderApi.get().getPurchaseOrderList(pageNum, PAGE_SIZE)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<OrderBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<OrderBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // On 200 the view gets the page's list, or null when the body has no
                            // data, so setOrderList must accept null.
                            mBaselovView.setOrderList(response.getData() == null ? null : response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            // The server message goes to the view as a net error as well as being
                            // shown, so the view can leave its loading state.
                            mBaselovView.onNetError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures report the exception's message, which may be null.
                        mBaselovView.onNetError(e.getMessage());
                    }
                });
    }

    public void cancelOrder(String orderNo) {
        OrderApi.get().cancelPurchaseOrder(orderParams(orderNo))
                .compose(applySchedulers())
                .subscribe(new OrderActionObserver(() -> mBaselovView.onCancelOrderSuccess()));
    }

    public void deleteOrder(String orderNo) {
        OrderApi.get().deletePurchaseOrder(orderParams(orderNo))
                .compose(applySchedulers())
                .subscribe(new OrderActionObserver(() -> mBaselovView.onDeleteOrderSuccess()));
    }

    /**
     * Package-private and static so OrderDetailPresenter builds the same body; a null orderNo is
     * stored as a null value.
     */
    static HashMap<String, Object> orderParams(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return params;
    }

    /**
     * Runs the success step on a 200 answer, shows the server message otherwise.
     */
    class OrderActionObserver extends SimpleObserver<BaseResponse<Object>> {

        /**
         * Set once per request, so each cancel or delete call gets its own observer.
         */
        private final Runnable onSuccess;

        OrderActionObserver(Runnable onSuccess) {
            this.onSuccess = onSuccess;
        }

        @Override
        public void onNext(BaseResponse<Object> response) {
            super.onNext(response);
            if (response.getCode() == 200) {
                // Only the code is checked; the response body is not read.
                onSuccess.run();
            } else {
                showErrorMsg(response);
            }
        }
    }
}
