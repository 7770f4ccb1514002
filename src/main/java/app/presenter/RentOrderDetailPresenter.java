/*
 * Loads one rent order's detail by order number and passes it to the bound view, with null
 * standing for every kind of failure.
 */
package app.presenter;

import app.api.RentOrderApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.manager.view.RentOrderDetailView;

public class RentOrderDetailPresenter extends WitIovPresenter<RentOrderDetailView> {

    // 加载订单详情
    public void loadRentOrderDetail(String orderNo) {
        // Both callbacks hide the loading view before calling the view. A non-200 code or missing
        // data only sets null, with no error message. A transport error also shows a fixed network
        // toast before setting null.
        RentOrderApi.getInstance().getRentOrderDetail(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RentOrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<RentOrderDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setOrderData(response.getData());
                        } else {
                            mBaselovView.setOrderData(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setOrderData(null);
                    }
                });
    }
}
