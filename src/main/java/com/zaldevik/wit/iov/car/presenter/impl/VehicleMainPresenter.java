/*
 * Drives the older vehicle home tab: each request method subscribes once and hands its result to
 * the page through mBaselovView. Loading the default vehicle chains to its location on success, or
 * to the audit check and the index view when there is none, and switching vehicles chains back
 * into that same load. requestPageData fires three independent requests whose results can arrive
 * in any order. A bus subscription, set in onSubscription and disposed in onDestroy, reloads the
 * vehicle and checks the emergency contact after each binding success.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.event.OnBindSuccessRefresh;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleItemBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;
import com.zaldevik.wit.iov.car.view.impl.VehicleMainView;

import java.util.HashMap;
import java.util.List;

import api.AccountApiManager;
import app.api2.VehicleRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import tracker.PageTracker;

/**
 * Presenter of the older vehicle home tab: the default vehicle and its location, the vehicle list
 * and switching, rescue number, unread notices, and the lease vehicles still to bind.
 */
public class VehicleMainPresenter extends WitIovPresenter<VehicleMainView> {

    /**
     * The lease platform's vehicles of the user that are not bound yet, and binding them.
     */
    public interface LeaseVehicleService {
        /**
         * Lists the user's lease vehicles that are not bound yet; the call takes no parameters.
         */
        @GET("/prod-api/app/driver/lease/vehicle/unbindList")
        Observable<BaseListResponse<LeaseOrderVehicleItemBean>> getUnbindLeaseVehicles();

        /**
         * The body is a map so that the ids travel under one key; bindLeaseVehicles builds it.
         */
        @POST("/prod-api/app/driver/lease/vehicle/bind")
        Observable<BaseResponse<Object>> bindLeaseVehicles(@Body HashMap<String, Object> body);
    }

    /**
     * Listener for OnBindSuccessRefresh events, replaced in onSubscription and disposed in onDestroy.
     */
    public Disposable bindSuccessSubscription;

    /**
     * createService is called on each request with the lease platform's base URL.
     */
    private static LeaseVehicleService leaseService() {
        return ServiceGenerator.createService(LeaseVehicleService.class, ApiConst.getWlpBaseUrl());
    }

    /**
     * 当前车辆信息。Without a default vehicle the guide overlay shows, with the audit hint when
     * vehicles are bound but none has passed the audit yet.
     */
    public void getVehicleInfo() {
        VehicleRepository.getInstance().getVehicle()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // A real default vehicle turns experience mode off before the page
                            // gets the vehicle, and then its location is requested.
                            VehicleUtils.getInstance().setExperienceMode(false);
                            mBaselovView.setVehicleInfo(response.getData());
                            loadCarLocation();
                        } else {
                            // A missing vehicle and a failed call both lead here: the audit check
                            // is started and answers later, while the index view is set up at
                            // once.
                            queryVehicleAudit();
                            mBaselovView.initIndexView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A network error passes the exception message, which may be null, to the
                        // page.
                        mBaselovView.onNetError(e.getMessage());
                    }
                });
    }

    /**
     * 体验模式的示例车辆：the same demo vehicle and location as the newer home tab.
     */
    public void loadExperienceVehicle() {
        // No request is made; the demo vehicle and its location come from the static helpers of
        // VehicleMainSecondPresenter and are set in that order.
        mBaselovView.setVehicleInfo(VehicleMainSecondPresenter.experienceVehicle());
        mBaselovView.setCarLocationInfo(VehicleMainSecondPresenter.experienceLocation());
    }

    public void loadCarLocation() {
        VehicleRepository.getInstance().getCarLocation()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                    @Override
                    public void onNext(BaseResponse<CarLocationBean> response) {
                        super.onNext(response);
                        // A non-200 code passes null, so the page hears about every location
                        // answer that arrives, whether it succeeded or not.
                        mBaselovView.setCarLocationInfo(response.getCode() == 200 ? response.getData() : null);
                    }
                });
    }

    /**
     * Sets the audit hint when the user has vehicles and none of them has audit state 1.
     */
    public void queryVehicleAudit() {
        VehicleRepository.getInstance().getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleBean> response) {
                        super.onNext(response);
                        // Example: vehicles with audit states 0 and 2 leave audit true, so the
                        // hint shows; as soon as any vehicle has state 1 it becomes false. An
                        // empty list or a failed call also gives false.
                        boolean audit = false;
                        if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                            audit = true;
                            for (VehicleBean item : response.getData()) {
                                // Comparing through Integer.valueOf(1).equals keeps a null audit
                                // state from being unboxed.
                                if (Integer.valueOf(1).equals(item.getAuditState())) {
                                    audit = false;
                                }
                            }
                        }
                        // The page gets the result on every answer that arrives, including false
                        // for a failed call.
                        mBaselovView.setVehicleAudit(audit);
                    }
                });
    }

    /**
     * 车辆列表。isFromClickPlant is handed back with the list, so a load started from the plate
     * tap opens the selection popup.
     */
    public void getVehicleList(boolean isFromClickPlant) {
        // This uses the same list endpoint as queryVehicleAudit, but this one hides the loading
        // view and reports errors, and the audit check does neither.
        VehicleRepository.getInstance().getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData(), isFromClickPlant);
                        } else {
                            // On a server error the list is not passed on, and only the message is
                            // shown.
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("获取车辆列表失败");
                    }
                });
    }

    /**
     * 切换默认车辆，成功后重新加载车辆信息
     */
    public void switchVehicle(String vin) {
        // The vin is sent under the key vin.
        VehicleRepository.getInstance().submitVehicleStatus(buildParameter("vin", vin))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // The loading view stays on here; getVehicleInfo hides it when the
                            // reload answers.
                            getVehicleInfo();
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("切换车辆失败");
                    }
                });
    }

    /**
     * 页面数据：救援电话、未读消息、待绑定的租赁车辆
     */
    public void requestPageData() {
        // The three requests below are independent: a failure in one does not stop the others, and
        // none of them touches the loading view.
        VehicleRepository.getInstance().getServiceToken()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.setRescueTelephone(response.getData());
                        }
                    }
                });
        AccountApiManager.getInstance().getNotReadNum()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<NoticeNotReadBean>>() {
                    @Override
                    public void onNext(BaseListResponse<NoticeNotReadBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // The unread data goes to the page as a list, which may be null even
                            // when the code is 200.
                            mBaselovView.updateNotReadNum(response.getData());
                        }
                    }
                });
        leaseService().getUnbindLeaseVehicles()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<LeaseOrderVehicleItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<LeaseOrderVehicleItemBean> response) {
                        super.onNext(response);
                        // Unlike the two calls above, a non-200 code here still calls the page,
                        // passing null.
                        mBaselovView.setLeaseUnbindVehicleList(response.getCode() == 200 ? response.getData() : null);
                    }
                });
    }

    /**
     * 绑定租赁车辆
     */
    public void bindLeaseVehicles(List<String> ids) {
        HashMap<String, Object> body = new HashMap<>();
        // All ids go in one request under the key ids; an empty list is sent as it is.
        body.put("ids", ids);
        leaseService().bindLeaseVehicles(body)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onLeaseBindVehicleSuccess();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 记录拨打救援电话
     */
    public void reportPhoneCall() {
        // Only records a tracking event; no network request is made here.
        PageTracker.trackEvent("拨打救援电话");
    }

    /**
     * After a binding succeeds the vehicle is reloaded and the emergency contact checked.
     */
    @Override
    public void onSubscription() {
        super.onSubscription();
        // Disposing first keeps a repeated onSubscription from leaving two listeners, which would
        // reload the vehicle twice for each event.
        RxUtils.dispose(bindSuccessSubscription);
        // Events are handled on the main thread, and each one reloads the vehicle and then asks
        // for the emergency contact; the two requests run independently.
        bindSuccessSubscription = RxBus.getInstance().toObservable(OnBindSuccessRefresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refresh -> {
                    getVehicleInfo();
                    checkEmergencyContact();
                });
    }

    public void checkEmergencyContact() {
        AccountApiManager.getInstance().getEmergencyContact()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<EmContactBean>>() {
                    @Override
                    public void onNext(BaseResponse<EmContactBean> response) {
                        super.onNext(response);
                        // A missing contact or a failed call tells the page there is no contact;
                        // only a 200 answer with data counts as a completed binding.
                        if (response.getCode() != 200 || response.getData() == null) {
                            mBaselovView.onHasNoEmContact();
                        } else {
                            mBaselovView.onBindSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing after super ends the bus listener, so later binding events no longer reach a
        // destroyed page.
        RxUtils.dispose(bindSuccessSubscription);
    }
}
