/*
 * Loads a vehicle's live video link list from VehicleRepository and polls its realtime location,
 * passing each result to the MtaLiveVideoView held in mBaselovView. loadLiveLinks is the load that
 * hides the loading view and reports errors, while refreshLiveLinks sends the same request
 * silently through updateLiveLinks. startPolling stores the vin and runs queryRealtimeLocation on
 * a java.util.Timer until stopPolling cancels it; each start cancels the previous timer first.
 * Every callback checks mBaselovView for null, because it may be null when a response arrives.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import app.api2.VehicleRepository;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.car.MtaRealtimeLocationBean;
import com.zaldevik.wit.iov.car.view.impl.MtaLiveVideoView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import contract.LiveVideoContract;

public class LiveVideoPresenter extends WitIovPresenter<MtaLiveVideoView>
        implements LiveVideoContract {
    /**
     * Period between location queries in milliseconds, so runs start at 0 s, then about 20 s, 40 s
     * and so on.
     */
    public static final long LOCATION_INTERVAL_MS = 20_000L;
    /**
     * Vin read by the polling task on each run; it is set only by startPolling, and only with a
     * non-empty value.
     */
    public String vin;
    /**
     * Current polling timer, or null when polling is stopped; startPolling replaces it and
     * stopPolling clears it.
     */
    public Timer pollTimer;

    @Override
    public void loadLiveLinks(String vin) {
        // An empty or null vin skips the request but still hides the loading view and clears the
        // list, so the loading state ends either way.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            if (mBaselovView != null) {
                mBaselovView.showToast("VIN不能为空");
                mBaselovView.setLiveLinks(null);
            }
            return;
        }
        VehicleRepository.getInstance().getMtaLiveLinkItems(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<MtaLiveLinkItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MtaLiveLinkItemBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) {
                            return;
                        }
                        // Only a 200 code with non-null data counts as success; any other code, or
                        // null data, shows the server message and clears the list.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setLiveLinks(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setLiveLinks(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.setLiveLinks(null);
                        }
                    }
                });
    }

    @Override
    public void refreshLiveLinks(String vin) {
        // Unlike loadLiveLinks, this neither touches the loading view nor shows messages; every
        // failure path just passes null to updateLiveLinks.
        if (TextUtils.isEmpty(vin)) {
            if (mBaselovView != null) {
                mBaselovView.updateLiveLinks(null);
            }
            return;
        }
        VehicleRepository.getInstance().getMtaLiveLinkItems(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<MtaLiveLinkItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MtaLiveLinkItemBean>> response) {
                        super.onNext(response);
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.updateLiveLinks(response.getData());
                        } else {
                            mBaselovView.updateLiveLinks(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.updateLiveLinks(null);
                        }
                    }
                });
    }

    @Override
    public void startPolling(String vin) {
        // Cancelling first keeps at most one timer alive; an empty vin therefore leaves polling
        // stopped and the stored vin unchanged.
        stopPolling();
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        this.vin = vin;
        // Timer.schedule with a period is fixed-delay, so a late run pushes later runs back rather
        // than catching up; runs happen on the timer's own background thread.
        pollTimer = new Timer();
        // Queries the realtime location right away and then at a fixed interval
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task reads the field rather than the parameter, so each run uses whatever
                // vin the presenter holds at that moment.
                queryRealtimeLocation(LiveVideoPresenter.this.vin);
            }
        }, 0L, LOCATION_INTERVAL_MS);
    }

    @Override
    public void stopPolling() {
        if (pollTimer == null) {
            return;
        }
        // cancel lets a run already in progress finish but starts no more; nulling the field turns
        // repeat calls into no-ops.
        pollTimer.cancel();
        pollTimer = null;
    }

    @Override
    public void queryRealtimeLocation(String vin) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        VehicleRepository.getInstance().getMtaRealtimeLocation(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MtaRealtimeLocationBean>>() {
                    @Override
                    public void onNext(BaseResponse<MtaRealtimeLocationBean> response) {
                        super.onNext(response);
                        if (mBaselovView == null) {
                            return;
                        }
                        // Non-200 codes, null data and errors never reach the view, so the last
                        // shown location stays in place.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRealtimeLocation(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
