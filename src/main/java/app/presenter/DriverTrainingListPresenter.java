/*
 * Queries driver training tasks and drivers for a list screen, and sends a per-order request whose
 * outcome the view receives as an SMS send. Training-list filters are copied into one request
 * object held by the presenter and reused on every call. A free-text key is routed into either the
 * phone or the name field by isPhoneNumber. The other three requests each take a single key and
 * report through their own success and failure callbacks on the view. Each observer hides the
 * loading view, then on code 200 forwards data, and otherwise shows the error and passes null or
 * the failed response.
 */
package app.presenter;

import app.api.VehicleApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingListRequest;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingListResponse;
import com.zaldevik.wit.iov.bean.manager.SearchDriverResultItem;
import com.zaldevik.wit.iov.manager.view.DriverTrainingListView;

import java.util.List;
import java.util.regex.Pattern;

public class DriverTrainingListPresenter extends WitIovPresenter<DriverTrainingListView> {
    /**
     * Shared request object that is reused across calls. Each field set below is overwritten on
     * every loadDriverTrainingList call, so values from an earlier query are not carried into the
     * next one.
     */
    public final DriverTrainingListRequest request = new DriverTrainingListRequest();
    // 加载驾驶员培训列表
    public void loadDriverTrainingList(int pageNum, List<String> vins, List<Integer> statusList, String driverQueryKey, List<String> driverIdList) {
        request.setPageNum(pageNum);   // 页码
        request.setPageSize(10); // 每页显示条数
        request.setVinList(vins); //车辆
        request.setTaskStatus(statusList);  //任务状态
        request.setDriverIds(driverIdList);  //选中的驾驶员ID列表
        // The key fills at most one of name and phone, and the other is cleared. Null or empty
        // clears both. Eleven digits matching the phone pattern, such as 13912345678, go to phone.
        // Anything else, including a partial number such as 139123, goes to name.
        if (driverQueryKey == null || driverQueryKey.isEmpty()) {
            request.setDriverName(null);
            request.setDriverPhone(null);
        } else if (isPhoneNumber(driverQueryKey)) {
            request.setDriverPhone(driverQueryKey);
            request.setDriverName(null);
        } else {
            request.setDriverName(driverQueryKey);
            request.setDriverPhone(null);
        }
        // Fleet, group and date filters are sent as null on every call, which clears anything left
        // in the shared request.
        request.setFleetId(null);
        request.setGroupId(null);
        request.setStartDate(null);
        request.setEndDate(null);
        VehicleApi.getInstance().getDriverTrainingList(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DriverTrainingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DriverTrainingListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setDriverTrainingList(response.getData().getRecords());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDriverTrainingList(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A transport error goes to the view's onError, and the list is then
                        // cleared with null, matching the failure-code path.
                        mBaselovView.onError(e);
                        mBaselovView.setDriverTrainingList(null);
                    }
                });
    }

    public void loadDriverVehicles(String phoneKey) {
        // The key is passed as is. Unlike the training list, there is no phone check or routing.
        VehicleApi.getInstance().searchDriverList(phoneKey)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<SearchDriverResultItem>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SearchDriverResultItem>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            List<SearchDriverResultItem> vehicles = response.getData();
                            mBaselovView.setDriverVehicleList(vehicles);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDriverVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setDriverVehicleList(null);
                    }
                });
    }

    /**
     * 判断是否是手机号
     */
    public final boolean isPhoneNumber(String str) {
        // Null or empty input returns false before any pattern is compiled.
        if (str == null || str.isEmpty()) return false;
        // 中国大陆手机号简易校验
        String regex = "^1[3-9]\\d{9}$";
        // The pattern is compiled on each call. It needs exactly 11 digits: a leading 1, then a
        // digit from 3 to 9, then nine more digits. 13812345678 matches. 12812345678 (second digit
        // 2) and 1381234567 (10 digits) do not. matches() covers the whole string, so leading or
        // trailing spaces fail.
        return Pattern.compile(regex).matcher(str).matches();
    }


    // 根据手机号搜索MTA司机
    public void searchDriverByPhone(String driverQueryKey) {
        // Both the success and the failure-code callbacks receive the whole response rather than
        // its data. A transport error sends null to the failure callback, so that callback must
        // accept both a response and null.
        VehicleApi.getInstance().searchDrivers(driverQueryKey)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<SearchDriverResultItem>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SearchDriverResultItem>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onSearchMtaDriverByPhoneKeySuccessWithList(response);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.onSearchMtaDriverByPhoneKeyFailedWithList(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.onSearchMtaDriverByPhoneKeyFailedWithList(null);
                    }
                });
    }

    // 发送短信
    public void sendSms(String orderNo) {
        // The order number is the only input. A 200 code goes to onSendSmsSuccess with the full
        // response, any other code goes to onSendSmsFailed with it, and a transport error goes to
        // onSendSmsFailed with null.
        VehicleApi.getInstance().deleteRecord(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onSendSmsSuccess(response);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.onSendSmsFailed(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.onSendSmsFailed(null);
                    }
                });
    }

}
