/*
 * Loads three kinds of data for a driving-behavior screen: detail records for a radar chart, a
 * paged list of behavior statistics, and the vehicle list. Each method calls VehicleApi, composes
 * applySchedulers and subscribes a SimpleObserver. That observer first hides the loading view and
 * then passes the result to the view held in mBaselovView. A response counts as success only when
 * its code is 200; otherwise showErrorMsg reports it. The two list loaders pass null to the view
 * on every failure path, while the radar loader leaves the view untouched on failure.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.DrivingBehaviorListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.DrivingDetailsListResponse;
import com.zaldevik.wit.iov.manager.view.DrivingBehaviorView;

import app.api.VehicleApi;

public class DrivingBehaviorPresenter extends WitIovPresenter<DrivingBehaviorView> {

    /**
     * The vin is not sent in the request. It is only handed back to showRadarMap with the details,
     * so the chart is tied to the vehicle the caller asked about.
     */
    public void loadRadarMap(final String vin, final String startTime, String endTime, final int behaviorType) {
        VehicleApi.getInstance()
                .getDrivingDetails(startTime, endTime, behaviorType)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DrivingDetailsListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DrivingDetailsListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Both a 200 code and a non-null detail list are required. A 200 response
                        // with no details is reported through showErrorMsg like any other failure.
                        if (response.getCode() == 200 && response.getData().getDetailInfos() != null) {
                            mBaselovView.showRadarMap(vin, response.getData().getDetailInfos());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    // A transport error only hides the loading view; the view gets no error
                    // callback, unlike in the other loaders here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * The page size is fixed at 10, and the other arguments go to the API unchanged.
     */
    public void loadDrivingBehaviorList(int pageNum, String vin, int periodType, String statDate) {
        VehicleApi.getInstance()
                .getDrivingBehaviorList(pageNum, 10, vin, periodType, statDate)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DrivingBehaviorListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DrivingBehaviorListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // On any other code the message is shown and the list setter still runs
                        // with null, so the view receives a list call for every outcome.
                        if (response.getCode() == 200) {
                            mBaselovView.setDrivingBehaviorList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDrivingBehaviorList(null);
                        }
                    }

                    // Transport errors go both to the view's onError(e) and to the list setter
                    // with null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setDrivingBehaviorList(null);
                    }
                });
    }

    /**
     * No paging here: the response's data is itself the vehicle list.
     */
    public void loadVehicleList() {
        VehicleApi.getInstance()
                .getVehicleInfoList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleInfoSimpleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleInfoSimpleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setVehicleSimpleList(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleSimpleList(null);
                        }
                    }

                    // Unlike loadDrivingBehaviorList, the view's onError is not called; only a
                    // null list is delivered.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleSimpleList(null);
                    }
                });
    }
}
