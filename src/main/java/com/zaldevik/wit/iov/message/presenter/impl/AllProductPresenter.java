package com.zaldevik.wit.iov.message.presenter.impl;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;
import com.zaldevik.wit.iov.message.view.impl.AllProductView;

import java.util.HashMap;

import api.iov.IovApiRepository;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Pages through all products and loads the banners above them.
 */
public class AllProductPresenter extends WitIovPresenter<AllProductView> {

    private static final int PAGE_SIZE = 10;

    /**
     * The product catalogue endpoint of the discover pages.
     */
    public interface ProductService {
        @GET("/prod-api/basic/discoveryProduct/selectPage")
        Observable<BaseIovListResponse<DiscoverProductBean>> getProductPage(
                @QueryMap HashMap<String, Object> params);
    }

    public void loadProductList(int pageNum) {
        ServiceGenerator.createService(ProductService.class, ApiConst.getBaseUrl())
                .getProductPage(getPageMap(pageNum, PAGE_SIZE))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverProductBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverProductBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDatas(response.getData().getList());
                        } else {
                            mBaselovView.onNetError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onNetError(e.getMessage());
                    }
                });
    }

    public void loadBannerList() {
        IovApiRepository.getInstance().getBanners()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<BannerBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<BannerBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setBanner(response.getData().getList());
                        }
                    }
                });
    }
}
