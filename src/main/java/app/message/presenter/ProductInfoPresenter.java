/*
 * Loads the detail of one product by its model code through the training API client and passes it
 * to the view. The view gets a setProductInfo call on every outcome: the data on code 200 with
 * non-null data, and null for any other response or a transport error, so the view must treat null
 * as the no-data state. Only a transport error also shows a network-error toast; a server error
 * code shows up just as null.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductInfoView;
import app.api3.TrainingApiClient;
import app.ui.MessageCallback;

/**
 * 产品详情
 *
 */
public class ProductInfoPresenter extends WitIovPresenter<ProductInfoView> implements MessageCallback {


    @Override
    public void onMessageReceived(String modelCode) {
        TrainingApiClient.getInstance().getProductDetail(modelCode)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ProductInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<ProductInfoBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setProductInfo(response.getData());
                        } else {
                            mBaselovView.setProductInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setProductInfo(null);
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
