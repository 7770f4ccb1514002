/*
 * Polls cold-chain status and fault data for the default vehicle and passes each result to
 * ColdChainManagerView. It extends RemoteControlPresenter, so successful remote commands also
 * reach the view. startPolling starts a Timer that runs both fetches at once and then every
 * POLL_INTERVAL, and stopPolling cancels it, so the two calls go together. It also builds a
 * descending temperature list for a wheel picker in one shared list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.bean.BottomWheelData;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.bean.car.ColdChainInfoBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainManagerView;
import app.api2.ColdChainRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ColdChainPresenter extends RemoteControlPresenter<ColdChainManagerView> {
    //最小温度
    public static final int MIN_TEMPERATURE = -30;
    //最大温度
    public static final int MAX_TEMPERATURE = 35;
    /**
     * Polling period in milliseconds: 10 * 1000 gives 10 seconds between runs.
     */
    public static final long POLL_INTERVAL = 10 * 1000;
    /**
     * Shared result of buildTemperatureList; it is cleared and refilled in place, so anyone
     * holding it sees later rebuilds.
     */
    public final List<BottomWheelData> temperatureList = new ArrayList<>();
    public Timer pollTimer2;
    /**
     * Stays true until the first failed info fetch, so only that first failure hides the loading
     * view and reports an error. Success never changes it, and later failures only clear the
     * view's data.
     */
    public boolean firstLoad = true;

    @Override
    public void onCommandSucceeded(String command) {
        super.onCommandSucceeded(command);

        // The superclass runs first; the view call is skipped when no view is attached.
        if (mBaselovView != null) {
            mBaselovView.executionSuccess(command);
        }
    }

    /**
     * 获取冷链信息
     */

    public void fetchColdChainInfo() {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        ColdChainRepository.getInstance().getColdChainInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainInfoBean> baseResponse) {
                        super.onNext(baseResponse);

                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.setColdChainInfo(baseResponse.getData());
                        } else {
                            if (firstLoad) {
                                firstLoad = false;
                                hideLoadingView();
                                showErrorMsg(baseResponse);
                            }
                            // On any failure the view gets null, whether or not the error was
                            // reported.
                            mBaselovView.setColdChainInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);

                        if (firstLoad) {
                            firstLoad = false;
                            hideLoadingView();
                            mBaselovView.showToast("网络问题，请重试");
                        }
                        mBaselovView.setColdChainInfo(null);
                    }
                });
    }

    /**
     * 获取冷链故障信息
     */

    public void fetchColdChainFaults() {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // Without a default VIN no request is made and the view is not called.
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        ColdChainRepository.getInstance().getFaultInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ColdChainFaultBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ColdChainFaultBean> baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            mBaselovView.setColdChainFaultList(baseResponse.getData());
                        } else {
                            // Unlike the info fetch, every non-200 or empty response reports the
                            // error, on each poll.
                            showErrorMsg(baseResponse);
                            mBaselovView.setColdChainFaultList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        // Network errors only clear the list; no message is shown.
                        mBaselovView.setColdChainFaultList(null);
                    }
                });
    }

    /**
     * 获取集合 最小值到最大值
     *
     * @param min 最小值（不包含）
     * @param max 最大值
     * @return 温度列表，从大到小
     */

    public List<BottomWheelData> buildTemperatureList(int min, int max) {
        // An empty or inverted range returns temperatureList as it was, which may still hold an
        // earlier build.
        if (max <= min) {
            return temperatureList;
        }
        temperatureList.clear();
        // Counts down from max to just above min. Example with MIN_TEMPERATURE -30 and
        // MAX_TEMPERATURE 35: the entries run from 35℃ down to -29℃, 65 in total.
        while (max > min) {
            BottomWheelData bottomWheelData = new BottomWheelData(max + "℃");
            temperatureList.add(bottomWheelData);
            max -= 1;
        }
        return temperatureList;
    }

    public void startPolling() {
        // Polling is not started without a default VIN, and pollTimer2 is left unchanged.
        if (TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVin())) {
            return;
        }
        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                fetchColdChainInfo();
                fetchColdChainFaults();
            }
        };
        pollTimer2 = new Timer();
        //定时轮询 查询冷链信息和故障信息
        pollTimer2.schedule(task2, 0, POLL_INTERVAL);
    }

    public void stopPolling() {
        if (pollTimer2 == null) {
            return;
        }
        // Cancelling stops further runs, and setting the field to null makes a second stopPolling
        // return early.
        pollTimer2.cancel();
        pollTimer2 = null;
    }
}
