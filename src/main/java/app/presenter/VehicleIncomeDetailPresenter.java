/*
 * Loads one vehicle's income detail for a given date and shows it in VehicleIncomeDetailView.
 * Unlike the other presenters, it sets its schedulers directly: the request runs on RxJava's IO
 * scheduler, and the callbacks arrive on the Android main thread, where the view is updated.
 */
package app.presenter;

import android.annotation.SuppressLint;

import app.api.VehicleApi;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.manager.view.VehicleIncomeDetailView;

/**
 * 车辆收入详情 Presenter
 * 负责：
 * 1. 加载车辆收入详情
 */
public class VehicleIncomeDetailPresenter extends WitIovPresenter<VehicleIncomeDetailView> {

    /**
     * 加载车辆收入详情
     * @param vin 车辆VIN
     * @param incomeDate 收入日期
     */
    @SuppressLint("CheckResult")
    public void loadIncomeDetail(String vin, String incomeDate) {

        VehicleApi.getInstance().getVehicleIncomeDetail(vin, incomeDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<VehicleIncomeDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleIncomeDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();

                        // The view is filled only when the code is 200 and the body is non-null;
                        // otherwise the base presenter's error message display is used.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.showIncomeDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // The toast joins a fixed prefix with the exception text, so a message of
                        // "timeout" appears after the prefix; a null message falls back to a short
                        // network error text.
                        if (mBaselovView != null) {
                            String errorMsg = e.getMessage() != null ?
                                    "获取收入详情失败:" + e.getMessage() : "网络错误";
                            mBaselovView.showToast(errorMsg);
                        }
                    }
                });
    }
}
