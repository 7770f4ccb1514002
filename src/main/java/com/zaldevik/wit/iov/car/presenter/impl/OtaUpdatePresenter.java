/*
 * Polls an OTA record while an update runs. startPolling schedules a java.util.Timer task that
 * requests the record for the given value at once and then every POLL_INTERVAL_MS. Each successful
 * result goes to the view. stopPolling cancels the timer and clears the field.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.view.impl.OtaUpdateView;

import java.util.Timer;
import java.util.TimerTask;

import app.api2.VehicleDriveRepository;
import contract.IOtaUpdatePresenter;

public class OtaUpdatePresenter extends WitIovPresenter<OtaUpdateView> implements IOtaUpdatePresenter {

    /**
     * Null when not polling, in which case stopPolling returns immediately.
     */
    public Timer pollTimer;
    /**
     * 6 × 1000 = 6000 ms, the period passed to Timer.schedule.
     */
    public static final long POLL_INTERVAL_MS = 6 * 1000;

    public void stopPolling() {
        if (pollTimer == null) {
            return;
        }
        pollTimer.cancel();
        pollTimer = null;
    }

    public void startPolling(String vin) {
        // Each tick only starts a request; the observer handles the response. Non-200 or empty
        // responses are not shown, and the next tick requests again.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                VehicleDriveRepository
                        .getInstance()
                        .getOtaRecord(vin)
                        .compose(applySchedulers())
                        .subscribe(new SimpleObserver<BaseResponse<OtaRecordBean>>() {
                            @Override
                            public void onNext(BaseResponse<OtaRecordBean> otaRecordBeanBaseResponse) {
                                super.onNext(otaRecordBeanBaseResponse);
                                if (otaRecordBeanBaseResponse.getCode() == 200 && otaRecordBeanBaseResponse.getData() != null) {
                                    mBaselovView.setOtaInfo(otaRecordBeanBaseResponse.getData());
                                }
                            }
                        });
            }
        };
        pollTimer = new Timer();
        // A delay of 0 starts the first request immediately. This schedule overload uses
        // fixed-delay timing, so each run is spaced from the start of the previous run.
        pollTimer.schedule(task, 0, POLL_INTERVAL_MS);
    }
}
