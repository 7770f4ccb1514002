/*
 * Fetches the vehicles linked to a phone number and splits them into those that can still be bound
 * and those that cannot. loadBindableVehicles requests the list from VehicleRepository. A 200
 * response with data goes to splitBindableVehicles, which hands both lists to the view in one
 * setDatas call. Any other response, or a transport error, clears the view with two null lists
 * before a message is shown.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.VehicleBindBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BindCarForPhoneView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.BindCarPresenterContract;

public class BindCarForPhonePresenter extends WitIovPresenter<BindCarForPhoneView> implements BindCarPresenterContract {

    /**
     * 加载可绑定车辆列表
     *
     * @param mobilePhone 手机号
     */
    @Override
    public void loadBindableVehicles(String mobilePhone) {
        VehicleRepository.getInstance().getVehicleBindList(mobilePhone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBindBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBindBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Both a 200 code and non-null data are required, because
                        // splitBindableVehicles iterates the list without a null check.
                        if (response.getCode() == 200 && response.getData() != null) {
                            splitBindableVehicles(response.getData());
                        } else {
                            mBaselovView.setDatas(null, null);
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setDatas(null, null);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Keeps server order within each group: for vehicles A (canBind), B (not) and C (canBind), the
     * view gets [A, C] and [B]. An empty input yields two empty lists, not nulls.
     */
    public final void splitBindableVehicles(List<VehicleBindBean> vehicles) {
        List<VehicleBindBean> canBinds = new ArrayList<>();
        List<VehicleBindBean> alreadyBinds = new ArrayList<>();
        for (VehicleBindBean vehicle : vehicles) {
            if (vehicle.isCanBind()) {
                canBinds.add(vehicle);
            } else {
                alreadyBinds.add(vehicle);
            }
        }
        mBaselovView.setDatas(canBinds, alreadyBinds);
    }
}
