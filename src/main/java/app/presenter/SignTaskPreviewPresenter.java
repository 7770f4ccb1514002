/*
 * Fetches a signing-task preview address for an order and hands only that URL string to a
 * base-info view.
 */
package app.presenter;

import app.api.RentOrderApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.SignTaskPreviewBean;
import com.zaldevik.wit.iov.manager.view.RentOrderBaseInfoView;

public class SignTaskPreviewPresenter extends WitIovPresenter<RentOrderBaseInfoView> {

    // 加载签署任务预览地址
    public void loadSignTaskPreview(String orderNo) {
        RentOrderApi.getInstance().getSignTaskPreview(orderNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<SignTaskPreviewBean>>() {
                    @Override
                    public void onNext(BaseResponse<SignTaskPreviewBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs code 200 and non-null data, though the URL inside may
                        // itself be null. Any other reply shows the server's msg as a toast and
                        // leaves the view's URL as it was.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setSignTaskPreviewUrl(response.getData().getSignTaskPreviewUrl());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A transport error only hides the loading view, with no toast and no call
                        // to the view.
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
