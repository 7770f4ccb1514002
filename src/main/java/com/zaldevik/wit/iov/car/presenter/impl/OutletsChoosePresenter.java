/*
 * Loads the first page of up to 40 outlets with network type 1, optionally filtered by a keyword
 * and by a city code widened to its city level. A successful reply with data goes to the view's
 * setDatas. Any other reply shows the server message, and on a network error only the loading view
 * is hidden.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.view.impl.OutletsChooseView;

import java.util.HashMap;

import app.api3.AppApiClient;
import contract.WorkingBrandClickClosure;

/**
 * 网点列表 presenter
 */
public class OutletsChoosePresenter extends WitIovPresenter<OutletsChooseView> implements WorkingBrandClickClosure {

    /**
     * Empty keyword or city code parameters are left out of the request entirely rather than sent
     * as empty values.
     */
    @Override
    public void loadOutlets(String keyWords, String cityCode) {
        HashMap<String, Object> map = getPageMap(1, 40);
        if (!TextUtils.isEmpty(cityCode)) {
            // Replaces the last two characters with "00", for example "110105" becomes "110100".
            // The code must have at least two characters, since a shorter one makes substring
            // throw.
            cityCode = cityCode.substring(0, cityCode.length() - 2) + "00";
            map.put("cityCode", cityCode);
        }
        map.put("networkType", 1);
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", keyWords);
        }
        AppApiClient.getInstance()
                .getOutlets(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<OutletsBean>>() {
                               @Override
                               public void onNext(BaseIovListResponse<OutletsBean> outletsBeanBaseResponse) {
                                   super.onNext(outletsBeanBaseResponse);
                                   hideLoadingView();
                                   if (outletsBeanBaseResponse.getCode() == 200 && outletsBeanBaseResponse.getData() != null) {
                                       mBaselovView.setDatas(outletsBeanBaseResponse.getData().getList());
                                   } else {
                                       showErrorMsg(outletsBeanBaseResponse);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   // On a network error the view keeps its current list, because
                                   // no data call is made.
                                   hideLoadingView();
                               }
                           }
                );
    }
}
