/*
 * Backs a mall order list tab with three separate requests: a page query, an order cancellation
 * and a receipt confirmation. Each method goes through the shared VehicleApi instance, applies the
 * presenter's schedulers and reports to the view through a matching pair of success and failure
 * callbacks. The methods share no state, so their order does not matter.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.MallOrderListResponse;
import com.zaldevik.wit.iov.message.view.impl.MyOrdersListView;

import app.api.VehicleApi;

/**
 * Pages through the mall orders of one status tab; cancels an order or confirms its receipt.
 */
public class MyOrdersListPresenter extends WitIovPresenter<MyOrdersListView> {

    /**
     * The caller supplies the page number and page size. The order status selects which tab's
     * orders are requested.
     */
    public void queryOrders(int orderStatus, int pageNum, int pageSize) {
        VehicleApi.getInstance().getMallOrderList(orderStatus, pageNum, pageSize)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallOrderListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<MallOrderListResponse> response) {
                        super.onNext(response);
                        // An empty page is not shown as an empty list. Code 200 with no rows goes
                        // to onOrdersUnavailable, just as a non-200 code does. A thrown error goes
                        // to onLoadOrdersFailed instead.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRows() != null
                                && !response.getData().getRows().isEmpty()) {
                            mBaselovView.showOrders(response.getData().getRows());
                        } else {
                            mBaselovView.onOrdersUnavailable();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onLoadOrdersFailed();
                    }
                });
    }

    public void cancelOrder(String orderNo) {
        VehicleApi.getInstance().getOrderRefundStatus(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        // Only the response code decides the outcome. The Integer data in the
                        // response is not read.
                        if (response.getCode() == 200) {
                            mBaselovView.onCancelOrderSuccess();
                        } else {
                            mBaselovView.onCancelOrderFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Thrown errors show the fixed text 网络异常 instead of the exception message.
                        // Server rejections pass on the server's own message.
                        mBaselovView.onCancelOrderFailed("网络异常");
                    }
                });
    }

    public void confirmReceipt(String orderNo) {
        VehicleApi.getInstance().getOrderCount(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        // As with cancelling, code 200 alone means success, and the returned
                        // Integer is ignored.
                        if (response.getCode() == 200) {
                            mBaselovView.onConfirmReceiptSuccess();
                        } else {
                            mBaselovView.onConfirmReceiptFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onConfirmReceiptFailed("网络异常");
                    }
                });
    }
}
