/*
 * Drives the battery preheating plan detail screen: it loads the default vehicle's details,
 * creates a scheduled preheating task for that vehicle, or cancels a task by id. Creating and
 * cancelling each show a short toast and close the screen on code 200, and otherwise only show the
 * server message. Each network reply or failure hides the loading view. Adding and loading read
 * the default vin from VehicleUtils on each call, while cancelling needs only the task id.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BatteryPreheatingDetailsView;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;

/**
 * <p>
 * 类说明：电池预约详情
 */
public class PreheatingPlanPresenter extends WitIovPresenter<BatteryPreheatingDetailsView> {

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE= 3;

    /**
     * description : 添加预约计划
     * param : [intervalLevel, executionTime]
     * return : void
     */
    public void addPreheatingPlan(int intervalLevel, long executionTime) {
        // Without a default vin the loading view is hidden and a toast says no car is bound; no
        // task is created.
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            return;
        }
        // The vin, intervalLevel and executionTime are passed to createFrequencyTask as given.
        VehicleRepository.getInstance().createFrequencyTask(vin, intervalLevel, executionTime).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
            @Override
            public void onNext(@NotNull BaseResponse<Object> responseBody) {
                super.onNext(responseBody);
                hideLoadingView();
                if (responseBody.getCode() == 200) {
                    mBaselovView.showToast("添加完成");
                    // Success closes the detail screen after the confirmation toast; any other
                    // code leaves it open and shows the server message.
                    mBaselovView.finish();
                } else {
                    showErrorMsg(responseBody);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request only hides the loading view, so the screen stays open.
                hideLoadingView();
            }
        });
    }


    /**
     * description : 取消预约计划
     * param : [id]
     * return : void
     */
    public void cancelPreheatingPlan(String id) {
        // Cancelling uses the task id alone with no vin check; otherwise it handles replies the
        // same way as adding.
        VehicleRepository.getInstance().cancelControlTask(id).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<Object>>() {
            @Override
            public void onNext(@NotNull BaseResponse<Object> responseBody) {
                super.onNext(responseBody);
                hideLoadingView();
                if (responseBody.getCode() == 200) {
                    mBaselovView.showToast("已取消");
                    mBaselovView.finish();
                } else {
                    showErrorMsg(responseBody);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
            }
        });
    }

    public void loadVehicleInfo() {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            // With no bound vehicle the view gets null vehicle info along with the not-bound
            // toast.
            mBaselovView.setVehicleInfo(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            return;
        }
        VehicleRepository.getInstance().getVehicleById(vin).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
            @Override
            public void onNext(@NotNull BaseResponse<VehicleBean> responseBody) {
                super.onNext(responseBody);
                hideLoadingView();
                // Only a 200 reply with data reaches the view; an error code or empty data shows
                // the server message and leaves the displayed vehicle info unchanged.
                if (responseBody.getCode() == 200 && responseBody.getData() != null) {
                    mBaselovView.setVehicleInfo(responseBody.getData());
                } else {
                    showErrorMsg(responseBody);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request hides the loading view and leaves the vehicle info as it was.
                hideLoadingView();
            }
        });
    }
}
