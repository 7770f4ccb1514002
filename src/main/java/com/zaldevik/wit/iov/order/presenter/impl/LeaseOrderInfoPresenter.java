/*
 * Loads one lease order into the view and sends the payment or pick-up confirmation for it. Only
 * the load shows and hides a loading view. The two confirmations share ConfirmObserver, which
 * gives the view an end callback once the request finishes, whether it failed or not.
 */
package com.zaldevik.wit.iov.order.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderQueryInfoDataResult;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.LeaseOrderInfoView;

import java.util.HashMap;

/**
 * Loads one lease order and confirms its payment or the vehicle pick-up.
 */
public class LeaseOrderInfoPresenter extends WitIovPresenter<LeaseOrderInfoView> {

    public void queryLeaseOrderInfo(String id) {
        // The loading view is shown before the request and hidden in both onNext and onError, so
        // it is cleared whatever the outcome.
        mBaselovView.showLoadingView();
        OrderApi.get().getLeaseOrderInfo(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LeaseOrderQueryInfoDataResult>>() {
                    @Override
                    public void onNext(BaseResponse<LeaseOrderQueryInfoDataResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 with null data counts as a failure and shows the server message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setLeaseOrderInfo(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * The view's orderPaymentConfirmEnd runs whether the request succeeds or fails, so it must not
     * assume success.
     */
    public void confirmOrderPayment(String id) {
        OrderApi.get().confirmLeasePayment(idParams(id))
                .compose(applySchedulers())
                .subscribe(new ConfirmObserver(() -> mBaselovView.orderPaymentConfirmEnd()));
    }

    public void confirmOrderPickUp(String id) {
        OrderApi.get().confirmLeasePickUp(idParams(id))
                .compose(applySchedulers())
                .subscribe(new ConfirmObserver(() -> mBaselovView.orderPickUpConfirmEnd()));
    }

    /**
     * A new map is built on each call, so the two requests never share a body.
     */
    private static HashMap<String, Object> idParams(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * The view's end step runs after every answer; a failure also shows the server message.
     */
    class ConfirmObserver extends SimpleObserver<BaseResponse<Object>> {

        private final Runnable end;

        ConfirmObserver(Runnable end) {
            this.end = end;
        }

        @Override
        public void onNext(BaseResponse<Object> response) {
            super.onNext(response);
            // Only the code is checked; the data of a 200 answer is not used.
            if (response.getCode() != 200) {
                showErrorMsg(response);
            }
            end.run();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A network failure shows no message here; the view only gets its end callback.
            end.run();
        }
    }
}
