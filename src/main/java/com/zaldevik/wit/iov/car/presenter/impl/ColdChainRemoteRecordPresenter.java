/*
 * Loads one page of remote-operation records for the default vehicle, within a date range and a
 * type filter, and passes that page's list to the view. Without a default VIN no request is made.
 * Failures of any kind reach the view as a null list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarRemoteRecordBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainRemoteRecordView;

import java.util.List;

import app.api2.ColdChainRepository;

public class ColdChainRemoteRecordPresenter extends WitIovPresenter<ColdChainRemoteRecordView> {

    public void loadRemoteRecords(int page, long startDate, long endDate, List<Integer> recordTypes) {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // Returns before subscribing, so the view's record list is left as it was and only the
        // loading view is hidden.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        // Page size is fixed at 10
        ColdChainRepository.getInstance().getRemoteRecords(
                vin, page, 10, startDate, endDate, recordTypes)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<CarRemoteRecordBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<CarRemoteRecordBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only the inner list of the paged data is forwarded; any paging
                            // fields on it are not read here.
                            mBaselovView.setRecordList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setRecordList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Network errors clear the list but, unlike error codes, show no message.
                        mBaselovView.setRecordList(null);
                    }
                });
    }
}
