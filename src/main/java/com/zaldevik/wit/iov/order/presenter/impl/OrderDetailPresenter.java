/*
 * Fetches one purchase order by number for OrderDetailView, and cancels or deletes it with the
 * same request body as the list screen, built by MyOrderPresenter.orderParams. ActionObserver
 * works like the list screen's OrderActionObserver: the callback runs on code 200, and any other
 * code shows the server message. No onError is overridden here, so a transport failure gets only
 * SimpleObserver's own handling and the view gets no callback.
 */
package com.zaldevik.wit.iov.order.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.common.order.bean.OrderDetailBean;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.OrderDetailView;

/**
 * Loads one vehicle purchase order and cancels or deletes it.
 */
public class OrderDetailPresenter extends WitIovPresenter<OrderDetailView> {

    public void getOrderDetail(String orderNo) {
        OrderApi.get().getPurchaseOrderDetail(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<OrderDetailBean> response) {
                        super.onNext(response);
                        // A 200 with null data is treated as a failure and shows the message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setOrderDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    public void cancelOrder(String orderNo) {
        // Same one-key map as the list screen, so a change to orderParams changes both screens.
        OrderApi.get().cancelPurchaseOrder(MyOrderPresenter.orderParams(orderNo))
                .compose(applySchedulers())
                .subscribe(new ActionObserver(() -> mBaselovView.onCancelOrderSuccess()));
    }

    public void deleteOrder(String orderNo) {
        OrderApi.get().deletePurchaseOrder(MyOrderPresenter.orderParams(orderNo))
                .compose(applySchedulers())
                .subscribe(new ActionObserver(() -> mBaselovView.onDeleteOrderSuccess()));
    }

    /**
     * An inner class, not static, so showErrorMsg and mBaselovView resolve on this presenter.
     */
    class ActionObserver extends SimpleObserver<BaseResponse<Object>> {

        private final Runnable onSuccess;

        ActionObserver(Runnable onSuccess) {
            this.onSuccess = onSuccess;
        }

        @Override
        public void onNext(BaseResponse<Object> response) {
            super.onNext(response);
            // Success depends on the code alone; the body is not read.
            if (response.getCode() == 200) {
                onSuccess.run();
            } else {
                showErrorMsg(response);
            }
        }
    }
}
