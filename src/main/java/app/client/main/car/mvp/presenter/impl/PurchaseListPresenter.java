/*
 * Loads one page of products for a single car series and passes the product list or an error
 * message to the view. loadPurchaseList builds a page map of fixed size, adds the series id,
 * creates the service interface against the base URL and subscribes. Each observer callback ends
 * in exactly one view call: setPurchaseList on success, onRequestError otherwise.
 */
package app.client.main.car.mvp.presenter.impl;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.car.view.impl.PurchaseListView;
import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Pages through the products of one car series, from the discover pages' product catalogue.
 */
public class PurchaseListPresenter extends WitIovPresenter<PurchaseListView> {

    /**
     * Every request asks for this many products. The caller's pageNum chooses which page to load.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The product catalogue, filtered by series.
     */
    public interface PurchaseProductService {
        @GET("/prod-api/basic/discoveryProduct/selectPage")
        Observable<BaseIovListResponse<DiscoverProductBean>> getProductPage(
                @QueryMap HashMap<String, Object> params);
    }

    /**
     * Calls to this method can overlap, because no state is kept between them. Several calls may
     * therefore each deliver a list to the view, in whatever order they complete.
     */
    public void loadPurchaseList(int pageNum, String seriesId) {
        HashMap<String, Object> params = getPageMap(pageNum, PAGE_SIZE);
        params.put("seriesId", seriesId);
        // A new service instance is created on every call. Nothing is cached in the presenter.
        ServiceGenerator.createService(PurchaseProductService.class, ApiConst.getBaseUrl())
                .getProductPage(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverProductBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverProductBean> response) {
                        super.onNext(response);
                        // Success needs both code 200 and a non-null data body. A 200 response
                        // without data is reported to the view as an error, using the response's
                        // message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setPurchaseList(response.getData().getList());
                        } else {
                            mBaselovView.onRequestError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown failure uses the same view method as a server-side rejection,
                        // but passes the throwable's message instead.
                        mBaselovView.onRequestError(e.getMessage());
                    }
                });
    }
}
