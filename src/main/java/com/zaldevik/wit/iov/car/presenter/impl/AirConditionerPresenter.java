/*
 * Serves the air-conditioner screen of the default vehicle. It reads the AC state and the car
 * position and passes them to the bound view, either from the vehicle repository or, in experience
 * mode, from fixed sample values with no network call. Network calls go through applySchedulers
 * and report back in SimpleObserver callbacks that use mBaselovView directly, so the view is
 * expected to be attached when a response arrives. Command results reach the view only after the
 * parent presenter has handled them.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleAcBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AirConditionerView;

import contract.AirConditionerContract;
import app.api2.VehicleRepository;

/**
 * Presenter for the air-conditioner screen. Command results come through RemoteControlPresenter; this
 * class adds loading the AC status and the car's location.
 */
public class AirConditionerPresenter extends RemoteControlPresenter<AirConditionerView> implements AirConditionerContract {

    @Override
    public void onCommandSucceeded(String commandResult) {
        // The parent handles the result first; the view is told only if it is still bound, since
        // mBaselovView can be null here.
        super.onCommandSucceeded(commandResult);
        if(mBaselovView!=null){
            mBaselovView.executionSuccess(commandResult);
        }
    }

    @Override
    public void loadAirConditionerInfo() {
        // Experience mode skips both the repository and the VIN check, and the view gets a fixed
        // state at once: state 1, 18.0 degrees, wind model 1, volume 7.
        if(VehicleUtils.getInstance().isExperienceMode()){
            VehicleAcBean vehicleAcBean=new VehicleAcBean();
            vehicleAcBean.setAcState(1);
            vehicleAcBean.setTemperature(18.0);
            vehicleAcBean.setWindModel(1);
            vehicleAcBean.setWindVolume(7);
            mBaselovView.setVehicleACInfo(vehicleAcBean);
            return;
        }
        String vin= VehicleUtils.getInstance().getDefaultVin();
        // Without a default VIN no request is made; a toast tells the user no car is bound, and
        // the view's AC display is left as it was.
        if(TextUtils.isEmpty(vin)){
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            return;
        }

        VehicleRepository.getInstance()
                .getVehicleAc(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAcBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<VehicleAcBean> vehicleAcBeanBaseResponse) {
                        super.onNext(vehicleAcBeanBaseResponse);
                        // Data is shown only when the code is 200 and data is present; a 200 with
                        // null data falls into the error branch like any other code.
                        if(vehicleAcBeanBaseResponse.getCode()== 200&&vehicleAcBeanBaseResponse.getData()!=null){
                            mBaselovView.setVehicleACInfo(vehicleAcBeanBaseResponse.getData());
                        }else{
                            // Passing null lets the view clear its AC display before the loading
                            // view is hidden and the server's error message is shown.
                            mBaselovView.setVehicleACInfo(null);
                            mBaselovView.hideLoadingView();
                            showErrorMsg(vehicleAcBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport failure clears the display like a server error does, but it
                        // shows the generic network-error string instead of the server's message.
                        mBaselovView.hideLoadingView();
                        mBaselovView.setVehicleACInfo(null);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void getCarLocation() {
        LogUtils.d("zhixing getCarLocation");
        if(VehicleUtils.getInstance().isExperienceMode()){
            // In experience mode no request is sent; the sample location is delivered after a 2000
            // ms delay through runPostDelayed rather than at once.
            runPostDelayed(2000, this::showExperienceCarLocation);
            return;
        }
        VehicleRepository.getInstance()
                .getCarLocation()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CarLocationBean> vehicleGpsResponseBaseResponse) {
                        super.onNext(vehicleGpsResponseBaseResponse);
                        CarLocationBean carLocationBean=vehicleGpsResponseBaseResponse.getData();
                        // This uses the same success rule as the AC request, code 200 and non-null
                        // data; otherwise loading is hidden and the server error is shown, and no
                        // location is set.
                        if(vehicleGpsResponseBaseResponse.getCode()== 200&&carLocationBean!=null){
                            mBaselovView.setCarLocation(carLocationBean);
                        }else{
                            mBaselovView.hideLoadingView();
                            showErrorMsg(vehicleGpsResponseBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // The failure toast uses a fixed message text here rather than a string
                        // resource.
                        StateToast.show(mBaselovView.getActivity(), "获取车辆位置失败", 3, 17, 0);
                    }
                });
    }

    /**
     * Hides the loading view and hands the view a fixed sample location (36.956494, 120.691727)
     * with a placeholder address; getCarLocation calls it in experience mode after its delay.
     */
    public final void showExperienceCarLocation(){
        hideLoadingView();
        CarLocationBean carLocationBean=new CarLocationBean();
        carLocationBean.setLatitude(36.956494);
        carLocationBean.setLongitude(120.691727);
        carLocationBean.setAddress("示例省示例市示例区示例路1号");
        mBaselovView.setCarLocation(carLocationBean);
    }
}
