/*
 * Supplies a vehicle's location to the find-car view. In experience mode it posts a fixed location
 * and sample address through runPostDelayed. Otherwise it requests the location by VIN. A server
 * result reaches the view only with code 200, non-null data and both coordinates non-zero; in
 * every other case the view is left untouched.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.car.view.impl.NavFindCarView;

import app.api2.VehicleRepository;
import contract.ICarLocationPresenter;

public class CarLocationPresenter extends WitIovPresenter<NavFindCarView> implements ICarLocationPresenter {

    /**
     * Hides the loading view first, then builds the fixed location. The view null check is needed
     * because this runs through runPostDelayed rather than being called directly.
     */
    private void showDefaultCarLocation() {
        hideLoadingView();
        CarLocationBean carLocationBean = new CarLocationBean();
        carLocationBean.setLatitude(22.768626072092413);
        carLocationBean.setLongitude(112.91530074650306);
        carLocationBean.setAddress("示例省示例市示例区示例路");
        if (mBaselovView != null) {
            mBaselovView.onGetCarLocation(carLocationBean);
        }
    }

    @Override
    public void loadCarLocation(String vin) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            runPostDelayed(this::showDefaultCarLocation);
            return;
        }
        VehicleRepository.getInstance()
                .getCarLocationById(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CarLocationBean> carLocationBeanBaseResponse) {
                        super.onNext(carLocationBeanBaseResponse);
                        CarLocationBean data = carLocationBeanBaseResponse.getData();
                        // Zero in either coordinate is treated as having no position, so that
                        // response is not shown.
                        if (carLocationBeanBaseResponse.getCode() == 200
                                && data != null && data.getLatitude() != 0
                                && data.getLongitude() != 0) {
                            mBaselovView.onGetCarLocation(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
