/*
 * Serves a vehicle status query screen with four independent requests: a status header, the
 * work-condition field list, the work-condition groups and field history over a time range. Each
 * method takes a viewType that plays no part in the request but is passed back into the matching
 * view callback, so the view can route each result to the part that asked; VIEW_TYPE_HEADER and
 * VIEW_TYPE_HISTORY are the values defined here. All handlers treat code 200 as success, drop the
 * response when no view is attached and report failure with a null result. None of them hides a
 * loading view.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusResponse;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldPageBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionGroupBean;
import com.zaldevik.wit.iov.insider.view.VehicleStatusQueryView;

import app.dms.InsiderDataService;

import java.util.ArrayList;
import java.util.List;

public class VehicleStatusQueryPresenter extends WitIovPresenter<VehicleStatusQueryView> {

    /**
     * Tags echoed back in the view callbacks; they do not change which endpoint is called.
     */
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_HISTORY = 2;

    /**
     * 获取车辆状态
     */
    public void loadVehicleHeader(int viewType, int vehicleType, String vehicleNo) {
        // Only a vehicleType of exactly 100 uses getEvVehicleStatus; every other value, including
        // 0, goes to getFvVehicleStatus, and both branches share the same observer.
        if (100 == vehicleType) {
            InsiderDataService.getInstance().getEvVehicleStatus(vehicleNo)
                    .compose(this.applySchedulers())
                    .subscribe(vehicleHeaderObserver(viewType));
        } else {
            InsiderDataService.getInstance().getFvVehicleStatus(vehicleNo)
                    .compose(this.applySchedulers())
                    .subscribe(vehicleHeaderObserver(viewType));
        }
    }

    /**
     * Builds a new observer for each request, holding that request's viewType, so header loads
     * started with different view types each report under their own viewType.
     */
    public final SimpleObserver<BaseResponse<VehicleStatusResponse>> vehicleHeaderObserver(int viewType) {
        return new SimpleObserver<BaseResponse<VehicleStatusResponse>>() {
            @Override
            public void onNext(BaseResponse<VehicleStatusResponse> baseResp) {
                super.onNext(baseResp);
                // With no attached view the result is dropped, which avoids a null dereference on
                // the view.
                if (mBaselovView == null) {
                    return;
                }
                if (baseResp.getCode() == 200 && baseResp.getData() != null) {
                    mBaselovView.setVehicleHeader(viewType, baseResp.getData());
                } else {
                    showErrorMsg(baseResp);
                    mBaselovView.setVehicleHeader(viewType, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mBaselovView != null) {
                    mBaselovView.showToast("网络请求失败");
                    mBaselovView.setVehicleHeader(viewType, null);
                }
            }
        };
    }

    /**
     * 获取工况字段分页列表
     */
    public void loadWorkConditionFields(int viewType, String vehicleNo) {
        InsiderDataService.getInstance().getWorkConditionFields(vehicleNo)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkConditionFieldPageBean>>() {
                    @Override
                    public void onNext(BaseResponse<WorkConditionFieldPageBean> baseResp) {
                        super.onNext(baseResp);
                        if (mBaselovView == null) {
                            return;
                        }
                        // Code 200 with no data or no list still counts as success and yields an
                        // empty list, while a non-200 code yields null, so the view can tell an
                        // empty result from a failure.
                        if (baseResp.getCode() == 200) {
                            // The list is untyped here and passed to setWorkConditionFields as is.
                            List result = baseResp.getData() != null && baseResp.getData().getList() != null
                                    ? baseResp.getData().getList() : new ArrayList<>();
                            mBaselovView.setWorkConditionFields(viewType, result);
                        } else {
                            showErrorMsg(baseResp);
                            mBaselovView.setWorkConditionFields(viewType, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other loaders here, a network error in this one shows no
                        // toast.
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.setWorkConditionFields(viewType, null);
                        }
                    }
                });
    }

    /**
     * 获取工况分组列表
     *
     * @param vehicleNo 车架号
     */
    public void loadWorkConditionGroups(int viewType, String vehicleNo) {
        InsiderDataService.getInstance().getWorkConditionGroups(vehicleNo)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<WorkConditionGroupBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<WorkConditionGroupBean>> baseResp) {
                        super.onNext(baseResp);
                        if (mBaselovView == null) {
                            return;
                        }
                        if (baseResp.getCode() == 200) {
                            // Null data on success becomes an empty list, as with the fields, so
                            // null still means failure.
                            List<WorkConditionGroupBean> result = baseResp.getData() == null ? new ArrayList<>() : baseResp.getData();
                            mBaselovView.setWorkConditionGroups(viewType, result);
                        } else {
                            showErrorMsg(baseResp);
                            mBaselovView.setWorkConditionGroups(viewType, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.showToast("网络请求失败");
                            mBaselovView.setWorkConditionGroups(viewType, null);
                        }
                    }
                });
    }

    /**
     * 请求历史数据
     *
     * @param sn        车辆sn
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param fields    工况字段
     */
    public void loadGbFieldHistory(int viewType, int dataType, String sn, long startTime, long endTime, String dayType, List<String> fields) {
        // sn, the time range, dayType and fields go to the service unchanged; dataType is only
        // echoed back to setGbFieldHistory together with viewType.
        InsiderDataService.getInstance().getGbFieldHistory(sn, startTime, endTime, dayType, fields)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<GbFieldHistoryBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<GbFieldHistoryBean>> baseResp) {
                        super.onNext(baseResp);
                        if (mBaselovView == null) {
                            return;
                        }
                        if (baseResp.getCode() == 200) {
                            // An empty history on code 200 reaches the view as an empty list,
                            // while a failure reaches it as null.
                            List<GbFieldHistoryBean> historyList = baseResp.getData() == null ? new ArrayList<>() : baseResp.getData();
                            mBaselovView.setGbFieldHistory(viewType, dataType, historyList);
                        } else {
                            showErrorMsg(baseResp);
                            mBaselovView.setGbFieldHistory(viewType, dataType, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.showToast("网络请求失败");
                            mBaselovView.setGbFieldHistory(viewType, dataType, null);
                        }
                    }
                });
    }
}
