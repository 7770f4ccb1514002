/*
 * Backs a charging screen: it loads one page of charge records for a vehicle within a time window,
 * and it polls a charge snapshot every ten seconds, pushing both to the view. startPolling stores
 * the vin and starts a Timer whose ticks hop to the Android main thread and call
 * loadChargeSnapshot. A usable snapshot goes through showSnapshot, which fills a missing status or
 * state of charge from the default vehicle. It also compares against the previous charging flag,
 * so the view is asked to refresh records when charging stops. An empty vin, a failed response or
 * an error falls back to showVehicleChargeStatus, and onDestroy stops the timer.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleChargeSnapshotBean;
import com.zaldevik.wit.iov.bean.car.VehicleChargeTspVo;
import com.zaldevik.wit.iov.car.view.impl.ChargingManageView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import contract.IChargingManagePresenter;
import app.api2.VehicleRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 充电管理 presenter
 */
public class ChargingManagePresenter extends WitIovPresenter<ChargingManageView> implements IChargingManagePresenter {

    /**
     * Used as both the first delay and the period, so startPolling does not load a snapshot at
     * once; the first load comes one interval after the call.
     */
    public static final long REFRESH_INTERVAL_MS = 10 * 1000L;

    /**
     * Null whenever no polling is active; cancelTimer resets it to null, so calling cancelTimer
     * twice is harmless.
     */
    public Timer timer;
    /**
     * Read again by every timer tick, so a later startPolling with another vin redirects the
     * running poll.
     */
    public String vin;
    /** 上一轮快照是否为「充电中」，用于「充电中 -> 未充电」过渡时刷新充电记录 */
    public Boolean charging;

    @Override
    public void loadChargingRecords(int pageIndex, String vin, long startTime, long endTime) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            if (mBaselovView != null) mBaselovView.setChargingRecord(null);
            return;
        }

        HashMap<String, Object> map = getPageMap(pageIndex, 20);
        map.put("vin", vin);
        map.put("startTime", DateTimeUtils.getDateTime(startTime, "yyyy-MM-dd HH:mm:ss"));
        map.put("endTime", DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss"));
        VehicleRepository.getInstance()
                .getVehicleChargeList(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<VehicleChargeTspVo>>() {
                               @Override
                               public void onNext(BaseIovListResponse<VehicleChargeTspVo> chargeBeanBaseIovListRespons) {
                                   super.onNext(chargeBeanBaseIovListRespons);
                                   hideLoadingView();
                                   // The view may already be detached when the response arrives,
                                   // so nothing is drawn then.
                                   if (mBaselovView == null) return;
                                   // Only code 200 with a data body counts as success; any other
                                   // reply shows the server message and passes null, so the view
                                   // gets an answer either way.
                                   if (chargeBeanBaseIovListRespons.getCode() == 200 && chargeBeanBaseIovListRespons.getData() != null) {
                                       mBaselovView.setChargingRecord(chargeBeanBaseIovListRespons.getData().getList());
                                   } else {
                                       showErrorMsg(chargeBeanBaseIovListRespons);
                                       mBaselovView.setChargingRecord(null);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   hideLoadingView();
                                   if (mBaselovView != null) mBaselovView.setChargingRecord(null);
                               }
                           }
                );

    }

    @Override
    public void cancelTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void startPolling(String vin) {
        // Cancelling first means repeated calls leave only one timer running.
        cancelTimer();
        this.vin = vin;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and reads the vin field at each tick; the load
                // runs on the main thread, where the view may be updated.
                AndroidSchedulers.mainThread().scheduleDirect(() -> loadChargeSnapshot(ChargingManagePresenter.this.vin));
            }
        };
        timer.schedule(task, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS);
    }

    @Override
    public void loadChargeSnapshot(String vin) {
        // With no vin there is nothing to query, so the cached default-vehicle state is shown
        // instead.
        if (TextUtils.isEmpty(vin)) {
            showVehicleChargeStatus();
            return;
        }
        VehicleRepository.getInstance()
                .getVehicleChargeSnapshot(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleChargeSnapshotBean>>() {
                               @Override
                               public void onNext(BaseResponse<VehicleChargeSnapshotBean> response) {
                                   super.onNext(response);
                                   if (mBaselovView == null) return;
                                   if (response.getCode() == 200 && response.getData() != null) {
                                       showSnapshot(response.getData());
                                   } else {
                                       showVehicleChargeStatus();
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   showVehicleChargeStatus();
                               }
                           }
                );
    }

    /**
     * Voltage and current are always shown as dashes here, because only the cached charging state
     * and remaining battery of the default vehicle are available; with no default vehicle
     * everything is dashed and the text reads not charging.
     */
    public final void showVehicleChargeStatus() {
        if (mBaselovView == null) return;
        VehicleBean vehicle = VehicleUtils.getInstance().getDefaultVehicle();
        if (vehicle == null) {
            mBaselovView.setChargeStatus(false, "-", "-", "-", "未充电");
            return;
        }
        Integer chargingStatus = vehicle.getChargingState();
        mBaselovView.setChargeStatus(isCharging(chargingStatus),
                "-",
                "-",
                vehicle.getRemainingBattery(),
                chargeStatusText(chargingStatus));
    }

    public final void showSnapshot(VehicleChargeSnapshotBean data) {
        if (mBaselovView == null) return;
        // Null when the field is empty, "-" or not numeric; then the default vehicle's cached
        // state is used, if there is one.
        Integer status = parseChargingStatus(data.getChargingStatus());
        VehicleBean vehicle = VehicleUtils.getInstance().getDefaultVehicle();
        if (status == null && vehicle != null) {
            status = vehicle.getChargingState();
        }
        String soc = data.getSoc();
        if (TextUtils.isEmpty(soc) && vehicle != null) {
            soc = vehicle.getRemainingBattery();
        }
        boolean nowCharging = isCharging(status);
        // Example: the previous snapshot had status 2, so charging is true; the new one has status
        // 4, so nowCharging is false and records are refreshed. Because charging starts as null,
        // the first snapshot never triggers a refresh.
        boolean justStoppedCharging = Boolean.TRUE.equals(charging) && !nowCharging;
        // Must be stored after the comparison above, or the transition could never be detected.
        charging = nowCharging;
        mBaselovView.setChargeStatus(charging,
                valueOrDash(data.getEvWholeVoltage()),
                valueOrDash(data.getEvCurrent()),
                soc,
                chargeStatusText(status));
        if (justStoppedCharging) {
            mBaselovView.refreshChargingRecord();
        }
    }

    public final String valueOrDash(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    /** 区分「充电完成」与「未充电」：状态 4 视为充电完成 */
    public final String chargeStatusText(Integer status) {
        // Example: 1 or 2 give 充电中, 4 gives 充电完成, and null or any other value such as 0 or 3 gives
        // 未充电.
        if (status == null) return "未充电";
        if (isCharging(status)) return "充电中";
        if (status == 4) return "充电完成";
        return "未充电";
    }

    public final boolean isCharging(Integer status) {
        // Only statuses 1 and 2 count as charging; null is never charging.
        return status != null && (status == 1 || status == 2);
    }

    public final Integer parseChargingStatus(String status) {
        // "-" is treated the same as an empty value, and surrounding whitespace is trimmed before
        // parsing.
        if (TextUtils.isEmpty(status) || "-".equals(status)) return null;
        try {
            return Integer.parseInt(status.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
