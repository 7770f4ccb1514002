/*
 * Loads the purchasable configurations of one vehicle and submits a purchase order for
 * PurchaseCarOptionalView. Both calls show the loading view before sending and hide it on a reply
 * or an error, so every exit from a request must call hideLoadingView. Results reach the view only
 * on code 200; other codes show the server message.
 */
package com.zaldevik.wit.iov.order.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseDetailBean;
import com.zaldevik.wit.iov.bean.order.purchase.PurchaseOrderRequest;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.PurchaseCarOptionalView;

/**
 * Loads a vehicle's configurations and places the deposit order.
 */
public class PurchaseCarOptionalPresenter extends WitIovPresenter<PurchaseCarOptionalView> {

    public void requestPurchaseConfigDetail(String vehicleId) {
        // Shown before subscribing so the loading view covers the whole request.
        mBaselovView.showLoadingView();
        OrderApi.get().getPurchaseDetail(vehicleId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PurchaseDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<PurchaseDetailBean> response) {
                        super.onNext(response);
                        // Hidden first so the loading view is gone whether the reply succeeds or
                        // shows an error.
                        hideLoadingView();
                        // A 200 with null data counts as a failure.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setPurchaseConfigDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Without this the loading view would stay up after a network failure.
                        hideLoadingView();
                    }
                });
    }

    public void addOrder(PurchaseOrderRequest request) {
        mBaselovView.showLoadingView();
        // The request is sent unchanged; the caller fills it.
        OrderApi.get().addPurchaseOrder(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only the code decides success; the body is unused.
                        if (response.getCode() == 200) {
                            mBaselovView.onAddOrderSuccess();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same as the config request: a failed send must also hide the loading
                        // view.
                        hideLoadingView();
                    }
                });
    }
}
