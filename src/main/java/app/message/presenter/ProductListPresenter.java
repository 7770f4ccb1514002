/*
 * Fetches one page of products, optionally filtered by keyword, through the training API client.
 * The request map comes from the base presenter's getPageMap with oneSagId as its first argument
 * and 20 as its second. Results go to setProductList, which gets null whenever the code is not 200
 * or data or rows are missing, and also after a transport error, once the view's onRequestError
 * has received the exception message.
 */
package app.message.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.message.view.impl.ProductListView;
import app.api3.TrainingApiClient;
import app.ui.StatusCallback;

import java.util.HashMap;

/**
 * 产品列表，可按关键词筛选
 *
 */
public class ProductListPresenter extends WitIovPresenter<ProductListView> implements StatusCallback {

    @Override
    public void onStatusChanged(int oneSagId, String camera) {
        HashMap<String, Object> paramsMap = getPageMap(oneSagId, 20);
        // A null or empty camera leaves keyWord out entirely instead of sending an empty filter.
        if (!TextUtils.isEmpty(camera)) {
            paramsMap.put("keyWord", camera);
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

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onRequestError(e.getMessage());
                        mBaselovView.setProductList(null);
                    }
                });
    }
}
