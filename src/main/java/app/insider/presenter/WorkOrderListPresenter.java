/*
 * Loads one page of service-provider work orders and gives the list to the view. The request is
 * filtered by the logged-in account's org code, plus the search key, appointment time and start
 * time. Success is code 200 with non-null data. Any other response shows the error and passes null
 * to the view, while a network error passes null without a message.
 */
package app.insider.presenter;

import app.dms.WorkOrderClient;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.WorkOrderListResponse;
import com.zaldevik.wit.iov.insider.view.WorkOrderListView;

public class WorkOrderListPresenter extends WitIovPresenter<WorkOrderListView> {

    /**
     * 拉取服务商工单列表
     *
     * @param currPage    当前页码
     * @param searchKey   搜索关键字
     * @param appointTime 预约时间
     * @param startTime   开始时间
     */
    public void loadWorkOrders(int currPage, String searchKey, String appointTime, String startTime) {
        // The org code is read at call time from getAccountInfo(), whose result is used without a
        // null check. A null account info would throw a NullPointerException here, before any
        // request is sent.
        String storeCode = AccountInfoUtils.getAccountInfo().getOrgCode();
        WorkOrderClient.getInstance().queryWorkOrders(currPage, storeCode, searchKey, appointTime, startTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkOrderListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<WorkOrderListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setWorkOrderList(response.getData().getWorkOrderList());
                        } else {
                            // The error is shown first, and then the list is cleared by passing
                            // null, so the view has to accept null.
                            showErrorMsg(response);
                            mBaselovView.setWorkOrderList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Unlike the server-error branch, a network failure clears the list
                        // without showing any message.
                        mBaselovView.setWorkOrderList(null);
                    }
                });
    }
}
