/*
 * Fetches the pay page's PaymentImageBean in handleComplete and passes it to the view's
 * setPaymentImage when the response has code 200 and data. Otherwise showErrorMsg receives the
 * whole response.
 */
package com.iov.app.module.order.presenter.impl;

import com.iov.app.module.data.purchase.bean.PaymentImageBean;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.order.api.OrderApi;
import com.zaldevik.wit.iov.order.view.impl.OrderPayView;

/**
 * Loads the payment and customer-service QR codes and the sample vouchers of the pay page.
 */
public class OrderPayPresenter extends WitIovPresenter<OrderPayView> {

    public void handleComplete() {
        OrderApi.get().getPaymentImage()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PaymentImageBean>>() {
                    @Override
                    public void onNext(BaseResponse<PaymentImageBean> response) {
                        super.onNext(response);
                        // A 200 response without data is treated as an error too. onError is not
                        // overridden, so transport errors go to SimpleObserver's own onError.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setPaymentImage(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }
}
