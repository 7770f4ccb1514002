/*
 * Presenter for a vehicle details screen: it loads one vehicle by VIN, loads the authorizers for a
 * VIN or a single authorizer by email, and unbinds a vehicle. Each request dismisses the loading
 * view and passes data to the view or shows an error. Between onSubscription and onDestroy it
 * listens on RxBus for OnVehicleRefresh events and tells the view the refresh is complete. A
 * successful unbind closes the screen, drops that listener, and then posts OnVehicleRefresh for
 * other listeners.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import app.api2.VehicleRepository;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.VehicleDetailsView;

import java.util.ArrayList;
import java.util.List;

import contract.VehicleDetailsContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class VehicleDetailsPresenter extends WitIovPresenter<VehicleDetailsView> implements VehicleDetailsContract {
    /**
     * Live RxBus subscription for refresh events; it is replaced in onSubscription and disposed in
     * onDestroy or after a successful unbind.
     */
    public Disposable refreshSubscription;

    @Override
    public void loadAuthorizer(String email) {
        // An empty or null email returns at once without dismissing the loading view.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        VehicleRepository.getInstance()
                .getCarAuthDetail(email)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarAuthEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CarAuthEntity> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The single result is wrapped in a one-element list so the view's
                            // list setter serves both this call and loadAuthorizerList.
                            List<CarAuthEntity> datas = new ArrayList<>();
                            datas.add(response.getData());
                            mBaselovView.setAuthorizerList(datas);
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
    public void loadVehicle(String vin) {
        VehicleRepository.getInstance()
                .getVehicleByVin(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleData(response.getData());
                        } else {
                            // A failed lookup shows the error and closes the screen, while a
                            // network error only toasts and leaves the screen open.
                            showErrorMsg(response);
                            mBaselovView.finish();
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
    public void onDestroy() {
        // Disposing here stops refresh events from reaching a view that is going away.
        super.onDestroy();
        //取消订阅
        RxUtils.dispose(refreshSubscription);
    }

    @Override
    public void onSubscription() {
        super.onSubscription();
        //定义刷新事件
        RxUtils.dispose(refreshSubscription);
        refreshSubscription = RxBus.getInstance()
                .toObservable(OnVehicleRefresh.class)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVehicleRefreshed);
    }

    /**
     * Runs on the main thread; the null check skips the call when no view is attached.
     */
    private void onVehicleRefreshed(OnVehicleRefresh event) throws Exception {
        //订阅刷新
        if (mBaselovView != null) {
            mBaselovView.onComplete();
        }
    }

    @Override
    public void unbindVehicle(String vin, String email) {
        // The request body is built by buildParameter from the pair of the literal "vin" and the
        // email.
        VehicleRepository.getInstance()
                .unbindVehicle(vin, buildParameter(new String[]{"vin", email}))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.finish();
                            // The listener is disposed before posting so this closing screen does
                            // not handle its own refresh event.
                            RxUtils.dispose(refreshSubscription);
                            //发送刷新汽车列表
                            RxBus.getInstance().post(new OnVehicleRefresh());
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
    public void loadAuthorizerList(String vin) {
        VehicleRepository.getInstance()
                .getCarAuthList(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<CarAuthEntity>>() {
                    @Override
                    public void onNext(BaseListResponse<CarAuthEntity> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAuthorizerList(response.getData());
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
}
