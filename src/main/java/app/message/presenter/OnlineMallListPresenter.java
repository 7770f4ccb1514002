/*
 * Fetches a page of shop products for a point id when the values callback fires and gives the rows
 * to the view. Every failure path, whether a non-200 code, missing data or a thrown error, shows
 * an empty list, so the view cannot tell a failure from an empty page.
 */
package app.message.presenter;

import app.api.VehicleApi;
import app.ui.ValuesCallback;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ShopProductListResponse;
import com.zaldevik.wit.iov.message.view.impl.OnlineMallListView;

import java.util.ArrayList;

/**
 * 在线商城商品列表 Presenter
 */
public class OnlineMallListPresenter extends WitIovPresenter<OnlineMallListView> implements ValuesCallback {
    @Override
    public void onValuesChanged(int pointId, int page, int pageSize) {
        // pointId, page and pageSize are passed on unchanged; nothing here checks or adjusts them.
        VehicleApi.getInstance()
                .getShopProductList(pointId, page, pageSize)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ShopProductListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ShopProductListResponse> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // With no view the response is dropped, and no other state is kept.
                        if (mBaselovView == null) return;
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            mBaselovView.showProducts(listBaseResponse.getData().getRows());
                        } else {
                            // A new empty list is sent so the view always gets a non-null list on
                            // failure.
                            mBaselovView.showProducts(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mBaselovView != null) {
                            mBaselovView.showProducts(new ArrayList<>());
                        }
                    }
                });
    }

}
