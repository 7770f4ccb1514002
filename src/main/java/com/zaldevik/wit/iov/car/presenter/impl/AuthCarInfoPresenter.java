/*
 * Submits an authorization request for a car and tells the view when the server accepts it. The
 * loading view is hidden whatever the outcome, and a network failure shows the generic
 * network-error string.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.CarAuthRequest;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AuthCarInfoView;

import contract.AuthCarInfoContract;
import app.api2.VehicleRepository;

public class AuthCarInfoPresenter extends WitIovPresenter<AuthCarInfoView> implements AuthCarInfoContract {


    @Override
    public void submitAuthInfo(CarAuthRequest request) {
        VehicleRepository.getInstance()
                .requestCarAuth(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs code 200 and a non-null Boolean; the Boolean's value is
                        // not inspected, so a false result still counts as success.
                        if(response.getCode()== 200&&response.getData()!=null){
                            mBaselovView.setCheckResultSuccess();
                        }else{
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
