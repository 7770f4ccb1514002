/*
 * Loads a page of products for the model home page through the training API client, filtered by
 * label and an optional type and power type. The paging map is built from pageSize and 20 by the
 * base presenter, then label is always set while type and powertype are added only for a non-empty
 * camera and radar. Successful rows go to the view, and other responses set the product list to
 * null.
 */
package app.message.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductMainView;
import app.api3.TrainingApiClient;
import app.ui.ResultCallback;

import java.util.HashMap;

/**
 * 车型首页
 *
 */
public class ProductMainPresenter extends WitIovPresenter<ProductMainView> implements ResultCallback {


    @Override
    public void reportResult(int pageSize, int energy, String camera, String radar) {
        HashMap<String, Object> paramsMap = getPageMap(pageSize, 20);
        // energy is added unconditionally, so a zero is sent as label 0 rather than omitted.
        paramsMap.put("label", energy);
        if (!TextUtils.isEmpty(camera)) {
            paramsMap.put("type", camera);
        }
        if (!TextUtils.isEmpty(radar)) {
            paramsMap.put("powertype", radar);
        }
        TrainingApiClient.getInstance().getProductList(paramsMap)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ProductListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ProductListResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null && response.getData().getRows() != null) {
                            mBaselovView.setProductList(response.getData().getRows());
                        } else {
                            mBaselovView.setProductList(null);
                        }
                    }

                    // Unlike the non-200 path, a transport error does not reset the product list;
                    // the view gets the exception message and a network-error toast instead.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onRequestError(e.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }


}
