/*
 * Tracks a fixed set of ten cold-chain fault descriptions and flags those the server currently
 * reports for a vehicle. The constructor builds faultList once. Each loadFaultStatus call clears
 * every flag, requests the active faults, sets the flag on matching entries and passes the same
 * list instance to the view. Because the list is shared and reused, the view sees its flags change
 * in place on later loads.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainSystemStatusView;

import java.util.ArrayList;
import java.util.List;

import app.api2.ColdChainRepository;

public class ColdChainSystemStatusPresenter extends WitIovPresenter<ColdChainSystemStatusView> {

    /**
     * The order here is the order the view receives, and entries are matched by description text
     * only.
     */
    public final List<ColdChainFaultBean> faultList = new ArrayList<>();

    public ColdChainSystemStatusPresenter() {
        faultList.add(new ColdChainFaultBean("故障状态"));
        faultList.add(new ColdChainFaultBean("制冷单元1保险故障"));
        faultList.add(new ColdChainFaultBean("制冷单元2保险故障"));
        faultList.add(new ColdChainFaultBean("制冷单元3保险故障"));
        faultList.add(new ColdChainFaultBean("冷凝器1保险故障"));
        faultList.add(new ColdChainFaultBean("冷凝器2保险故障"));
        faultList.add(new ColdChainFaultBean("压缩机离合器保险故障"));
        faultList.add(new ColdChainFaultBean("压力故障"));
        faultList.add(new ColdChainFaultBean("库内传感器故障"));
        faultList.add(new ColdChainFaultBean("除霜传感器故障"));
    }

    public void loadFaultStatus(String vin) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        // Clearing the flags before the request stops faults from an earlier load from staying
        // flagged if this response omits them or fails.
        for (ColdChainFaultBean bean : faultList) {
            bean.setFault(false);
        }
        ColdChainRepository.getInstance().getFaultInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ColdChainFaultBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ColdChainFaultBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Mark every known fault whose description the server reported
                            for (ColdChainFaultBean bean : faultList) {
                                // Compares every known entry with every reported one. A reported
                                // description absent from faultList is ignored, and a repeated one
                                // just sets the same flag again. For example, if the server
                                // reports two of the ten descriptions, exactly those two end up
                                // true.
                                for (ColdChainFaultBean bean1 : response.getData()) {
                                    if (bean.getFaultDesc().equals(bean1.getFaultDesc())) {
                                        bean.setFault(true);
                                    }
                                }
                            }
                            mBaselovView.setSystemList(faultList);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setSystemList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setSystemList(null);
                    }
                });
    }
}
