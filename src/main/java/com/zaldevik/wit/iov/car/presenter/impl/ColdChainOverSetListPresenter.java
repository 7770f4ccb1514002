/*
 * Lists the cold-chain warning settings of the default vehicle ten at a time and switches a single
 * setting on or off by its id. After a toggle, every outcome (success, error code or failed
 * request) asks the view to refresh, so the switches are not patched locally. A list load that
 * gets no usable data hands the view null.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverSetListView;

import app.api2.ColdChainRepository;

/**
 * 超温预警列表Presenter
 */
public class ColdChainOverSetListPresenter extends WitIovPresenter<ColdChainOverSetListView> {

    /**
     * No vin check is done here; the id alone selects the setting, and enabled is sent as its new
     * state.
     */
    public void updateEnabled(String id, boolean enabled) {
        ColdChainRepository.getInstance()
                .enableControl(id, enabled)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> responseBody) {
                        super.onNext(responseBody);
                        hideLoadingView();
                        if (responseBody.getCode() == 200) {
                            // Success also refreshes, so the list reflects what the server stored.
                            mBaselovView.onRefresh();
                        } else {
                            // On failure the list is reloaded so the toggled setting shows its
                            // stored state again.
                            showErrorMsg(responseBody);
                            mBaselovView.onRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onRefresh();
                    }
                });
    }

    public void loadSetList(int pageNo) {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // Without a default vin only the loading view is hidden; the list keeps its current
        // contents and no request is made.
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        // Asks for page pageNo at 10 entries per page for this vin.
        ColdChainRepository.getInstance()
                .getWarnSettings(vin, pageNo, 10)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<ColdChainWarnSetBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<ColdChainWarnSetBean> responseBody) {
                        super.onNext(responseBody);
                        hideLoadingView();
                        // A 200 reply without a data body also takes the failure branch and hands
                        // the view null.
                        if (responseBody.getCode() == 200 && responseBody.getData() != null) {
                            mBaselovView.setSetList(responseBody.getData().getList());
                        } else {
                            showErrorMsg(responseBody);
                            mBaselovView.setSetList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A failed request clears the list the same way an error code does.
                        mBaselovView.setSetList(null);
                    }
                });
    }
}
