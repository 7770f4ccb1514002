/*
 * Loads one page of shipment records for the current account's organisation and runs two batch
 * actions on selected records. On code 200 both batch actions call the view's onRefresh. On any
 * other code they show the server message, and they hide loading in every outcome. The list load
 * gives the view the page's list, or null on failure.
 */
package app.insider.presenter;

import app.dms.LogisticsService;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.view.LogisticsShipmentListView;

import java.util.List;

/**
 * 物流发运-发运列表-接口类
 */
public class LogisticsShipmentListPresenter extends WitIovPresenter<LogisticsShipmentListView> {

    /**
     * Sends the logged-in account's organisation id as carPrefix. wlno, pageNum, status, carno and
     * planime pass through unchanged, and 10 is fixed between pageNum and status.
     */
    public void loadShipments(String wlno, int pageNum, int status, String carno, String planime) {
        String carPrefix = AccountInfoUtils.getAccountInfo().getOrgId();

        LogisticsService.getInstance().getPendingVehicleReceipts(wlno, carPrefix, pageNum,
                10, status, carno, planime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<LogisticsShipmentBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<LogisticsShipmentBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A reply that is not 200, or that has no data, clears the list without a
                        // message. Only a transport failure shows the retry toast.
                        if ((response.getCode() == 200)
                                && response.getData() != null) {
                            mBaselovView.setLogisticsShipmentList(response.getData().getList());
                        } else {
                            mBaselovView.setLogisticsShipmentList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setLogisticsShipmentList(null);
                    }

                });
    }

    /**
     * Sends the selected records to batchCollectVehicles. onRefresh runs only on code 200, and a
     * transport error just hides loading without any message.
     */
    public void deleteShipments(List<LogisticsShipmentBean> shipments) {
        LogisticsService.getInstance().batchCollectVehicles(shipments)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.onRefresh();
                        } else {
                            showErrorMsg(response);
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }

                });
    }

    /**
     * Sends the records to confirmDeliveryVehicles together with carno and planime. Its outcome
     * handling is the same as in deleteShipments.
     */
    public void updateShipments(List<LogisticsShipmentBean> shipment, String carno, String planime) {
        LogisticsService.getInstance().confirmDeliveryVehicles(shipment, carno, planime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.onRefresh();
                        } else {
                            showErrorMsg(response);
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }

                });
    }
}
