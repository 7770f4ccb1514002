/*
 * Loads one repayment record by id and passes it to the view, and submits repayment content and a
 * remark for a record. Every load failure delivers a null detail. A successful save only shows a
 * toast and does not reload the detail.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentDetailBean;
import com.zaldevik.wit.iov.manager.view.RentRepaymentDetailView;

import app.api.RentApi;

public class RentRepaymentDetailPresenter extends WitIovPresenter<RentRepaymentDetailView> {

    /**
     * A failure code or missing data delivers null without any message to the user.
     */
    public void loadRepaymentDetail(String id) {

        RentApi.getInstance().getRepaymentDetail(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RentRepaymentDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<RentRepaymentDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRentRepaymentDetail(response.getData());
                        } else {
                            mBaselovView.setRentRepaymentDetail(null);
                        }
                    }

                    // A transport error shows a fixed network-problem toast and then delivers a
                    // null detail.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setRentRepaymentDetail(null);
                    }
                });
    }

    /**
     * The id, content and remark go to the API as given. A 200 response shows a "saved" toast; any
     * other code goes to showErrorMsg.
     */
    public void saveRepayment(String id, String content, String remark) {
        RentApi.getInstance()
                .submitRepayment(id, content, remark)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("保存成功");
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    // A transport error shows the same network-problem toast as the load.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }
}
