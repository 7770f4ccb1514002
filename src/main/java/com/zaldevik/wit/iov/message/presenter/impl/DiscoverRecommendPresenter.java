/*
 * Sends three separate requests through applySchedulers and passes each result to the attached
 * view in mBaselovView. Each request runs on its own, in any order. A success always needs code
 * 200 and non-null data, but each request handles failure in its own way.
 */
package com.zaldevik.wit.iov.message.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.view.impl.DiscoverRecommendView;

import api.iov.IovApiRepository;

/**
 * Loads the recommended news pages, the banners and the news a banner points to.
 */
public class DiscoverRecommendPresenter extends WitIovPresenter<DiscoverRecommendView> {

    /**
     * Every page asks for 10 items; only pageNum changes between calls.
     */
    private static final int PAGE_SIZE = 10;

    public void getRecommendNewsList(int pageNum) {
        IovApiRepository.getInstance().getDiscoverRecommend(getPageMap(pageNum, PAGE_SIZE))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverItemBean> response) {
                        super.onNext(response);
                        // A 200 with null data counts as a failure and goes to onRequestError with
                        // the response message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setRecommendNewsList(response.getData().getList());
                        } else {
                            mBaselovView.onRequestError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network or parsing failures pass the exception message, which can be
                        // null.
                        mBaselovView.onRequestError(e.getMessage());
                    }
                });
    }

    /**
     * Any answer other than 200 with data is dropped without a callback, so the view keeps
     * whatever banners it showed before.
     */
    public void getBannerList() {
        IovApiRepository.getInstance().getBanners()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<BannerBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<BannerBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setBannerList(response.getData().getList());
                        }
                    }
                });
    }

    /**
     * Called with an item id; on success the view gets the full item through onDetail.
     */
    public void getDiscoverDetail(String id) {
        IovApiRepository.getInstance().getDiscoverDetail(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseResponse<DiscoverItemBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onDetail(response.getData());
                        } else {
                            // Failures here show the server message through showErrorMsg instead
                            // of calling onRequestError, and no onError is overridden.
                            showErrorMsg(response);
                        }
                    }
                });
    }
}
