/*
 * Fetches the vehicle income report for a date range and optional filters. It builds a parameter
 * map, subscribes on the RxJava io scheduler and observes on the Android main thread. The report
 * list goes to the view on success, and a toast is shown otherwise. Null or empty filters are
 * replaced with empty arrays or empty strings, so every key is always sent.
 */
package app.presenter;

import android.annotation.SuppressLint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.api.VehicleApi;
import io.reactivex.schedulers.Schedulers;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeReportBean;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeReportView;

import java.util.HashMap;
import java.util.List;

public class VehicleIncomeReportPresenter extends WitIovPresenter<VehicleIncomeReportView> {

    @SuppressLint("CheckResult")
    public void loadIncomeReport(String vehicleIncomeDateFrom,
                                 String vehicleIncomeDateTo,
                                 List<String> vinList,
                                 List<String> fleetGroupId,
                                 String driverNameKeyword,
                                 String fleetId,
                                 String groupId,
                                 int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // The range goes as a two-element array [from, to], and the same values are sent again as
        // incomeDateStart and incomeDateEnd.
        params.put("date", new String[]{vehicleIncomeDateFrom, vehicleIncomeDateTo});
        // A null or empty list becomes an empty String array, and a non-empty list is sent as the
        // List itself.
        params.put("vinList", vinList == null || vinList.isEmpty() ? new String[]{} : vinList);
        // Pages of up to 100 rows; the caller's page, so a load-more fetches the rows after those
        // already shown.
        params.put("pageSize", 100);
        params.put("pageNum", pageNum);
        params.put("fleetGroupId", fleetGroupId == null || fleetGroupId.isEmpty() ? new String[]{} : fleetGroupId);
        // Null strings become "" so that these keys are present even when no filter is set.
        params.put("driverNameKeyword", driverNameKeyword == null ? "" : driverNameKeyword);
        params.put("fleetId", fleetId == null ? "" : fleetId);
        params.put("groupId", groupId == null ? "" : groupId);
        params.put("incomeDateStart", vehicleIncomeDateFrom);
        params.put("incomeDateEnd", vehicleIncomeDateTo);
        VehicleApi.getInstance().getVehicleIncomeReport(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<List<VehicleIncomeReportBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<VehicleIncomeReportBean>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // Success needs code 200 and non-null data; anything else shows the server
                        // message, or the fixed text when the message is null.
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            mBaselovView.showIncomeReport(listBaseResponse.getData());
                        } else {
                            if (mBaselovView != null) {
                                mBaselovView.showToast(listBaseResponse.getMsg() != null
                                        ? listBaseResponse.getMsg() : "获取收入报表失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mBaselovView != null) {
                            // Prefixes the exception message when it has one, for example
                            // "获取收入报表失败:timeout"; otherwise the fixed text is shown alone.
                            mBaselovView.showToast(t.getMessage() != null
                                    ? "获取收入报表失败:" + t.getMessage() : "获取收入报表失败");
                        }
                    }
                });
    }
}
