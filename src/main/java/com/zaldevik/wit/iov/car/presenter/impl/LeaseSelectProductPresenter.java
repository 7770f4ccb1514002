/*
 * Loads a lease store's vehicle models and then the products of each model, both from the lease
 * platform's base URL. loadStoreProducts hands the model list to the page. loadProductList asks
 * for one page of 10 products for a model and hands back the product list together with the
 * model's classification name. Failures show the server's message, and product-list failures also
 * call endRequest so the page can leave its loading state.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductListBean;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductListRequest;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductModelBean;
import com.zaldevik.wit.iov.car.view.impl.LeaseSelectProductView;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Loads a lease store's vehicle models, then its products of one model page by page.
 */
public class LeaseSelectProductPresenter extends WitIovPresenter<LeaseSelectProductView> {

    /**
     * Every product request asks for 10 items, and the page number comes from the caller.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The lease platform's store models and products.
     */
    public interface LeaseProductService {
        /**
         * Returns the store's model list, queried with the store id as shopid.
         */
        @GET("/prod-api/app/driver/lease/store/classification/list")
        Observable<BaseIovListResponse<LeaseStoreProductModelBean>> getStoreProductModels(@Query("shopid") String shopId);

        @POST("/prod-api/app/driver/lease/product/list")
        Observable<BaseResponse<LeaseStoreProductListBean>> getStoreProductList(@Body LeaseStoreProductListRequest request);
    }

    /**
     * createService is called on each request with the lease platform's base URL; the presenter
     * keeps no service field.
     */
    private static LeaseProductService service() {
        return ServiceGenerator.createService(LeaseProductService.class, ApiConst.getWlpBaseUrl());
    }

    public void loadStoreProducts(String storeId) {
        service().getStoreProductModels(storeId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<LeaseStoreProductModelBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<LeaseStoreProductModelBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only the inner list goes to the page; a non-200 code or missing data
                            // shows the error message instead.
                            mBaselovView.setLeaseStoreProductModels(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error only hides the loading view, and the page gets no model
                        // list.
                        hideLoadingView();
                    }
                });
    }

    /**
     * The "all" model has no id, so its request names no classification.
     */
    public void loadProductList(int page, String storeId, LeaseStoreProductModelBean productModel) {
        LeaseStoreProductListRequest request = new LeaseStoreProductListRequest();
        request.setCurrentPage(page);
        request.setPageSize(PAGE_SIZE);
        request.setShopid(storeId);
        request.setCustomclassification(productModel.getId());
        // The classification name is read before the call, so the callback tags the returned list
        // with the model it was asked for, even if the page has moved to another model meanwhile.
        String classes = productModel.getClassificationname();
        service().getStoreProductList(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LeaseStoreProductListBean>>() {
                    @Override
                    public void onNext(BaseResponse<LeaseStoreProductListBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setLeaseStoreProductList(response.getData(), classes);
                        } else {
                            showErrorMsg(response);
                            // endRequest runs on both failure paths, the server error and the
                            // network error, but not on success, where the list itself is handed
                            // over.
                            mBaselovView.endRequest();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.endRequest();
                    }
                });
    }
}
