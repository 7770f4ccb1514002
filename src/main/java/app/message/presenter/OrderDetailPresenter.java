/*
 * Drives an order-detail screen: it loads an order's detail and logistics, and sends cancel and
 * receipt-confirmation requests, each as one VehicleApi call whose reply goes to OrderDetailView
 * through mBaselovView. The detail load is keyed by an order id, cancel and confirm by a serial
 * number, and logistics by an order number, so callers must pass the matching identifier to each.
 * Only the detail load hides the loading view; the other three never touch it. Missing identifiers
 * are handled three ways: the detail load sends them on, cancel and confirm return silently, and
 * logistics reports them as unavailable.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.MallOrderDetailResponse;
import com.zaldevik.wit.iov.bean.message.MallOrderLogisticsBean;
import com.zaldevik.wit.iov.message.view.impl.OrderDetailView;

import java.util.List;

public class OrderDetailPresenter extends WitIovPresenter<OrderDetailView> {

    /*加载订单详情*/
    public void loadOrderDetail(String orderId) {
        // No guard on orderId; a 200 reply with null data goes to the failure callback, with
        // "加载失败" when the server gives no message.
        VehicleApi.getInstance().getMallOrderDetail(orderId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallOrderDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<MallOrderDetailResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onOrderDetailLoaded(response.getData());
                        } else {
                            mBaselovView.onOrderDetailFailed(response.getMsg() != null ? response.getMsg() : "加载失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onOrderDetailFailed("网络异常");
                    }
                });
    }

    /*取消订单*/
    public void cancelOrder(String serialNo) {
        // A null or empty serial number returns without any view callback, so the caller gets no
        // signal that nothing was sent.
        if (serialNo == null || serialNo.isEmpty()) {
            return;
        }
        // Cancellation goes through getOrderRefundStatus; only the reply code matters and the
        // Integer payload is ignored.
        VehicleApi.getInstance().getOrderRefundStatus(serialNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onCancelOrderSuccess();
                        } else {
                            mBaselovView.onCancelOrderFailed(response.getMsg() != null ? response.getMsg() : "取消失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        mBaselovView.onCancelOrderFailed("网络异常");
                    }
                });
    }

    /*确认收货*/
    public void confirmReceipt(String serialNo) {
        // Same silent return as cancelOrder for a missing serial number.
        if (serialNo == null || serialNo.isEmpty()) return;
        // Receipt confirmation goes through getOrderCount and, like cancel, leaves the loading
        // view untouched.
        VehicleApi.getInstance().getOrderCount(serialNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onConfirmReceiptSuccess();
                        } else {
                            mBaselovView.onConfirmReceiptFailed(response.getMsg() != null ? response.getMsg() : "确认收货失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        mBaselovView.onConfirmReceiptFailed("网络异常");
                    }
                });
    }

    /*加载物流信息*/
    public void loadLogistics(String orderNo) {
        // A missing order number reports unavailable at once, synchronously, the same callback a
        // failed or empty reply gives.
        if (orderNo == null || orderNo.isEmpty()) {
            if (mBaselovView != null) {
                mBaselovView.onLogisticsUnavailable();
            }
            return;
        }
        VehicleApi.getInstance().getMallOrderLogistics(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<MallOrderLogisticsBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MallOrderLogisticsBean>> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        // A 200 reply with an empty list counts as unavailable, so
                        // onLogisticsLoaded only ever gets at least one entry.
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                            mBaselovView.onLogisticsLoaded(response.getData());
                        } else {
                            mBaselovView.onLogisticsUnavailable();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        // Transport errors, non-200 codes and empty data all collapse into this
                        // one callback, with no message for the view.
                        mBaselovView.onLogisticsUnavailable();
                    }
                });
    }
}
