/*
 * Lets a user search service outlets by keyword and page, and submit an outlet's dealer code
 * through VehicleRepository. A successful submit is broadcast on RxBus as an OutletsBean that
 * carries just that code, which OutletsPresenter consumes. Search results go to the view as a
 * list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.view.impl.OutletsCollectView;
import contract.OutletsCollectContract;
import app.api2.VehicleRepository;

import java.util.HashMap;

/**
 * 查询网点信息
 */
public class OutletsCollectPresenter extends WitIovPresenter<OutletsCollectView> implements OutletsCollectContract {


    /**
     * 提交网点收藏变更，并通过 RxBus 通知
     *
     * @param dealerCode 网点代码
     */
    @Override
    public void collectOutlet(final String dealerCode) {
        // The request parameters come from buildParameter, which is given the pair dealerCode and
        // the code.
        VehicleRepository.getInstance().setCarControlInfo(buildParameter(new String[]{"dealerCode", dealerCode}))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        // A non-200 code shows the error and stops here.
                        if (baseResponse.getCode() != 200) {
                            showErrorMsg(baseResponse);
                            return;
                        }
                        // Posted only for a 200 response, carrying only the dealer
                        // code. OutletsPresenter treats it as a cancelled collection.
                        OutletsBean bean = new OutletsBean();
                        bean.setDealerCode(dealerCode);
                        RxBus.getInstance().post(bean);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        hideLoadingView();
                        // A network failure shows a fixed retry message and posts no event.
                        mBaselovView.showToast("收藏失败，请重试！");
                    }
                });
    }


    @Override
    public void searchOutlets(String keyValue, int type) {
        // getPageMap is given the type argument and 20, and keyWords may be added to the map it
        // returns.
        HashMap<String, Object> parameter = getPageMap(type, 20);
        // Empty or null keywords are not sent at all.
        if (!TextUtils.isEmpty(keyValue)) {//可选 查询关键字
            parameter.put("keyWords", keyValue);
        }
        VehicleRepository.getInstance().getOutlets(parameter).compose(applySchedulers()).subscribe(new SimpleObserver<BaseIovListResponse<OutletsBean>>() {
            @Override
            public void onNext(BaseIovListResponse<OutletsBean> baseResponse) {
                super.onNext(baseResponse);
                hideLoadingView();
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    // Only getData().getList() reaches the view; the other fields of the list
                    // response are not used here.
                    mBaselovView.setDatas(baseResponse.getData().getList());
                } else {
                    showErrorMsg(baseResponse);
                }
            }

            @Override
            public void onError(Throwable tr) {
                super.onError(tr);
                // Errors only hide the loading view, and no message is shown to the user.
                hideLoadingView();
            }
        });
    }

}
