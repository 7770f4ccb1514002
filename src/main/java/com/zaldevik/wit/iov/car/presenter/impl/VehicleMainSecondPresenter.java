/*
 * checkIsBind decides whether the user has a bound service. If so, it loads vehicle details, the
 * vehicle list and the rescue telephone, and a successful vehicle load then fetches location, the
 * latest trip with its trajectory, and OTA state, each pushed to the view. The experience-mode
 * flag in VehicleUtils is shared state: the loaders that check it use fixed demo data instead of
 * requests, and a successful vehicle load clears it. Each request's SimpleObserver checks code 200
 * and either updates the view or shows the error. Bus events re-enter at checkIsBind through
 * subscriptions made in onSubscription and released in onDestroy.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;
import com.zaldevik.wit.iov.bean.event.OnBindSuccessRefresh;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.VehicleMainSecondView;
import com.zaldevik.wit.iov.car.widget.SignalStrengthView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import api.AccountApiManager;
import app.api2.VehicleDriveRepository;
import app.api2.VehicleRepository;
import app.constant2.VehicleConfig;
import contract.VehicleMainPresenterContract;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives a VehicleMainSecondView through the inherited mBaselovView field. Remote-command results
 * such as onCommandSucceeded arrive from RemoteControlPresenter and end in a fresh vehicle load
 * here.
 */
public class VehicleMainSecondPresenter extends RemoteControlPresenter<VehicleMainSecondView> implements VehicleMainPresenterContract {
    /**
     * Subscription to OnVehicleRefresh bus events. It is null until onSubscription first runs, is
     * replaced on each onSubscription call, and is disposed in onDestroy.
     */
    public Disposable vehicleRefreshSubscription;

    /**
     * Subscription to OnBindSuccessRefresh bus events, managed the same way as
     * vehicleRefreshSubscription.
     */
    public Disposable bindSuccessSubscription;

    /**
     * Static entry to queryVehicleAudit. checkIsBind calls it from inside an anonymous observer,
     * passing the outer presenter explicitly.
     */
    public static void checkVehicleAudit(VehicleMainSecondPresenter presenter) {
        presenter.queryVehicleAudit();
    }

    @Override
    public void switchVehicle(String vehicleVid) {
        // The loading view is hidden on every outcome. Failures hide it directly, while a 200
        // response hides it through loadVehicleInfo's callbacks.
        VehicleRepository.getInstance().submitVehicleStatus(buildParameter("vin", vehicleVid))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<Boolean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 200) {
                            // A 200 response reloads the vehicle, and a successful reload in turn
                            // refreshes location, trip and OTA state.
                            loadVehicleInfo();
                        } else {
                            hideLoadingView();
                            // This path hides the loading view itself, since loadVehicleInfo is
                            // not reached here.
                            showErrorMsg(listBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoadingView();
                        mBaselovView.showToast("切换车辆失败");
                    }
                });
    }

    @Override
    public void loadTripTrajectory() {
        // Experience mode skips the network and shows the fixed trip from loadMockTrip. Otherwise
        // the trip depends on the default vin stored in VehicleUtils.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            loadMockTrip();
        } else {
            String vin = VehicleUtils.getInstance().getDefaultVin();
            // With no default vin, the trip card is cleared, a toast is shown, and no request is
            // made.
            if (TextUtils.isEmpty(vin)) {
                mBaselovView.refreshSingleTripData(null);
                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
                return;
            }
            // The report first updates the trip card in doOnNext, which runs before the switch to
            // the io scheduler. The trajectory request is then built on an io thread by flatMap,
            // and its result is delivered on the main thread. An exception thrown by
            // handleTripReport or buildTripTrajectoryObservable ends the chain in onError.
            VehicleRepository.getInstance().getTripReport(buildParameter("vin", vin))
                    .compose(applySchedulers())
                    .doOnNext(listBaseResponse -> handleTripReport(listBaseResponse))
                    .observeOn(Schedulers.io())
                    .flatMap(listBaseResponse -> buildTripTrajectoryObservable(vin, listBaseResponse))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<BaseResponse<List<DriveTripTrajData>>>() {
                        @Override
                        public void onNext(@NotNull BaseResponse<List<DriveTripTrajData>> listBaseResponse) {
                            super.onNext(listBaseResponse);
                            if (listBaseResponse.getCode() == 200) {
                                mBaselovView.refreshTripTrajectoryData(listBaseResponse.getData());
                            } else {
                                showErrorMsg(listBaseResponse);
                            }

                        }

                        // Errors are only passed to the base observer, and no view state is reset
                        // here.
                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Runs as the doOnNext step of loadTripTrajectory. A non-200 code clears the trip card and
     * shows the error. A 200 code passes the data through even when it is null, which also clears
     * the card. The throws clause matches RxJava's Consumer.
     */
    public final void handleTripReport(BaseResponse<TripReportItemBean> listBaseResponse) throws Exception {
        if (listBaseResponse.getCode() == 200) {
            mBaselovView.refreshSingleTripData(listBaseResponse.getData());
        } else {
            mBaselovView.refreshSingleTripData(null);
            showErrorMsg(listBaseResponse);
        }
    }

    /**
     * Loads the trajectory of the reported trip; a missing begin or end time falls back to the start or end of today.
     */
    public final Observable<BaseResponse<List<DriveTripTrajData>>> buildTripTrajectoryObservable(String vehicleVid, BaseResponse<TripReportItemBean> listBaseResponse) throws Exception {
        // Only the presence of data decides the trajectory request, and the response code is not
        // checked here, so a non-200 response that carries data still leads to a request. A null
        // report returns an empty Observable, so the subscriber's onNext never runs and the
        // trajectory view is left unchanged.
        if (listBaseResponse.getData() != null) {
            // A begin time of 0 counts as unset. For example, a report with begin 0 and a real end
            // time queries from the start of the current day up to that end.
            long startTime = listBaseResponse.getData().getTripBeginTime() == 0 ? DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis()) :
                    listBaseResponse.getData().getTripBeginTime();
            // Likewise, a report with both times 0 asks for the whole current day.
            long endTime = listBaseResponse.getData().getTripEndTime() == 0 ? DateTimeUtils.getMillisOnEndByDay(DateTimeUtils.getCurDateTimeMillis()) :
                    listBaseResponse.getData().getTripEndTime();
            return VehicleRepository.getInstance().getDriveTripTrajectory(buildParameter(
                    "vin", vehicleVid,
                    "startTime", startTime,
                    "endTime", endTime));
        } else {
            return Observable.empty();
        }
    }

    public void loadRescueTelephone() {
        // The service-token response is passed to the view as the rescue telephone. Non-200 codes
        // are ignored, and with no onError override, failures leave the view untouched here.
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
    }

    @Override
    public void onCommandSucceeded(String reqId) {
        // The base handling runs first. The null check on the view guards only executionSuccess;
        // the vehicle reload that follows runs either way.
        super.onCommandSucceeded(reqId);
        if (mBaselovView != null) {
            mBaselovView.executionSuccess();
        }
        loadVehicleInfo();
    }

    @Override
    public void loadVehicleInfo() {
        VehicleRepository.getInstance().getVehicle()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<VehicleBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // The loading view is hidden before the code is checked, so success and
                        // failure both end it.
                        hideLoadingView();
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            // Experience mode is cleared before the follow-up loads because
                            // loadCarLocation, loadTripTrajectory and loadOtaStatus each branch on
                            // isExperienceMode. If the flag stayed set, they would show demo data
                            // instead of this vehicle's.
                            VehicleUtils.getInstance().setExperienceMode(false);
                            mBaselovView.setVehicleInfo(listBaseResponse.getData());
                            loadCarLocation(false);
                            loadTripTrajectory();
                            loadOtaStatus();
                        } else {
                            // A non-200 code or missing data clears the vehicle in the view, and
                            // nothing further is loaded.
                            showErrorMsg(listBaseResponse);
                            mBaselovView.setVehicleInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        hideLoadingView();
                        mBaselovView.setVehicleInfo(null);
                        // The toast goes through runOnUiThread, while the setVehicleInfo(null)
                        // call above does not.
                        mBaselovView.runOnUiThread(() -> {
                            mBaselovView.showToast("获取车辆信息失败");
                        });
                    }
                });
    }

    @Override
    public void checkEmergencyContact() {
        AccountApiManager.getInstance().getEmergencyContact()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<EmContactBean>>() {
                    @Override
                    public void onNext(BaseResponse<EmContactBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        hideLoadingView();
                        // A non-200 code or null data counts as having no contact and routes the
                        // view to onHasNoEmContact. Otherwise onBindSuccess is called. Errors only
                        // hide the loading view and call neither.
                        if (listBaseResponse.getCode() != 200 || listBaseResponse.getData() == null) {
                            mBaselovView.onHasNoEmContact();
                        } else {
                            mBaselovView.onBindSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        hideLoadingView();
                    }
                });
    }

    @Override
    public void loadCarLocation(boolean isCarMain) {
        // In experience mode no request is made. The loading view is hidden and the fixed location
        // from experienceLocation is shown, whatever isCarMain is.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            hideLoadingView();
            mBaselovView.setLocationText(experienceLocation());
        } else {
            VehicleRepository.getInstance().getCarLocation()
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                        @Override
                        public void onNext(@NonNull BaseResponse<CarLocationBean> listBaseResponse) {
                            super.onNext(listBaseResponse);
                            CarLocationBean data = listBaseResponse.getData();
                            // A valid location always updates the location text, and isCarMain
                            // additionally sets the car position. The loading view is hidden only
                            // on the failure paths, so a success leaves it as it was.
                            if (listBaseResponse.getCode() == 200 && data != null) {
                                mBaselovView.setLocationText(data);
                                if (isCarMain) {
                                    mBaselovView.setCarLocation(data);
                                }
                            } else {
                                hideLoadingView();
                                showErrorMsg(listBaseResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            hideLoadingView();
                            // Errors hide the loading view and show a toast, leaving the location
                            // text as it was.
                            StateToast.show(mBaselovView.getActivity(), "获取车辆位置失败", 3, 17, 0);
                        }
                    });
        }
    }

    @Override
    public void checkIsBind() {
        VehicleRepository.getInstance().checkServiceStatus()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // Only a 200 code with a true flag counts as bound. That path starts
                        // independent loads of vehicle info, the vehicle list (with no loading
                        // handling) and the rescue telephone, and clears the audit flag in the
                        // view.
                        if (response.getCode() == 200 && response.getData()) {
                            loadVehicleInfo();
                            loadVehicleList(false);
                            loadRescueTelephone();
                            mBaselovView.setVehicleAudit(false);
                        } else {
                            // When not bound, the audit query decides the audit flag and the
                            // loading view is hidden. The stored vehicle data in VehicleUtils is
                            // cleared, except in experience mode, where the clear is skipped.
                            checkVehicleAudit(VehicleMainSecondPresenter.this);
                            hideLoadingView();
                            if (!VehicleUtils.getInstance().isExperienceMode()) {
                                VehicleUtils.getInstance().clear();
                            }
                            // A 401 code skips initIndexView. Any other failure code resets the
                            // view to its index state.
                            if (response.getCode() != 401) {
                                LogUtils.d("checkIsBind onLogOut");
                                mBaselovView.initIndexView();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // Errors hand the message to onNetError. Neither the audit query nor the
                        // clearing above runs on this path.
                        mBaselovView.onNetError(error.getMessage());
                        hideLoadingView();
                    }
                });
    }

    @Override
    public void loadOtaStatus() {
        // Experience mode and an empty default vin both report no OTA without making a request.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.hasOta(false);
            return;
        }
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.hasOta(false);
            return;
        }
        VehicleDriveRepository.getInstance().getOtaRecordList(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<OtaRecordBean>>() {
                    @Override
                    public void onNext(BaseListResponse<OtaRecordBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Any single record with status 2, 3, 5 or 7 reports OTA as present,
                            // and the return ends onNext at once. An empty list or no matching
                            // status falls through to false. For example, statuses [1, 5] give
                            // true and [1, 4] give false.
                            for (OtaRecordBean item : response.getData()) {
                                if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 5 || item.getStatus() == 7) {
                                    mBaselovView.hasOta(true);
                                    return;
                                }
                            }
                            mBaselovView.hasOta(false);
                        } else {
                            // Every path of this observer ends in a hasOta call, so the view
                            // receives a value on each response or error.
                            showErrorMsg(response);
                            mBaselovView.hasOta(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mBaselovView.hasOta(false);
                    }
                });
    }

    @Override
    public List<PresetButtonBean> buildPresetButtons(List<VehicleServiceBean> vehicleServiceVos, boolean showOff, String remotePowerSwitch) {
        // Builds one button per recognised service name, in the order of the input list. Names
        // with no case add nothing, and a name listed twice yields two buttons. A null list or a
        // null service name makes the loop or the string switch throw NullPointerException. An
        // empty list gives an empty result.
        List<PresetButtonBean> presetButtons = new ArrayList<>();
        for (VehicleServiceBean item : vehicleServiceVos) {
            // Each case sets a title, a drawable with a text color for each of the normal,
            // unusable and running states, a type, and a controlType. The values 1 to 17 are each
            // used by exactly one case or builder.
            switch (item.getServiceName()) {
                case "车辆首保":
                    PresetButtonBean bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_maintenance_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_maintenance_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_maintenance_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    // Only this case varies its type by mode: 2 in experience mode and 1
                    // otherwise. Every other button gets type 1.
                    bean.setType(VehicleUtils.getInstance().isExperienceMode() ? 2 : 1);
                    bean.setControlType(9);
                    presetButtons.add(bean);
                    break;
                case "车辆健康":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_vehicle_health_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_vehicle_health_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_vehicle_health_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(5);
                    presetButtons.add(bean);
                    break;
                case "车门上锁":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_lock_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_lock_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_lock_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(3);
                    presetButtons.add(bean);
                    break;
                case "车门解锁":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_unlock_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_unlock_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_unlock_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(2);
                    presetButtons.add(bean);
                    break;
                case "一键熄火":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_start_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_start_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_start_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(1);
                    presetButtons.add(bean);
                    break;
                case "一键寻车":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_find_car_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_find_car_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_find_car_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(7);
                    presetButtons.add(bean);
                    break;
                case "OTA升级":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_ota_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_ota_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_ota_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(8);
                    presetButtons.add(bean);
                    break;
                case "驾驶分析":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_driving_analysis_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_driving_analysis_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_driving_analysis_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(6);
                    presetButtons.add(bean);
                    break;
                case "空调":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_air_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_air_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_air_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(4);
                    presetButtons.add(bean);
                    break;
                case "电池预热":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_battery_preheating_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_battery_preheating_cannot, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_battery_preheating_on, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(10);
                    presetButtons.add(bean);
                    break;
                case "远程上电":
                    // showOff chooses which button of the power pair appears. With both services
                    // listed, false yields only the 远程上电 button and true yields only the 远程下电
                    // button. In each, the three states share one drawable and differ only in
                    // color.
                    if (!showOff) {
                        bean = new PresetButtonBean();
                        bean.setTitle("远程上电");
                        bean.setDrawableNormal(R.drawable.ic_car_main_peps_a_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                        bean.setDrawableUnusable(R.drawable.ic_car_main_peps_a_off, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                        bean.setDrawableRunning(R.drawable.ic_car_main_peps_a_off, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                        bean.setType(1);
                        bean.setControlType(14);
                        presetButtons.add(bean);
                    }
                    break;
                case "远程下电":
                    if (showOff) {
                        bean = new PresetButtonBean();
                        bean.setTitle("远程下电");
                        bean.setDrawableNormal(R.drawable.ic_car_main_peps_b_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                        bean.setDrawableUnusable(R.drawable.ic_car_main_peps_b_off, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                        bean.setDrawableRunning(R.drawable.ic_car_main_peps_b_off, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                        bean.setType(1);
                        bean.setControlType(15);
                        presetButtons.add(bean);
                    }
                    break;
                case "租赁订单":
                    // These two services use the shared builders, whose fixed titles equal the
                    // case labels.
                    PresetButtonBean button = buildRentOrderButton();
                    presetButtons.add(button);
                    break;
                case "充电管理":
                    button = buildChargingButton();
                    presetButtons.add(button);
                    break;
                case "冷机控制":
                    // This case and the next share one drawable for all three states and differ
                    // only by title and controlType.
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(11);
                    presetButtons.add(bean);
                    break;
                case "冷链监控":
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_cold_chain_off, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(12);
                    presetButtons.add(bean);
                    break;
                case "远控记录":
                    // One drawable serves all three states here as well.
                    bean = new PresetButtonBean();
                    bean.setTitle(item.getServiceName());
                    bean.setDrawableNormal(R.drawable.ic_car_main_remote_control_off, ResourcesUtils.getColor(R.color.app_text_hint_333));
                    bean.setDrawableUnusable(R.drawable.ic_car_main_remote_control_off, ResourcesUtils.getColor(R.color.order_operate_grey_color));
                    bean.setDrawableRunning(R.drawable.ic_car_main_remote_control_off, ResourcesUtils.getColor(R.color.order_operate_blue_color));
                    bean.setType(1);
                    bean.setControlType(13);
                    presetButtons.add(bean);
                    break;
            }
        }
        return presetButtons;
    }

    /**
     * Used for the 租赁订单 case. Unlike most of the in-line cases, the unusable state has its own
     * grey drawable.
     */
    public final PresetButtonBean buildRentOrderButton() {
        PresetButtonBean bean = new PresetButtonBean();
        bean.setTitle("租赁订单");
        bean.setDrawableNormal(R.drawable.ic_icon_rent_order_normal, ResourcesUtils.getColor(R.color.app_text_hint_333));
        bean.setDrawableUnusable(R.drawable.ic_icon_rent_order_grey, ResourcesUtils.getColor(R.color.order_operate_grey_color));
        bean.setDrawableRunning(R.drawable.ic_icon_rent_order_normal, ResourcesUtils.getColor(R.color.order_operate_blue_color));
        bean.setType(1);
        bean.setControlType(17);
        return bean;
    }

    /**
     * Used for the 充电管理 case, with one drawable for all three states.
     */
    public final PresetButtonBean buildChargingButton() {
        PresetButtonBean bean = new PresetButtonBean();
        bean.setTitle("充电管理");
        bean.setDrawableNormal(R.drawable.ic_car_charging_manager, ResourcesUtils.getColor(R.color.app_text_hint_333));
        bean.setDrawableUnusable(R.drawable.ic_car_charging_manager, ResourcesUtils.getColor(R.color.order_operate_grey_color));
        bean.setDrawableRunning(R.drawable.ic_car_charging_manager, ResourcesUtils.getColor(R.color.order_operate_blue_color));
        bean.setType(1);
        bean.setControlType(16);
        return bean;
    }

    /**
     * Marks the vehicle audit state when none of the user's vehicles has audit state 1.
     */
    public final void queryVehicleAudit() {
        VehicleRepository.getInstance().getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // The loading view is hidden before the list is checked.
                        hideLoadingView();
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null
                                && !listBaseResponse.getData().isEmpty()) {
                            // Integer.valueOf(1).equals tolerates a null audit state, which simply
                            // is not counted. For example, states [0, null, 2] give a count of 0
                            // and setVehicleAudit(true), while [0, 1] give a count of 1 and false.
                            long count = 0;
                            for (VehicleBean item : listBaseResponse.getData()) {
                                if (Integer.valueOf(1).equals(item.getAuditState())) {
                                    count++;
                                }
                            }
                            mBaselovView.setVehicleAudit(count == 0);
                        } else {
                            // A failed, null or empty list, like an error below, sets the flag to
                            // false.
                            mBaselovView.setVehicleAudit(false);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        mBaselovView.setVehicleAudit(false);
                    }
                });
    }

    /**
     * Maps a score to a level from 0 to 4.
     */
    public int toLevelIndex(Integer integrate) {
        // Thresholds are checked from the top down. For example, 25 and 21 give 4, 15 gives 2, 2
        // gives 1, and 1, 0, negative values and null give 0.
        if (integrate == null) {
            return 0;
        } else if (integrate >= 21) {
            return 4;
        } else if (integrate >= 16) {
            return 3;
        } else if (integrate >= 11) {
            return 2;
        } else if (integrate >= 2) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void loadExperienceDataDelayed() {
        // runPostDelayed comes from the base class, and the demo data is shown only when its
        // delayed task runs.
        runPostDelayed(() -> {
            loadExperienceData();
        });
    }

    /**
     * Shows a demo vehicle in experience mode.
     */
    public final void loadExperienceData() {
        // Of the calls here, only loadCarLocation checks the mode, so it shows the fixed location
        // only while isExperienceMode() is true. This method does not set the mode, and without it
        // a real location request is made.
        mBaselovView.setVehicleInfo(experienceVehicle());
        loadCarLocation(false);
        loadMockTrip();
        hideLoadingView();
    }

    /**
     * The demo vehicle of experience mode (also shown by the older home tab).
     */
    public static VehicleBean experienceVehicle() {
        // Creates a new bean on each call, stamped with the current time as its update time. Its
        // service list is VehicleConfig.services, so buildPresetButtons for this vehicle follows
        // that shared configuration.
        VehicleBean item = new VehicleBean();
        item.setModelName("E7.5");
        item.setSeriesName("LE9");
        item.setBrandName("蓝擎");
        item.setPowerTypeEnum("PURE_ELECTRIC");
        item.setPowerType("LNG");
        item.setUpdateTime(System.currentTimeMillis());
        item.setLastOilMass("50");
        item.setEnduranceMileage(17);
        item.setUreaLevel("80");
        item.setCoolantTemperature("36");
        item.setRemainingBattery("78");
        item.setPlateNo("体验车辆");
        item.setMileage("23564.6");
        item.setEnergyConsumption("17.2");
        item.setVehicleServiceVos(VehicleConfig.services);
        item.setElectricityUsedPerHundredMiles("32.6");
        item.setVin("");
        return item;
    }

    /**
     * The demo vehicle's location in experience mode.
     */
    public static CarLocationBean experienceLocation() {
        // Creates a new bean per call. loadCarLocation uses it whenever experience mode is on.
        CarLocationBean locationBean = new CarLocationBean();
        locationBean.setLatitude(36.956494);
        locationBean.setLongitude(120.691727);
        locationBean.setAddress("示例省示例市示例路1号");
        return locationBean;
    }

    @Override
    public void onDestroy() {
        // Releases both bus subscriptions after the base teardown, so later bus events no longer
        // reach checkIsBind.
        super.onDestroy();
        RxUtils.dispose(vehicleRefreshSubscription);
        RxUtils.dispose(bindSuccessSubscription);
    }

    @Override
    public void onSubscription() {
        super.onSubscription();

        // Disposing before resubscribing keeps a repeated onSubscription call from leaving two
        // live subscriptions for the same event. distinctUntilChanged drops an event that equals,
        // by its equals method, the one just before it. observeOn moves handling to the main
        // thread.
        RxUtils.dispose(vehicleRefreshSubscription);
        vehicleRefreshSubscription = RxBus.getInstance().toObservable(OnVehicleRefresh.class)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refresh -> onVehicleRefresh(refresh));

        // Bind-success events follow the same dispose-then-subscribe pattern.
        RxUtils.dispose(bindSuccessSubscription);
        bindSuccessSubscription = RxBus.getInstance().toObservable(OnBindSuccessRefresh.class)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refresh -> onBindSuccessRefresh(refresh));
    }

    public final void onVehicleRefresh(OnVehicleRefresh refresh) throws Exception {
        // A vehicle refresh reruns the whole bind check, which reloads every vehicle section when
        // the service is bound.
        checkIsBind();
    }

    public final void onBindSuccessRefresh(OnBindSuccessRefresh refresh) throws Exception {
        // The loading view is shown before two requests start independently. Their results arrive
        // in no fixed order, and each result path that calls hideLoadingView can end it.
        mBaselovView.showLoadingView();
        checkIsBind();
        checkEmergencyContact();
    }

    /**
     * Shows a demo trip and its trajectory in experience mode.
     */
    public final void loadMockTrip() {
        // No request is made. Both trip times are set to the current time, and the card and
        // trajectory are pushed straight to the view.
        TripReportItemBean bean = new TripReportItemBean();
        bean.set_id("002");
        bean.setMileage(22d);
        bean.setTravelTime(0.43);
        bean.setConsume(8.3);
        bean.setAvgSpeed("51.16");
        bean.setAverageConsume(37.7);
        bean.setMaxSpeed("96.5");
        bean.setTripBeginTimeCov("2025-02-06 17:34:24");
        bean.setTripEndTimeCov("2025-02-06 18:00:24");
        bean.setBeginAddress("广东省佛山市顺德区杏坛镇杏龙路");
        bean.setEndAddress("广东省江门市鹤山市龙口镇聚龙路");
        bean.setBeginLatitude(22.78223062896924);
        bean.setBeginLongitude(113.08413995271856);
        bean.setEndLatitude(22.768626072092413);
        bean.setEndLongitude(112.91530074650306);
        bean.setTripBeginTime(DateTimeUtils.getCurDateTimeMillis());
        bean.setTripEndTime(DateTimeUtils.getCurDateTimeMillis());
        bean.setEconomicScore(97);
        mBaselovView.refreshSingleTripData(bean);
        // The TypeToken keeps the generic element type, which a plain List.class would lose to
        // erasure, so Gson builds DriveTripTrajData objects rather than maps. The first point
        // matches the begin coordinates set above and the last matches the end coordinates, so the
        // drawn path joins the trip's two ends. Speeds are strings in the JSON.
        Gson gson = new Gson();
        List<DriveTripTrajData> trajectories = gson.fromJson("[{\"longitude\": 113.08413995271856,\"latitude\": 22.78223062896924,\"speed\": \"77.0\"},{\"longitude\": 113.08033496890657,\"latitude\": 22.780610447481187,\"speed\": \"78.0\"},{\"longitude\": 113.07656934912724,\"latitude\": 22.779009682449068,\"speed\": \"88.5\"},{\"longitude\": 113.07207376268225,\"latitude\": 22.777143205078602,\"speed\": \"87.0\"},{\"longitude\": 113.06808223992353,\"latitude\": 22.77544272382981,\"speed\": \"80.0\"},{\"longitude\": 113.0645148448095,\"latitude\": 22.77293805300938,\"speed\": \"91.0\"},{\"longitude\": 113.0610350368063,\"latitude\": 22.769576762029406,\"speed\": \"77.0\"},{\"longitude\": 113.05824441434918,\"latitude\": 22.766984618626118,\"speed\": \"76.5\"},{\"longitude\": 113.05427454307429,\"latitude\": 22.764669834965872,\"speed\": \"81.0\"},{\"longitude\": 113.05028004040206,\"latitude\": 22.762964641623668,\"speed\": \"80.5\"},{\"longitude\": 113.04650157419024,\"latitude\": 22.76134545967589,\"speed\": \"89.5\"},{\"longitude\": 113.0420646111174,\"latitude\": 22.758529829936894,\"speed\": \"95.0\"},{\"longitude\": 113.03895908386586,\"latitude\": 22.755188930436127,\"speed\": \"80.0\"},{\"longitude\": 113.03479418424035,\"latitude\": 22.755332063320793,\"speed\": \"68.5\"},{\"longitude\": 113.03070909308832,\"latitude\": 22.755322966460337,\"speed\": \"83.5\"},{\"longitude\": 113.02655937697135,\"latitude\": 22.754731165664065,\"speed\": \"80.5\"},{\"longitude\": 113.02181535298625,\"latitude\": 22.754827559465863,\"speed\": \"83.0\"},{\"longitude\": 113.01780163005672,\"latitude\": 22.756426285439364,\"speed\": \"94.0\"},{\"longitude\": 113.01317755904711,\"latitude\": 22.757712922541867,\"speed\": \"83.5\"},{\"longitude\": 113.00850507053732,\"latitude\": 22.757646847042203,\"speed\": \"82.0\"},{\"longitude\": 113.00431425036005,\"latitude\": 22.75806432116053,\"speed\": \"79.5\"},{\"longitude\": 112.9998585292796,\"latitude\": 22.75888513952499,\"speed\": \"80.0\"},{\"longitude\": 112.99566780826207,\"latitude\": 22.759432750034186,\"speed\": \"76.5\"},{\"longitude\": 112.9923122238851,\"latitude\": 22.76145143058558,\"speed\": \"76.0\"},{\"longitude\": 112.98933410520463,\"latitude\": 22.764153554189452,\"speed\": \"69.5\"},{\"longitude\": 112.98686179609271,\"latitude\": 22.76639710678947,\"speed\": \"55.5\"},{\"longitude\": 112.98518413881052,\"latitude\": 22.766792418967377,\"speed\": \"54.0\"},{\"longitude\": 112.98280000718418,\"latitude\": 22.764628953974526,\"speed\": \"59.0\"},{\"longitude\": 112.9814995549749,\"latitude\": 22.762488617847477,\"speed\": \"12.0\"},{\"longitude\": 112.98145139015281,\"latitude\": 22.76240045508212,\"speed\": \"0.0\"},{\"longitude\": 112.98143533751376,\"latitude\": 22.76240641217885,\"speed\": \"0.0\"},{\"longitude\": 112.98143533764345,\"latitude\": 22.7624084128208,\"speed\": \"0.0\"},{\"longitude\": 112.98141928254563,\"latitude\": 22.762376357725877,\"speed\": \"22.0\"},{\"longitude\": 112.98043992286695,\"latitude\": 22.76028496466582,\"speed\": \"57.5\"},{\"longitude\": 112.97788745729356,\"latitude\": 22.757829174798726,\"speed\": \"52.0\"},{\"longitude\": 112.97676380959835,\"latitude\": 22.757243947826836,\"speed\": \"0.0\"},{\"longitude\": 112.97676380921007,\"latitude\": 22.757237945928537,\"speed\": \"3.0\"},{\"longitude\": 112.97595319867058,\"latitude\": 22.756849646381127,\"speed\": \"27.5\"},{\"longitude\": 112.97442030791929,\"latitude\": 22.756135346169106,\"speed\": \"32.5\"},{\"longitude\": 112.9726868565672,\"latitude\": 22.755422582075578,\"speed\": \"21.5\"},{\"longitude\": 112.97159546044591,\"latitude\": 22.754889595097623,\"speed\": \"47.0\"},{\"longitude\": 112.96919607554003,\"latitude\": 22.753144960339235,\"speed\": \"60.5\"},{\"longitude\": 112.96632347212244,\"latitude\": 22.751255292361297,\"speed\": \"61.0\"},{\"longitude\": 112.9632345860006,\"latitude\": 22.750369676863155,\"speed\": \"66.0\"},{\"longitude\": 112.95962464766633,\"latitude\": 22.749939344645124,\"speed\": \"64.0\"},{\"longitude\": 112.95724238401341,\"latitude\": 22.750288278854303,\"speed\": \"10.0\"},{\"longitude\": 112.95709801194127,\"latitude\": 22.750321982003292,\"speed\": \"0.0\"},{\"longitude\": 112.95709801181275,\"latitude\": 22.750319981383033,\"speed\": \"0.0\"},{\"longitude\": 112.95710603232729,\"latitude\": 22.750315997200968,\"speed\": \"0.0\"},{\"longitude\": 112.95637616460782,\"latitude\": 22.750510514901407,\"speed\": \"30.0\"},{\"longitude\": 112.95444331692154,\"latitude\": 22.751036684027557,\"speed\": \"42.0\"},{\"longitude\": 112.95250259666581,\"latitude\": 22.751584979805074,\"speed\": \"42.0\"},{\"longitude\": 112.94964793293826,\"latitude\": 22.752481814433533,\"speed\": \"51.5\"},{\"longitude\": 112.94801226386802,\"latitude\": 22.75297098756106,\"speed\": \"0.0\"},{\"longitude\": 112.94771561006813,\"latitude\": 22.753054484393225,\"speed\": \"25.0\"},{\"longitude\": 112.94569527218908,\"latitude\": 22.753867226403614,\"speed\": \"65.5\"},{\"longitude\": 112.94212003166264,\"latitude\": 22.75536588308729,\"speed\": \"69.0\"},{\"longitude\": 112.93836104025057,\"latitude\": 22.75708888248875,\"speed\": \"81.5\"},{\"longitude\": 112.93461875007634,\"latitude\": 22.75927265046298,\"speed\": \"64.5\"},{\"longitude\": 112.93371332299193,\"latitude\": 22.759755703478262,\"speed\": \"24.5\"},{\"longitude\": 112.93603703874363,\"latitude\": 22.758146088283706,\"speed\": \"44.5\"},{\"longitude\": 112.93541185953639,\"latitude\": 22.756152655830643,\"speed\": \"75.5\"},{\"longitude\": 112.93286356125363,\"latitude\": 22.753036583032664,\"speed\": \"72.0\"},{\"longitude\": 112.9293864092154,\"latitude\": 22.752218563377582,\"speed\": \"60.0\"},{\"longitude\": 112.9256616344811,\"latitude\": 22.75296935965844,\"speed\": \"81.5\"},{\"longitude\": 112.92236204596011,\"latitude\": 22.754927446088843,\"speed\": \"45.5\"},{\"longitude\": 112.92236218320073,\"latitude\": 22.75708012465923,\"speed\": \"23.5\"},{\"longitude\": 112.9223303221931,\"latitude\": 22.75978496103904,\"speed\": \"73.5\"},{\"longitude\": 112.92309138376477,\"latitude\": 22.763756771677354,\"speed\": \"76.0\"},{\"longitude\": 112.9230915367616,\"latitude\": 22.76615554688058,\"speed\": \"5.5\"},{\"longitude\": 112.92307552200631,\"latitude\": 22.766195548251122,\"speed\": \"0.0\"},{\"longitude\": 112.9230755217511,\"latitude\": 22.76619154695372,\"speed\": \"0.0\"},{\"longitude\": 112.92282727421829,\"latitude\": 22.76649146592978,\"speed\": \"51.0\"},{\"longitude\": 112.91911961168996,\"latitude\": 22.765924949429895,\"speed\": \"26.5\"},{\"longitude\": 112.91786257399345,\"latitude\": 22.76655650384607,\"speed\": \"51.5\"},{\"longitude\": 112.91574104186816,\"latitude\": 22.76833214516746,\"speed\": \"39.0\"},{\"longitude\": 112.91534877954751,\"latitude\": 22.768614086189586,\"speed\": \"4.5\"},{\"longitude\": 112.91530074650306,\"latitude\": 22.768626072092413,\"speed\": \"0.0\"}]", new TypeToken<List<DriveTripTrajData>>() {
        }.getType());
        mBaselovView.refreshTripTrajectoryData(trajectories);
    }

    @Override
    public void loadVehicleList(boolean showLoading) {
        VehicleRepository.getInstance().getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseListResponse<VehicleBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // showLoading decides whether this call hides the loading view and whether
                        // an error toast is shown, and it is also passed on to setVehicleList. A
                        // non-200 code shows the error message either way.
                        if (showLoading) {
                            hideLoadingView();
                        }
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            mBaselovView.setVehicleList(listBaseResponse.getData(), showLoading);
                        } else {
                            showErrorMsg(listBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (showLoading) {
                            // Without showLoading, errors produce no toast here, and only the base
                            // observer sees them.
                            hideLoadingView();
                            mBaselovView.showToast("获取车辆列表失败");
                        }
                    }
                });
    }

    /**
     * Maps the T-box signal strength (CSQ, 0 to 31) to the 0-4 bars of the signal view. No value or
     * 0 means no signal.
     */
    public int calculateSignalLevel(Integer signalStrength) {
        // A null, zero or negative value gives 0 before any arithmetic. Otherwise integer division
        // truncates before the +1. With a count of 4, a strength of 15 gives 15*4/31 = 1, plus 1 =
        // 2, and 1 gives 0 + 1 = 1. A strength of 31 gives 4 + 1 = 5, which Math.min caps at 4.
        if (signalStrength == null || signalStrength <= 0) {
            return 0;
        }
        return Math.min(SignalStrengthView.LEVEL_COUNT, signalStrength * SignalStrengthView.LEVEL_COUNT / 31 + 1);
    }
}
