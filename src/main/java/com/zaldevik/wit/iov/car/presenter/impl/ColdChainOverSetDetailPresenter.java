/*
 * Saves a cold-chain over-temperature warning setting through ColdChainRepository and closes the
 * screen when the server accepts it. It also builds the wheel-picker options for temperature and
 * duration, and maps a chosen duration index to seconds. The two option lists are public fields
 * that are reused: each builder refills the same instance and returns it rather than a new list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BottomWheelData;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverSetDetailView;

import java.util.ArrayList;
import java.util.List;

import app.api2.ColdChainRepository;

/**
 * 超温预警设置Presenter
 */
public class ColdChainOverSetDetailPresenter extends WitIovPresenter<ColdChainOverSetDetailView> {

    /**
     * Shared with callers: every rebuild clears and refills this same list, so a reference
     * obtained earlier changes as well.
     */
    public final List<BottomWheelData> temperatureOptions = new ArrayList<>();
    public final List<BottomWheelData> durationOptions = new ArrayList<>();

    public void saveWarnSet(ColdChainWarnSetBean bean) {
        // The default vin is only checked for presence and the bean is sent as given; without a
        // vin the loading view is hidden and nothing is sent.
        if (TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVin())) {
            hideLoadingView();
            return;
        }
        ColdChainRepository.getInstance()
                .addWarnSetting(bean)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> responseBody) {
                        super.onNext(responseBody);
                        hideLoadingView();
                        if (responseBody.getCode() == 200) {
                            // Code 200 closes the screen; any other code shows the server message
                            // and keeps the screen open.
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(responseBody);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    public List<BottomWheelData> buildTemperatureOptions(int minTemp, int maxTemp) {
        // For an empty or inverted range the previous options are returned untouched, not cleared.
        if (maxTemp <= minTemp) {
            return temperatureOptions;
        }
        temperatureOptions.clear();
        // Entries run downward from maxTemp to minTemp + 1, so minTemp itself is left out: minTemp
        // -5 and maxTemp 0 give 0℃, -1℃, -2℃, -3℃, -4℃.
        for (int temp = maxTemp; temp > minTemp; temp--) {
            temperatureOptions.add(new BottomWheelData(temp + "℃"));
        }
        return temperatureOptions;
    }

    public int getDelaySeconds(int durationIndex) {
        // Indexes follow the order of buildDurationOptions, from 0 for 60 seconds up to 4 for 900
        // seconds; index 2 gives 300, and any other index gives 0.
        switch (durationIndex) {
            case 0:
                return 60;
            case 1:
                return 180;
            case 2:
                return 300;
            case 3:
                return 600;
            case 4:
                return 900;
            default:
                return 0;
        }
    }

    public List<BottomWheelData> buildDurationOptions() {
        durationOptions.clear();
        durationOptions.add(new BottomWheelData("一分钟"));
        durationOptions.add(new BottomWheelData("三分钟"));
        durationOptions.add(new BottomWheelData("五分钟"));
        durationOptions.add(new BottomWheelData("十分钟"));
        durationOptions.add(new BottomWheelData("十五分钟"));
        return durationOptions;
    }
}
