/*
 * Fetches the binding information for a VIN for the view to display, then sends the bind request.
 * The bind endpoint suffix depends on where the flow started: the "/car/bind_car_for_phone" route
 * selects "bindByPhone", and any other path selects "bind". Failures hide the loading view and
 * report through showErrorMsg or the net_error toast.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BindStepTwoView;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.VehicleBindContract;

/**
 * @desc 车辆绑定presenter
 */
public class VehicleBindPresenter extends WitIovPresenter<BindStepTwoView> implements VehicleBindContract {

    @Override
    public void loadVehicleBindInfo(String vin) {
        VehicleRepository.getInstance().getVehicleBindInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBindResponse>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<VehicleBindResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 response with null data is treated like a non-200 code and goes to
                        // showErrorMsg, so initData never receives null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.initData(response.getData());
                        } else {
                            showErrorMsg(response);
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

    @Override
    public void bindVehicle(VehicleBindRequest request, String fromPath) {
        // TextUtils.equals accepts null, so a null fromPath selects "bind" instead of throwing;
        // only an exact match of the phone route selects "bindByPhone".
        String bindUrl = TextUtils.equals(fromPath, "/car/bind_car_for_phone") ? "bindByPhone" : "bind";
        VehicleRepository.getInstance().bindVehicle(request, bindUrl)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // On success this observer does not hide the loading view; only the
                        // failure branches hide it before reporting.
                        if (response.getCode() == 200) {
                            mBaselovView.setResultSuccess();
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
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
