/*
 * Serves a first-maintenance screen. It loads an existing first-maintenance record by order id,
 * the user's vehicle list, and details of one vehicle by VIN. It also submits a filled record,
 * after which the view draws a QR code from that record. Record and vehicle-info loads report a
 * missing or rejected result to the view as null, while the vehicle-list load reports a non-200
 * code through showErrorMsg. The isRefresh flag of loadVehicleList decides whether the loading
 * view is hidden and whether network errors are shown, and it is passed on to setVehicleList.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MaintenanceFirstView;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.MaintenanceFirstContract;

/**
 * @desc 首次保养关联的数据层
 */
public class MaintenanceFirstPresenter extends WitIovPresenter<MaintenanceFirstView> implements MaintenanceFirstContract {

    @Override
    public void loadMaintenanceFirst(String orderId) {
        VehicleRepository.getInstance().getMaintenanceFirst(orderId).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MaintenanceFirstBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<MaintenanceFirstBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A non-200 code and a 200 with null data both become
                        // setMaintenanceDetails(null), so the view cannot tell no record from a
                        // rejected request, and no error message is shown.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setMaintenanceDetails(response.getData());
                        } else {
                            mBaselovView.setMaintenanceDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        hideLoadingView();
                    }
                });
    }

    @Override
    public void loadVehicleList(boolean isRefresh) {
        VehicleRepository.getInstance().getVehicleList().compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBean> response) {
                        super.onNext(response);
                        // With isRefresh false this observer never hides the loading view, and
                        // onError shows no toast, so such a load fails without any visible
                        // message.
                        if (isRefresh) {
                            hideLoadingView();
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData(), isRefresh);
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isRefresh) {
                            hideLoadingView();
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    public void loadVehicleInfo(String vin) {
        // A null or empty VIN ends the call after hiding the loading view; the view gets no
        // setVehicleInfo callback.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        VehicleRepository.getInstance().getVehicleByVin(vin).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleInfo(response.getData());
                        } else {
                            mBaselovView.setVehicleInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        hideLoadingView();
                    }
                });
    }

    /**
     * The QR code is generated from the same bean that was submitted, not from response data, and
     * only once the server returns 200. A non-200 code only hides the loading view.
     */
    public void generateQrCode(MaintenanceFirstBean maintenanceBean) {
        VehicleRepository.getInstance().submitFirstMaintenance(maintenanceBean).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.generateQRCode(maintenanceBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failure text here is a fixed Chinese literal meaning "failed to
                        // generate QR code, please retry", not a string resource like net_error in
                        // the other callbacks.
                        mBaselovView.showToast("生成二维码失败，请重试");
                        hideLoadingView();
                    }
                });
    }
}
