/*
 * Searches service outlets by keyword and an optional type, one page at a time, through
 * AppApiClient. The paging map comes from getPageMap with the page number and 20. The result list
 * goes to the view's updateData, and the loading view is hidden on every outcome.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.view.impl.OutletsSearchView;

import java.util.HashMap;

import app.api3.AppApiClient;
import contract.OutletsSearchContract;

public class OutletsSearchPresenter extends WitIovPresenter<OutletsSearchView> implements OutletsSearchContract {

    @Override
    public void searchOutlets(int type, String keyword, int pageNum) {
        HashMap<String, Object> params = getPageMap(pageNum, 20);
        params.put("keyWords", keyword);
        // A type of 0 leaves networkType out of the request, so no type filter is sent; any other
        // value, negatives included, is sent as is.
        if(type!=0){
            params.put("networkType", type);
        }
        AppApiClient.getInstance().getOutlets(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<OutletsBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<OutletsBean> bean) {
                        super.onNext(bean);
                        hideLoadingView();
                        if(bean.getCode()== 200&&bean.getData()!=null){
                            mBaselovView.updateData(bean.getData().getList());
                        }else{
                            // On a server error the view's data is not updated; a network failure
                            // only hides loading and shows no message.
                            showErrorMsg(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
