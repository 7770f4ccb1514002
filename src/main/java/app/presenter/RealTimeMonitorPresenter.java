/*
 * Drives a live vehicle monitoring screen. It handles map positions and per-province counts, a
 * vehicle's detail, the quick-lock permission, equipment buttons, and opening live video after a
 * device online check. It extends the vehicle-control presenter with these requests, each sent
 * through a singleton client and reported back to the bound view. startPolling loads the position
 * list at once and then repeatedly on a java.util.Timer thread until stopPolling cancels it.
 * Polling must therefore be stopped when the screen no longer needs updates, because a Timer keeps
 * running until it is cancelled.
 */
package app.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.api3.AppApiClient;
import app.api.VehicleApi;
import app.api2.VehicleRepository;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.util.CarManagerPresetHelper;
import com.zaldevik.wit.iov.base.util.PermissionMenuManager;
import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.car.MtaDeviceOnlineBean;
import com.zaldevik.wit.iov.bean.manager.VehicleCountDistributionResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehiclePositionResponse;
import com.zaldevik.wit.iov.manager.view.RealTimeMonitorView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RealTimeMonitorPresenter extends VehicleControlPresenter<RealTimeMonitorView> {
    /**
     * Null while not polling. startPolling sets it and stopPolling clears it.
     */
    public Timer refreshTimer;
    /**
     * 20 * 1000 = 20000 ms, so the list reloads every 20 seconds while polling.
     */
    public static final long REFRESH_PERIOD_MS = 20 * 1000;

    public List<PresetButtonBean> getEquipmentButtons(boolean needLockExtra, boolean needVideoExtra) {
        // Pure delegation: both flags pass through unchanged to the preset helper.
        return CarManagerPresetHelper.buildEquipmentButtons(needLockExtra, needVideoExtra);
    }

    public void openLiveVideoByVin(String vin) {
        // A null or empty VIN is rejected before any request, and the loading view is still
        // hidden. The toast is guarded because the view may already be detached.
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
                    public void onNext(BaseResponse<MtaDeviceOnlineBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The view may be detached by the time the reply arrives, so the method
                        // returns before touching it.
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            MtaDeviceOnlineBean deviceOnlineBean = response.getData();
                            // Boolean.TRUE.equals treats a null online flag as not online, rather
                            // than throwing on unboxing.
                            if (Boolean.TRUE.equals(deviceOnlineBean.getOnline())) {
                                mBaselovView.openMtaLiveVideo();
                                return;
                            }
                            // The order of checks decides the message. Online wins first. Next, a
                            // NOT_IN_MTA state or an explicit false for installed shows the server
                            // message, or the fallback text if that message is empty; a null
                            // installed flag does not count here. Every remaining case shows the
                            // offline toast. For example, online null, state NOT_IN_MTA and an
                            // empty message give the fallback toast.
                            if ("NOT_IN_MTA".equals(deviceOnlineBean.getOnlineState())
                                    || Boolean.FALSE.equals(deviceOnlineBean.getDeviceInstalled())) {
                                String message = TextUtils.isEmpty(deviceOnlineBean.getMessage())
                                        ? "该车未安装设备"
                                        : deviceOnlineBean.getMessage();
                                mBaselovView.showToast(message);
                                return;
                            }
                            mBaselovView.showToast("设备离线");
                            return;
                        }
                        // Reached only for a non-200 code or null data.
                        showErrorMsg(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error hides the loading view and shows nothing else.
                        hideLoadingView();
                    }
                });
    }


    // 加载车辆列表
    public void loadVehicleList() {
        VehicleApi.getInstance().getVehiclePosition("fleet")
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehiclePositionResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehiclePositionResponse> response) {
                        super.onNext(response);
                        // The success branch passes the point list straight to the view and does
                        // not hide the loading view. Only the failure paths do that here.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData().getVehiclePointList());
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                            mBaselovView.setVehicleList(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleList(null);
                    }
                });
    }

    public void loadQuickLockPermission() {
        AppApiClient.getInstance().getUserMenus()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<PermissionMenuBean>>() {
                    @Override
                    public void onNext(@NonNull BaseListResponse<PermissionMenuBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The flag is derived from the full menu list by the helper, logged,
                            // then passed to the view. On a failure code the view's flag is not
                            // updated.
                            boolean quickLock = PermissionMenuManager.hasQuickLock(response.getData());
                            LogUtils.d("getMenuRouters:" + quickLock);
                            mBaselovView.setQuickLock(quickLock);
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

    public void loadVehicleDetail(String vin) {
        VehicleApi.getInstance().getVehicleDetail(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Null data counts as failure, so the view receives either the detail or
                        // null, both here and after a transport error.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleDetail(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleDetail(null);
                    }
                });
    }


    public void loadVehicleMapCount() {
        // Uses the same "fleet" scope as the position list. Neither branch hides the loading view.
        // A failure code also clears the map counts with null.
        VehicleApi.getInstance().getVehicleCountDistribution("fleet")
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleCountDistributionResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleCountDistributionResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleMapCount(response.getData().getProvinceCountList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleMapCount(null);
                        }
                    }
                });
    }

    // 定时器轮询
    public void startPolling() {
        // Call stopPolling before calling this again. The field is overwritten with a new Timer,
        // and stopPolling can only cancel the Timer the field refers to.
        refreshTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. It only starts the request, and the callbacks
                // follow applySchedulers like any other call.
                loadVehicleList(); // 每 20 秒加载一次车辆列表
            }
        };
        // With an initial delay of 0, the first load happens immediately. Later runs are scheduled
        // with fixed delay, REFRESH_PERIOD_MS after the previous run started.
        refreshTimer.schedule(task, 0, REFRESH_PERIOD_MS);
    }

    public void stopPolling() {
        // Without a running timer, for example on a second call or before any startPolling, this
        // returns at once.
        if (refreshTimer == null) return;
        // Cancelling stops all future runs, and a run already in progress finishes. Clearing the
        // field then marks the presenter as not polling.
        refreshTimer.cancel();
        refreshTimer = null;
    }

}
