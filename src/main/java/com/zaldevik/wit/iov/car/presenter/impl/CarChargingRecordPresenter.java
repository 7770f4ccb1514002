/*
 * Loads one page of charging records for a vehicle within a time window and pushes the rows to the
 * view. The window bounds arrive as long timestamps and are sent as "yyyy-MM-dd HH:mm:ss" strings,
 * and each page holds 20 records. Both the non-200 path and the failure path hand the view null,
 * so setChargingRecord must accept null as meaning no records.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.ChargingRecordResponse;
import com.zaldevik.wit.iov.car.view.impl.CarChargingRecordView;

import java.util.HashMap;

import app.api2.VehicleRepository;
import contract.CarChargingRecordContract;

/**
 * @desc 车辆充电记录关联的data层
 */
public class CarChargingRecordPresenter extends WitIovPresenter<CarChargingRecordView> implements CarChargingRecordContract {

    @Override
    public void loadChargingRecords(int pageIndex, String vin, long beginTime, long endTime) {
        // Without a VIN no request is made; only the loading view is hidden, and the view gets no
        // setChargingRecord callback.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        // getPageMap supplies the paging entries for this page index with a page size of 20; the
        // VIN and both formatted time bounds go into the same map.
        HashMap<String, Object> parameter = getPageMap(pageIndex, 20);
        parameter.put("vin", vin);
        parameter.put("beginTime", DateTimeUtils.getDateTime(beginTime, "yyyy-MM-dd HH:mm:ss"));
        parameter.put("endTime", DateTimeUtils.getDateTime(endTime, "yyyy-MM-dd HH:mm:ss"));

        VehicleRepository.getInstance().getChargingRecords(parameter)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ChargingRecordResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ChargingRecordResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setChargingRecord(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            // A non-200 code both shows the error message and clears the list by
                            // passing null, so stale rows from an earlier page or window do not
                            // stay on screen.
                            mBaselovView.setChargingRecord(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setChargingRecord(null);
                    }
                });
    }
}
