/*
 * Fetches the user's rescue requests one page at a time, and the rescue telephone number, and
 * passes each result to the page through mBaselovView. A failed list call is reported to the page
 * in two ways: as an error state carrying a message, and as a shown message.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.RescueBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.RescueMinesView;

import app.api2.VehicleRepository;

/**
 * 我的救援: the user's rescue requests page by page (20 a page) and the rescue hotline.
 */
public class RescueMinesPresenter extends WitIovPresenter<RescueMinesView> {

    /**
     * pageNum goes straight into the page map with a fixed size of 20; the caller tracks which
     * page to ask for next.
     */
    public void requestRescueList(int pageNum) {
        VehicleRepository.getInstance()
                .getMyRescueList(getPageMap(pageNum, 20))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<RescueBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<RescueBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDatas(response.getData().getList());
                        } else {
                            // On a server-side failure the page gets the response message for its
                            // error state, and showErrorMsg also shows it.
                            mBaselovView.onNetError(response.getMsg());
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // A network failure passes the exception message, which can be null, and
                        // shows the generic net_error string.
                        mBaselovView.onNetError(t.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * The number is taken from the data of getServiceToken; on a non-200 code the page keeps its
     * current number.
     */
    public void requestRescueTelephone() {
        VehicleRepository.getInstance()
                .getServiceToken()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.setRescueTelephone(response.getData());
                        }
                    }
                });
    }
}
