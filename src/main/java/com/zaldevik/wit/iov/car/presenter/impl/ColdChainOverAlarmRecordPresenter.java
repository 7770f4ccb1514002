/*
 * Requests over-limit alarm records for the default vehicle within a start and end time and passes
 * each page's list to the view. Every outcome hides the loading view, and any failure hands the
 * view null so it can reset its list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnItemBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverAlarmRecordView;

import app.api2.ColdChainRepository;

/**
 * Loads cold-chain over-limit alarm records page by page for the default vehicle and the chosen day.
 */
public class ColdChainOverAlarmRecordPresenter extends WitIovPresenter<ColdChainOverAlarmRecordView> {

    public void loadColdChainOverAlarmRecords(int pageNum, long startTime, long endTime){
        String vin= VehicleUtils.getInstance().getDefaultVin();
        // With no default VIN no request is sent; loading is hidden and the view's list is left as
        // it was.
        if(TextUtils.isEmpty(vin)){
            hideLoadingView();
            return;
        }
        // The page size is fixed at 10 in this call; pageNum and the time bounds are passed
        // through unchanged.
        ColdChainRepository.getInstance()
                .getWarnItems(vin,pageNum,10,startTime,endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<ColdChainWarnItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<ColdChainWarnItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()== 200&&response.getData()!=null){
                            mBaselovView.setRecordList(response.getData().getList());
                        }else{
                            showErrorMsg(response);
                            // A server error shows its message and then hands the view null, the
                            // same signal a network failure gives.
                            mBaselovView.setRecordList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setRecordList(null);
                    }
                });
    }
}
