/*
 * Loads three data sets for an operations report view: a page of offline vehicles for the fleet
 * scope, the report body and its bottom section. The report body and bottom section are both keyed
 * by a cache key that the caller supplies. The three calls are independent and do not depend on
 * any call order. Each one passes data to the view only on code 200 with non-null data, and other
 * responses and errors produce no view update.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.OfflineVehicleResponse;
import com.zaldevik.wit.iov.bean.manager.OperateBottomBean;
import com.zaldevik.wit.iov.bean.manager.OperateReportBean;
import com.zaldevik.wit.iov.manager.view.OperateReportView;

import app.api.VehicleApi;

/**
 * 运营报表相关 Presenter
 */
public class OperateReportPresenter extends WitIovPresenter<OperateReportView> {

    /**
     * 加载离线车辆数据
     */
    public void loadOfflineVehicles(int pageIndex, int pageSize) {
        // pageIndex and pageSize pass straight to the API, and no range checks are made here.
        VehicleApi.getInstance().getOfflineVehicles("fleet", pageIndex, pageSize)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OfflineVehicleResponse>>() {
                    @Override
                    public void onNext(BaseResponse<OfflineVehicleResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setOfflineVehicleData(response.getData());
                        }
                    }

                    // Only the base SimpleObserver handling runs on error; loading is not hidden
                    // and the view gets nothing.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载运营报表数据
     */
    public void loadOperateReport(final String cacheKey) {
        // cacheKey is forwarded to the request unchanged.
        VehicleApi.getInstance().getOperateReport(cacheKey)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OperateReportBean>>() {
                    @Override
                    public void onNext(BaseResponse<OperateReportBean> response) {
                        super.onNext(response);
                        // A non-200 response or null data is dropped without any call to the view
                        // or to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setOperateReportData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载运营报表底部数据
     */
    public void loadOperateBottom(final String cacheKey) {
        VehicleApi.getInstance().getOperateBottom(cacheKey)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<OperateBottomBean>>() {
                    @Override
                    public void onNext(BaseListResponse<OperateBottomBean> response) {
                        super.onNext(response);
                        // As with the other loads, a failed or empty response leaves the view
                        // uncalled.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setOperateBottomData(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
