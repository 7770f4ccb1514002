/*
 * Fetches rent repayment statistics and hands them to RentRepaymentMainView. A 200 reply with data
 * sets the statistics; any other reply toasts the server message. A transport error only hides the
 * loading view.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentStatisticsBean;
import com.zaldevik.wit.iov.manager.view.RentRepaymentMainView;

import app.api.RentApi;

public class RentRepaymentMainPresenter extends WitIovPresenter<RentRepaymentMainView> {

    public void loadRentRepaymentStatistics() {
        RentApi.getService().getRentRepaymentStatistics()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RentRepaymentStatisticsBean>>() {

                    @Override
                    public void onNext(BaseResponse<RentRepaymentStatisticsBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 reply with null data falls through to the toast branch and shows
                        // response.getMsg().
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRentRepaymentStatistics(response.getData());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets no statistics call and no message; only the
                        // loading indicator is cleared.
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
