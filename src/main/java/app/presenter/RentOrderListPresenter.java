/*
 * Loads pages of rental orders filtered by status and by optional text filters, and passes the
 * rows to the view. Paging and filter keys share one map that lives as long as the presenter.
 * Filters set through setQueryParams therefore stay in force for every later loadRentOrders call
 * until they are overwritten. Every failure path delivers a null list.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.RentOrderListBean;
import com.zaldevik.wit.iov.manager.view.RentOrderListView;

import java.util.HashMap;

import app.api.RentApi;

public class RentOrderListPresenter extends WitIovPresenter<RentOrderListView> {

    /**
     * Filters and paging keys persist across calls. A filter set once keeps applying until it is
     * overwritten.
     */
    public final HashMap<String, Object> queryParams = new HashMap<>();

    /**
     * Each call overwrites orderStatus, pageNum and pageSize (fixed at 10) but leaves earlier
     * filter keys in place. New filters must be set before this call to affect the request.
     */
    public void loadRentOrders(int orderStatus, int pageNum) {

        queryParams.put("orderStatus", orderStatus);
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", 10);

        RentApi.getInstance().getRentOrderList(queryParams)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseRowResponse<RentOrderListBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseRowResponse<RentOrderListBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A failure code is not reported to the user; the list is simply cleared
                        // with null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRentOrderList(response.getData().getRows());
                        } else {
                            mBaselovView.setRentOrderList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows a fixed network-problem toast and then clears
                        // the list.
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setRentOrderList(null);
                    }
                });
    }

    /**
     * All five keys are written even when a value is null. HashMap keeps the key with a null value
     * rather than removing it, so a cleared filter is sent as null.
     */
    public void setQueryParams(String plate, String orderNo, String customerName, String productName, String contactPhone) {
        queryParams.put("plate", plate);
        queryParams.put("orderNo", orderNo);
        queryParams.put("customerName", customerName);
        queryParams.put("contactPhone", contactPhone);
        queryParams.put("productName", productName);
    }
}
