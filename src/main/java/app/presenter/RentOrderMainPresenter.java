/*
 * Fetches the rental order statistics and passes them to the view. A failure code is shown to the
 * user as a toast built from the server's message.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.RentOrderStatisticsBean;
import com.zaldevik.wit.iov.manager.view.RentOrderMainView;

import app.api.RentApi;

public class RentOrderMainPresenter extends WitIovPresenter<RentOrderMainView> {

    public void loadStatistics() {
        RentApi.getInstance().getRentOrderStatistics()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RentOrderStatisticsBean>>() {
                    @Override
                    public void onNext(BaseResponse<RentOrderStatisticsBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs a 200 code and non-null data. Otherwise the raw server
                        // message is toasted directly, not through showErrorMsg, and the
                        // statistics setter is not called.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRentOrderStatistics(response.getData());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    // A transport error only hides the loading view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
