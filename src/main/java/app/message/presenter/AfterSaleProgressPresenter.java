/*
 * Drives an after-sale progress screen: each public method starts one VehicleApi request keyed by
 * the after-sale number and forwards the single reply to the attached AfterSaleProgressView
 * through mBaselovView. The three requests are independent, share no state besides the inherited
 * view field, and need no call order. A reply counts as success only when its code is 200; other
 * codes and transport errors reach the view as failure callbacks or, for supplier info, as a null
 * result. The detail and confirm paths dismiss the loading view on every outcome, while the
 * supplier-info path never touches it.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnDetailBean;
import com.zaldevik.wit.iov.bean.message.MallSupplierReturnInfo;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleProgressView;

public class AfterSaleProgressPresenter extends WitIovPresenter<AfterSaleProgressView> {

    /*加载售后详情*/
    public void loadReturnDetail(String returnNo) {
        // A 200 reply with null data is routed to the failure callback rather than passed on as a
        // loaded detail.
        VehicleApi.getInstance().getReturnDetail(returnNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallOrderReturnDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<MallOrderReturnDetailBean> response) {
                        super.onNext(response);
                        // The loading view is hidden before the view null check, so it is
                        // dismissed even when the reply is otherwise dropped.
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onReturnDetailLoaded(response.getData());
                        } else {
                            // A server message wins over the fixed fallback; for example code 500
                            // with a null message shows "加载失败".
                            mBaselovView.onReturnDetailFailed(response.getMsg() != null ? response.getMsg() : "加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onReturnDetailFailed("网络异常");
                    }
                });
    }

    /*确认签收*/
    public void confirmExchange(String returnNo) {
        // A null or empty number fails at once, synchronously, without any request being made.
        if (returnNo == null || returnNo.isEmpty()) {
            if (mBaselovView != null) {
                mBaselovView.onConfirmExchangeFailed("售后单号缺失");
            }
            return;
        }
        // Confirmation is sent through getReturnRefundCount; only the reply code decides success
        // and the Integer payload is ignored.
        VehicleApi.getInstance().getReturnRefundCount(returnNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onConfirmExchangeSuccess();
                        } else {
                            mBaselovView.onConfirmExchangeFailed(response.getMsg() != null ? response.getMsg() : "确认签收失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onConfirmExchangeFailed("网络异常");
                    }
                });
    }

    /*加载供应商退货信息*/
    public void loadSupplierReturnInfo(String returnNo) {
        // Without a number the view gets a null result straight away, the same value it gets for
        // any failed load.
        if (returnNo == null || returnNo.isEmpty()) {
            if (mBaselovView != null) {
                mBaselovView.onSupplierReturnInfoLoaded(null);
            }
            return;
        }
        VehicleApi.getInstance().getSupplierReturnInfo(returnNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallSupplierReturnInfo>>() {
                    @Override
                    public void onNext(BaseResponse<MallSupplierReturnInfo> response) {
                        super.onNext(response);
                        // A 200 reply passes its data through as is, so it may still be null; this
                        // path never hides the loading view.
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onSupplierReturnInfoLoaded(response.getData());
                        } else {
                            mBaselovView.onSupplierReturnInfoLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        mBaselovView.onSupplierReturnInfoLoaded(null);
                    }
                });
    }
}
