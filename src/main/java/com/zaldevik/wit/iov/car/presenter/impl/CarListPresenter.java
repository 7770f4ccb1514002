/*
 * Loads the user's vehicle list and closes the view when a vehicle-refresh event arrives on the
 * RxBus. getVehicleList gives the view the server data, or null on a non-200 code, missing data or
 * an error, so the view is called in every outcome. onSubscription subscribes to OnVehicleRefresh,
 * and onDestroy disposes that subscription.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarListView;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.ICarListPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CarListPresenter extends WitIovPresenter<CarListView> implements ICarListPresenter {

    /**
     * Holds the bus subscription from onSubscription until onDestroy. Both methods dispose it
     * through RxUtils.dispose.
     */
    public Disposable refreshSubscription;

    /**
     * Closing the view is the whole reaction to a refresh event. The null check skips the call
     * when no view is attached.
     */
    private void onVehicleRefresh(OnVehicleRefresh refresh) throws Exception {
        if (mBaselovView != null) {
            mBaselovView.finish();
        }
    }

    @Override
    public void getVehicleList() {
        VehicleRepository.getInstance()
                .getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Code 200 with non-null data is the only success case. Otherwise the view
                        // is given null before the server error is shown.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData());
                        } else {
                            mBaselovView.setVehicleList(null);
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null is passed on a network error as well, so the view handles a missing
                        // list the same way for every failure.
                        mBaselovView.setVehicleList(null);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(refreshSubscription);
    }

    @Override
    public void onSubscription() {
        super.onSubscription();
        // Disposing before subscribing again keeps a single live bus subscription if
        // onSubscription runs more than once.
        RxUtils.dispose(refreshSubscription);
        // distinctUntilChanged drops an event that equals the one just before it. observeOn moves
        // delivery to the main thread, where onVehicleRefresh calls finish.
        refreshSubscription = RxBus.getInstance().toObservable(OnVehicleRefresh.class)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refresh -> onVehicleRefresh(refresh));
    }
}
