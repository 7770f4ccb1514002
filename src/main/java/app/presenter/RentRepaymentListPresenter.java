/*
 * Loads a page of rent repayment records through a query map held on the presenter and shared by
 * both methods. putFilterParams writes the five filter keys, which go with every later load.
 * loadRentRepaymentList adds the status and paging keys and sends the whole map. No entry is ever
 * removed, so keys set by earlier calls stay in the map for later requests.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.manager.view.RentRepaymentListView;

import app.api.RentApi;

import java.util.HashMap;

public class RentRepaymentListPresenter extends WitIovPresenter<RentRepaymentListView> {
    /**
     * Entries are only put and never removed; for example, loading with status 0 and then status 2
     * leaves overdueStatus=1 and repaymentStatus=2 both in the map.
     */
    public final HashMap<String, Object> queryParams = new HashMap<>();

    public void loadRentRepaymentList(int status, int currentPage) {
        // Status 0 selects the overdue filter with overdueStatus=1; any other value is sent as
        // repaymentStatus.
        if (status == 0) {
            queryParams.put("overdueStatus", 1);
        } else {
            queryParams.put("repaymentStatus", status);
        }
        queryParams.put("pageNum", currentPage);
        queryParams.put("pageSize", 10);
        RentApi.getService().getRentRepaymentList(queryParams)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseRowResponse<RentRepaymentListBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseRowResponse<RentRepaymentListBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 reply with null data is treated like a failure: the view gets null
                        // and no message is shown.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRentRepaymentList(response.getData().getRows());
                        } else {
                            mBaselovView.setRentRepaymentList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Transport errors show a fixed "network problem, please try again later"
                        // toast, then clear the list with null.
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setRentRepaymentList(null);
                    }
                });
    }

    /**
     * @param plate 车牌号
     * @param orderNo 订单号
     * @param customerName 客户姓名
     * @param rentalProduct 租赁产品
     * @param contactPhone 联系电话
     */
    public void putFilterParams(String plate, String orderNo, String customerName, String rentalProduct, String contactPhone) {
        // Each call overwrites all five keys, null arguments included.
        queryParams.put("plate", plate);
        queryParams.put("orderNo", orderNo);
        queryParams.put("customerName", customerName);
        queryParams.put("contactPhone", contactPhone);
        queryParams.put("rentalProduct", rentalProduct);
    }
}
