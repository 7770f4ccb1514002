/*
 * Turns vehicle backend requests into updates on a car details view. Each public method starts one
 * Rx request, passes it through the inherited applySchedulers transformer, and handles the reply
 * in a SimpleObserver. That observer checks for code 200 and non-null data, picks the view method
 * to call, and usually hides the loading view first. All callbacks share the inherited view
 * reference mBaselovView and the inherited loading and error helpers. Some flows chain requests:
 * lock info is followed by a user-menu request, a trip report feeds a trajectory query, and a
 * successful speed-limit change reloads the speed-limit card.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import app.api.VehicleApi;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api2.VehicleRepository;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.base.util.CarManagerPresetHelper;
import com.zaldevik.wit.iov.base.util.PermissionMenuManager;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.MtaDeviceOnlineBean;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.LockRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.ScheduledSpeedLimitBean;
import com.zaldevik.wit.iov.bean.manager.SpeedLimitRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.car.view.impl.CarDetailsView;

import contract.ICarDetailsPresenter;

import java.util.List;


import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



/**
 * Presenter for the car details screen. Every callback works on mBaselovView, the view reference
 * inherited from IVerCodePresenter, so the view must be attached before any request finishes.
 */
public class CarDetailsPresenter extends IVerCodePresenter<CarDetailsView> implements ICarDetailsPresenter {

    /**
     * Loads basic vehicle data by VIN. An empty VIN only hides the loading view, because the
     * caller may already have shown it.
     */
    public void loadVehicleInfo(String vin) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        VehicleRepository.getInstance().getVehicleByVin(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(@NotNull BaseResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A non-200 code or empty data passes null to setVehicleInfo, so the view
                        // can clear or fall back instead of keeping stale data.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleInfo(response.getData());
                        } else {
                            mBaselovView.setVehicleInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Transport failures go to onNetError rather than setVehicleInfo(null), so
                        // the view can tell a network fault apart from a vehicle that was not
                        // found.
                        mBaselovView.onNetError();
                    }
                });
    }

    /**
     * Loads the car's last position without touching the loading view, so it can run next to other
     * requests.
     */
    @Override
    public void loadCarLocation(String vin) {
        VehicleRepository.getInstance().getCarLocationById(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<CarLocationBean> t) {
                        super.onNext(t);
                        CarLocationBean bean = t.getData();
                        // Either coordinate being exactly 0 counts as no fix. For example,
                        // latitude 0 with longitude 116.4 is dropped and the view keeps whatever
                        // location it had.
                        if (t.getCode() == 200 && bean != null && bean.getLatitude() != 0 && bean.getLongitude() != 0) {
                            mBaselovView.setCarLocation(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are swallowed, and the map simply keeps its previous position.
                        super.onError(t);
                    }
                });
    }

    /**
     * 获取车辆锁车状态
     *
     * @param vin 车VIN
     */
    @Override
    public void loadVehicleLockInfo(String vin, boolean isAuth, boolean isSilent) {
        // isAuth is only carried through to the view. isSilent decides whether a failed lookup
        // still reaches the view or only closes the loading view.
        VehicleApi.getInstance().getVehicleLockInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleLockInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleLockInfoBean> t) {
                        super.onNext(t);
                        if (t.getCode() == 200 && t.getData() != null) {
                            // On success the lock info does not go to the view directly. It first
                            // goes through applyVehicleLockInfo, which adds the menu-based lock
                            // permissions.
                            applyVehicleLockInfo(t.getData(), isAuth, isSilent);
                        } else if (!isSilent) {
                            // In non-silent mode a failed lookup still fetches the menus with a
                            // null bean, so the view receives permissions and can show an empty
                            // lock state.
                            applyVehicleLockInfo(null, isAuth, false);
                        } else {
                            // In silent mode a failed lookup never reaches the view. It only
                            // closes the loading view and shows the response message.
                            hideLoadingView();
                            showErrorMsg(t);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // onError follows the same split: non-silent mode still asks for the menus
                        // with a null bean, while silent mode just stops the loading indicator.
                        if (!isSilent) {
                            applyVehicleLockInfo(null, isAuth, false);
                        } else {
                            hideLoadingView();
                        }
                    }
                });
    }

    /**
     * 解析锁车状态和权限菜单
     */
    public final void applyVehicleLockInfo(final VehicleLockInfoBean bean, final boolean isAuth, final boolean isSilent) {
        // Fetches the user's permission menus and reduces them to four values: the lock mode, the
        // unlock mode, and whether speed limiting and speed-limit closing are allowed. It then
        // hands these to the view together with the lock bean, which may be null.
        app.api3.AppApiClient.getInstance().getUserMenus().compose(applySchedulers()).subscribe(new SimpleObserver<BaseListResponse<PermissionMenuBean>>() {
            @Override
            public void onNext(@NonNull BaseListResponse<PermissionMenuBean> baseListResponse) {
                super.onNext(baseListResponse);
                // The loading view is hidden before the code check, so it is closed on both
                // success and error responses.
                hideLoadingView();
                if (baseListResponse.getCode() == 200 && baseListResponse.getData() != null) {
                    int lockMode = PermissionMenuManager.resolveLockMode(baseListResponse.getData());
                    int unlockMode = PermissionMenuManager.resolveUnlockMode(baseListResponse.getData());
                    boolean hasSpeedLimit = PermissionMenuManager.hasSpeedLimit(baseListResponse.getData());
                    boolean hasSpeedLimitClose = PermissionMenuManager.hasSpeedLimitClose(baseListResponse.getData());
                    LogUtils.d("getMenuRouters lockMode:" + lockMode + ", unlockMode:" + unlockMode
                            + ", hasSpeedLimit:" + hasSpeedLimit + ", hasSpeedLimitClose:" + hasSpeedLimitClose);
                    // The view gets one combined call, so lock state and permissions are always
                    // applied together from the same menu response.
                    mBaselovView.setVehicleLockInfo(isAuth, bean, lockMode, unlockMode, hasSpeedLimit, hasSpeedLimitClose, isSilent);
                } else {
                    showErrorMsg(baseListResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingView();
            }
        });
    }

    @Override
    public void sendVerCode(String vin) {
        // Calls the vehicle auth check endpoint and shows its message to the user. The Boolean
        // payload itself is not read here.
        VehicleApi.getInstance().checkVehicleAuth(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        super.onNext(booleanBaseResponse);
                        hideLoadingView();
                        showErrorMsg(booleanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    @Override
    public void checkVerCode(String vin, String verCode) {

    }

    /**
     * Checks whether authorisation is valid for this VIN. The reply's message is shown in the lock
     * dialog, and on code 200 the scheduled speed-limit card is first cleared by passing null.
     */
    public void lockVehicle(String vin) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        VehicleApi.getInstance().isAuthValid(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> t) {
                        super.onNext(t);
                        hideLoadingView();
                        if (t.getCode() == 200) {
                            mBaselovView.setScheduledSpeedLimitCard(null);
                        }
                        // The dialog runs whatever the response code, so the user always sees the
                        // server's message.
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 检查设备是否在线
     *
     * @param vin 车vin
     */
    @Override
    public void checkDeviceOnline(String vin) {
        // An empty VIN is rejected locally with a toast and no request is sent. The loading view
        // is closed here because the caller may have opened it.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            if (mBaselovView != null) {
                mBaselovView.showToast("VIN不能为空");
            }
            return;
        }
        VehicleRepository.getInstance().getMtaDeviceOnline(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MtaDeviceOnlineBean>>() {
                    @Override
                    public void onNext(BaseResponse<MtaDeviceOnlineBean> t) {
                        super.onNext(t);
                        hideLoadingView();
                        // If the view is gone by the time the reply arrives, the result is
                        // dropped.
                        if (mBaselovView == null) {
                            return;
                        }
                        if (t.getCode() == 200 && t.getData() != null) {
                            MtaDeviceOnlineBean onlineBean = t.getData();
                            // 在线: 直接进入直播
                            if (Boolean.TRUE.equals(onlineBean.getOnline())) {
                                mBaselovView.openMtaLiveVideo();
                                return;
                            }
                            // 不在 MTA 中 / 未安装: 优先使用返回的提示文案
                            boolean notInMta = "NOT_IN_MTA".equals(onlineBean.getOnlineState())
                                    || Boolean.FALSE.equals(onlineBean.getDeviceInstalled());
                            if (notInMta) {
                                // The server's message is preferred, and the built-in text is used
                                // only when that message is empty.
                                String hint = TextUtils.isEmpty(onlineBean.getMessage())
                                        ? "该车未安装设备" : onlineBean.getMessage();
                                mBaselovView.showToast(hint);
                                return;
                            }
                            mBaselovView.showToast("设备离线");
                            return;
                        }
                        // Only non-200 or empty-data replies reach showErrorMsg. Every successful
                        // path returns earlier.
                        showErrorMsg(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * Loads the most recent lock record. Whatever data comes back, including null on a non-200
     * code, is passed straight to setLastLockInfo.
     */
    public void loadLastLockInfo(String vin) {
        VehicleApi.getInstance().getLockRecordItem(vin).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<LockRecordItemBean>>() {
            @Override
            public void onNext(BaseResponse<LockRecordItemBean> t) {
                super.onNext(t);
                mBaselovView.setLastLockInfo(t.getData());
                hideLoadingView();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On a transport error the view gets null, just as it would for an empty record,
                // so it can clear the last-lock area.
                mBaselovView.setLastLockInfo(null);
                hideLoadingView();
            }
        });
    }

    /**
     * 点击获取验证码
     */
    public void requestWithCountDown(String vin) {
        // The countdown starts before the request is sent, so it runs even when the request later
        // fails.
        starCountDown();
        // Calls the device-bound check and shows its message to the user. The Boolean payload is
        // not read here.
        VehicleApi.getInstance().checkDeviceBound(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> t) {
                        super.onNext(t);
                        hideLoadingView();
                        showErrorMsg(t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }

                });
    }

    /**
     * 获取车辆取全量信息
     *
     * @param vin vin
     */
    public void loadVehicleDetail(String vin) {
        // Loads the full vehicle detail. Both a failed code and a transport error give the view
        // null, so it has a single empty state to handle.
        VehicleApi.getInstance().getVehicleDetail(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailBean> t) {
                        super.onNext(t);
                        hideLoadingView();
                        if (t.getCode() == 200 && t.getData() != null) {
                            mBaselovView.setVehicleDetail(t.getData());
                        } else {
                            mBaselovView.setVehicleDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.setVehicleDetail(null);
                    }
                });
    }

    /**
     * 获取车辆行程
     *
     * @param vin vin
     */
    public void loadTripTrajectory(String vin) {
        // An empty VIN ends quietly. Trip loading never opens or closes the loading view.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // Runs two requests in a row. The latest trip report is shown first through
        // handleLastTrip, then the chain moves to the io scheduler to build and run the trajectory
        // query for that trip's time window, and finally returns to the main thread for the view
        // update.
        VehicleRepository.getInstance()
                .getTripReport(buildParameter("vin", vin))
                .compose(applySchedulers())
                .doOnNext(response -> handleLastTrip(response))
                .observeOn(Schedulers.io())
                .flatMap(response -> buildTripTrajectoryObservable(vin, response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<List<DriveTripTrajData>>>() {

                    @Override
                    public void onNext(BaseResponse<List<DriveTripTrajData>> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            mBaselovView.refreshTripTrajectoryData(listBaseResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Trajectory errors are not shown to the user.
                        super.onError(t);
                    }
                });
    }

    /**
     * 刷新最近一次行程数据
     *
     * @param response BaseResponse<TripReportItemBean>
     */
    public final void handleLastTrip(BaseResponse response) throws Exception {
        // The raw BaseResponse is cast to TripReportItemBean, so this relies on the report request
        // returning that bean as its data.
        if (response.getCode() == 200 && response.getData() != null) {
            mBaselovView.refreshLastTripData((TripReportItemBean) response.getData());
        }
    }

    /**
     * 获取行车轨迹的监听请求
     *
     * @param vin      vin
     * @param response BaseResponse<TripReportItemBean>
     * @return Observable<BaseResponse<List<DriveTripTrajData>>>
     */
    public final Observable<BaseResponse<List<DriveTripTrajData>>> buildTripTrajectoryObservable(String vin, BaseResponse response) throws Exception {
        // The time window comes from the trip report. A zero begin time means the last 24 hours,
        // which is 24*60*60*1000 = 86,400,000 ms before now, and a zero end time means now. For
        // example, begin 0 and end 0 give the span from now minus 86,400,000 ms up to now.
        if (response.getData() != null) {
            long startData = ((TripReportItemBean) response.getData()).getTripBeginTime() == 0 ? System.currentTimeMillis() - 24 * 60 * 60 * 1000 : ((TripReportItemBean) response.getData()).getTripBeginTime();
            long endData = ((TripReportItemBean) response.getData()).getTripEndTime() == 0 ? System.currentTimeMillis() : ((TripReportItemBean) response.getData()).getTripEndTime();
            // buildParameter takes alternating key and value arguments here: vin, startTime and
            // endTime, with the times in milliseconds.
            return VehicleRepository.getInstance().getDriveTripTrajectory(buildParameter("vin", vin, "startTime", startData, "endTime", endData));
        } else {
            // No trip data gives an observable that completes without emitting, so flatMap sends
            // nothing on to the subscriber.
            return Observable.empty();
        }
    }

    /**
     * 获取车辆远控菜单
     */
    @Override
    public List<PresetButtonBean> buildPresetButtons(int carOwnerType, List<AccountMenuBean> roleMenus, boolean canLock, boolean canControl) {
        // Delegates to CarManagerPresetHelper and always passes true as the last argument. The
        // owner type, role menus and lock and control flags are passed through unchanged.
        return CarManagerPresetHelper.build(carOwnerType, roleMenus, canLock, canControl, true);
    }

    /**
     * 发送车辆远程控制指令
     *
     * @param controlRequest VehicleControlRequest
     */
    public void sendVehicleControl(VehicleControlRequest controlRequest) {
        // A null request is ignored without touching the loading view, so any loading indicator
        // the caller opened stays open.
        if (controlRequest == null) {
            return;
        }
        // This method and the four that follow differ only in which VehicleApi endpoint they call.
        // Each shows the server message in the lock dialog whatever the response code, and closes
        // the loading view on both success and error.
        VehicleApi.getInstance().sendVehicleControl(controlRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    public void sendVehicleControlOther(VehicleControlRequest controlRequest) {
        if (controlRequest == null) {
            return;
        }
        // Uses the sendRemoteCommand endpoint and otherwise handles the reply exactly like
        // sendVehicleControl.
        VehicleApi.getInstance().sendRemoteCommand(controlRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    public void sendVehicleControlAlt(VehicleControlRequest controlRequest) {
        if (controlRequest == null) {
            return;
        }
        // Uses the sendControlCommand endpoint, with the same reply handling as the other control
        // senders.
        VehicleApi.getInstance().sendControlCommand(controlRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    public void sendVehicleControlExtra(VehicleControlRequest controlRequest) {
        if (controlRequest == null) {
            return;
        }
        // Uses the sendEngineCommand endpoint, with the same reply handling as the other control
        // senders.
        VehicleApi.getInstance().sendEngineCommand(controlRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    public void sendVehicleControlMore(VehicleControlRequest controlRequest) {
        if (controlRequest == null) {
            return;
        }
        // Uses the sendRemoteControl endpoint, with the same reply handling as the other control
        // senders.
        VehicleApi.getInstance().sendRemoteControl(controlRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 车辆定时限速卡片
     *
     * @param vin 车VIN
     */
    public void loadScheduledSpeedLimitCard(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // Fills the speed-limit card quietly, without the loading view. Code 200 passes the data
        // as it is, which may be null for no schedule, and any other code or error clears the card
        // with null.
        VehicleApi.getInstance().getScheduledSpeedLimit(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ScheduledSpeedLimitBean>>() {
                    @Override
                    public void onNext(BaseResponse<ScheduledSpeedLimitBean> t) {
                        super.onNext(t);
                        if (t.getCode() == 200) {
                            mBaselovView.setScheduledSpeedLimitCard(t.getData());
                        } else {
                            mBaselovView.setScheduledSpeedLimitCard(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mBaselovView.setScheduledSpeedLimitCard(null);
                    }
                });
    }

    /**
     * 车辆定时限速设置
     *
     * @param vin 车VIN
     */
    public void loadScheduledSpeedLimit(String vin) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        // Uses the same endpoint as the card loader, but opens the settings dialog with the
        // current schedule. Failures show the server message and leave any card as it was.
        VehicleApi.getInstance().getScheduledSpeedLimit(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ScheduledSpeedLimitBean>>() {
                    @Override
                    public void onNext(BaseResponse<ScheduledSpeedLimitBean> t) {
                        super.onNext(t);
                        hideLoadingView();
                        if (t.getCode() == 200) {
                            mBaselovView.showSpeedLimitDialog(t.getData());
                        } else {
                            showErrorMsg(t);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 设置车辆定时限速
     *
     * @param request 限速请求
     */
    public void setSpeedLimit(SpeedLimitRequest request) {
        if (request == null) {
            return;
        }
        VehicleApi.getInstance().setSpeedLimit(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        // After a change the server message is always shown. Only on code 200 with
                        // a known VIN is the card reloaded, so it shows the newly saved schedule.
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.showLockVehicleMsgDialog(objectBaseResponse.getMsg());
                        }
                        if (objectBaseResponse.getCode() == 200 && request.getVin() != null) {
                            // The reload goes through loadScheduledSpeedLimitCard, so it neither
                            // reopens the dialog nor shows the loading view again.
                            loadScheduledSpeedLimitCard(request.getVin());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }
}
