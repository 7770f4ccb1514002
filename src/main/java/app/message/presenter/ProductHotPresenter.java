/*
 * Fetches one page of products with label 1 through TrainingApiClient and gives the rows to
 * ProductHotView. onModeChanged is the trigger. The view receives either the row list or null, and
 * a thrown error also raises a network-error toast.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.ProductHotView;

import java.util.HashMap;

import app.api3.TrainingApiClient;
import app.ui.ModeCallback;

public class ProductHotPresenter extends WitIovPresenter<ProductHotView> implements ModeCallback {

    @Override
    public void onModeChanged(int currentPage) {
        HashMap<String, Object> map = getPageMap(currentPage, 20);
        // label is fixed at 1 for every page; only the page number passed to getPageMap varies.
        map.put("label", 1);
        TrainingApiClient.getInstance()
                .getProductList(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ProductListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ProductListResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Rows are handed over even when empty; a non-200 code, missing data or
                        // null rows all map to setProductList(null), so the view must accept null.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRows() != null) {
                            mBaselovView.setProductList(response.getData().getRows());
                        } else {
                            mBaselovView.setProductList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the loading view is hidden before the message and the toast are
                        // shown.
                        hideLoadingView();
                        mBaselovView.onRequestError(e.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
