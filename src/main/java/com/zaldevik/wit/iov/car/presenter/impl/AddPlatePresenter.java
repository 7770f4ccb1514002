/*
 * Sends a vehicle's plate number and plate colour to VehicleRepository and reacts to the result on
 * the view. On a 200 code it confirms, broadcasts OnVehicleRefresh and closes the screen;
 * otherwise it shows the error. The loading view is hidden on every outcome but is never shown
 * here.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AddPlateView;
import contract.AddPlateContract;
import app.api2.VehicleRepository;

import java.util.HashMap;

/**
 * 增加车牌
 */
public class AddPlatePresenter extends WitIovPresenter<AddPlateView> implements AddPlateContract {

    /**
     * 设置车辆车牌
     *
     * @param vin         vin
     * @param plateNo     车牌号
     * @param plateColour 车牌颜色
     */
    @Override
    public void setVehiclePlate(String vin, String plateNo, String plateColour) {
        // The three keys vin, plateNo and plateColour make up the whole request map, and null
        // arguments go into the map unchanged.
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("vin", vin);
        parameter.put("plateNo", plateNo);
        parameter.put("plateColour", plateColour);
        VehicleRepository.getInstance().setPlateNumber(parameter)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        if (baseResponse.getCode() == 200) {
                            mBaselovView.showToast("设置成功！");
                            // The refresh event is posted before finish, so listeners learn of the
                            // new plate even though this screen is closing.
                            RxBus.getInstance().post(new OnVehicleRefresh());
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        hideLoadingView();
                        // Network failures show the shared net_error string instead of a server
                        // message.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

}
