/*
 * Requests paged fault statistics, the vehicle count and a simple vehicle list, and forwards each
 * result to FaultStatisticsView. Each load method builds its VehicleApi call, applies the base
 * class schedulers and handles the reply in a SimpleObserver. The two list loads hide the loading
 * view and hand the view null on failure. The count load only reports or logs errors and never
 * touches the loading view. The methods share no fields, so they can be called in any order.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsItem;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsRequest;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.manager.view.FaultStatisticsView;

import app.api.VehicleApi;

import java.util.List;

public class FaultStatisticsPresenter extends WitIovPresenter<FaultStatisticsView> {

    /**
     * The page size is fixed at 10. The boxed times may be null, and status is sent as the fault
     * level.
     */
    public void loadFaultStatistics(int currentPage, List<String> vinList, Long startTime,
                                    Long endTime, String status) {
        FaultStatisticsRequest body = new FaultStatisticsRequest();
        body.setPageNum(currentPage);
        body.setPageSize(10);
        // 单车查询传 vin，其余情况传 vinList
        if (vinList != null && vinList.size() == 1) {
            body.setVin(vinList.get(0));
        } else {
            body.setVinList(vinList);
        }
        body.setStartTime(startTime);
        body.setEndTime(endTime);
        body.setFaultLevel(status);
        body.setIsPageQuery(true);
        VehicleApi.getInstance().getFaultStatistics(body)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultStatisticsResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FaultStatisticsResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // On 200 a missing data object is treated as an empty result.
                        if (response.getCode() == 200) {
                            FaultStatisticsResponse data = response.getData();
                            // A 200 reply without a data object becomes a null list for the view.
                            List<FaultStatisticsItem> list = data != null ? data.getList() : null;
                            if (list != null) {
                                // Copies the response-wide total onto every row. data cannot be
                                // null here, because list is non-null only when data is.
                                for (FaultStatisticsItem item : list) {
                                    item.setTotal(data.getTotal());
                                }
                            }
                            mBaselovView.setFaultStatisticsList(list);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFaultStatisticsList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // On a transport error the view first gets onError and then a null list.
                        mBaselovView.onError(e);
                        mBaselovView.setFaultStatisticsList(null);
                    }
                });
    }

    public void loadFaultVinCount() {
        VehicleApi.getInstance().getVehicleCount()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            Integer count = response.getData();
                            // A 200 reply with a null count leaves the view unchanged.
                            if (count != null) {
                                mBaselovView.setFaultVinCount(count);
                            }
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure here is only logged: the loading view stays as it is and the
                        // view gets no callback.
                        LogUtils.e("getFaultVinCount error: " + e.getMessage());
                    }
                });
    }

    public void loadVehicleSimpleList() {
        VehicleApi.getInstance().getVehicleInfoList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleInfoSimpleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleInfoSimpleBean> response) {
                        super.onNext(response);
                        // The loading view is hidden before the code is checked, so it is hidden
                        // on success and failure alike.
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setVehicleSimpleList(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleSimpleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleSimpleList(null);
                    }
                });
    }
}
