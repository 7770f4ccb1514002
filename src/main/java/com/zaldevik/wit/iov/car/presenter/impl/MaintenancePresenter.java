/*
 * Drives a maintenance-appointment application screen: it fills a vehicle picker and submits the
 * application. In experience mode both steps are simulated locally and no request is sent: the
 * picker gets an empty list, and the submit reports success once runPostDelayed fires. Otherwise
 * the vehicle list is fetched and each VehicleBean is wrapped in a CarSelectBean. The application
 * is then posted, and the view's setResult receives true only for code 200.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.MaintenanceApplyBean;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.entity.CarSelectBean;
import com.zaldevik.wit.iov.car.view.impl.MaintenanceView;

import java.util.ArrayList;
import java.util.List;

import app.api2.VehicleRepository;
import contract.MaintenanceContract;

/**
 * @desc 预约保养申请关联的数据层
 */
public class MaintenancePresenter extends WitIovPresenter<MaintenanceView> implements MaintenanceContract {
    @Override
    public void loadCarList(boolean isRefresh) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            showEmptyCarList(isRefresh);
        } else {
            VehicleRepository.getInstance().getVehicleList().compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                        @Override
                        public void onNext(BaseListResponse<VehicleBean> vehicleBeanBaseListResponse) {
                            super.onNext(vehicleBeanBaseListResponse);
                            hideLoadingView();
                            if (vehicleBeanBaseListResponse.getCode() == 200 && vehicleBeanBaseListResponse.getData() != null) {
                                // An empty list from a successful call shows the toast "no vehicle
                                // currently available to select" and skips setCarList, so the view
                                // keeps whatever list it had. In experience mode, by contrast, an
                                // empty list is set.
                                if (vehicleBeanBaseListResponse.getData().isEmpty()) {
                                    mBaselovView.showToast("当前无可选择车辆！");
                                } else {
                                    // Each VehicleBean is wrapped one for one in order, so three
                                    // vehicles from the server give three picker entries in the
                                    // same order.
                                    List<CarSelectBean> list = new ArrayList<>();
                                    for (VehicleBean data : vehicleBeanBaseListResponse.getData()) {
                                        list.add(new CarSelectBean(data));
                                    }
                                    mBaselovView.setCarList(list, isRefresh);
                                }
                            } else {
                                showErrorMsg(vehicleBeanBaseListResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingView();
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        }
                    });
        }
    }

    /**
     * 体验模式下，显示空列表
     */
    public final void showEmptyCarList(boolean isRefresh) {
        // A fresh empty list is passed rather than null, so setCarList gets a non-null list from
        // this method; the loading view is hidden before the list is set.
        ArrayList<CarSelectBean> list = new ArrayList<>();
        hideLoadingView();
        mBaselovView.setCarList(list, isRefresh);
    }

    /**
     * Shared end point for the simulated submit: it reports success through setResult(true), the
     * same way a real 200 response does.
     */
    public final void finishWithSuccess() {
        mBaselovView.setResult(true);
    }

    @Override
    public void submitMaintenanceApply(MaintenanceApplyBean maintenanceApply) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            // 延迟成功
            runPostDelayed(MaintenancePresenter.this::finishWithSuccess);
        } else {
            // 真实数据
            mBaselovView.showLoadingView();
            VehicleRepository.getInstance().applyMaintenance(maintenanceApply)
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<MaintenanceBean>>() {
                        @Override
                        public void onNext(BaseResponse<MaintenanceBean> maintenanceBeanBaseResponse) {
                            super.onNext(maintenanceBeanBaseResponse);
                            hideLoadingView();
                            // Any non-200 code becomes setResult(false) without a showErrorMsg
                            // call, unlike the vehicle-list load.
                            mBaselovView.setResult(maintenanceBeanBaseResponse.getCode() == 200);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingView();
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        }
                    });
        }
    }
}
