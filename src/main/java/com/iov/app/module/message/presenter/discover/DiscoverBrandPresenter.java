/*
 * Requests one discover page filtered by newsType 3 and hands the first returned item to the view
 * through setBrandData. Any other outcome reaches the view as onRequestError with a message.
 */
package com.iov.app.module.message.presenter.discover;

import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.view.impl.DiscoverBrandView;

import java.util.HashMap;

import api.iov.IovApiRepository;

/**
 * Loads the brand article (news type 3) that the brand tab shows.
 */
public class DiscoverBrandPresenter extends WitIovPresenter<DiscoverBrandView> {

    public void loadBrandData() {
        // Only the first item of the returned list is ever used.
        HashMap<String, Object> map = getPageMap(1, 1);
        map.put("newsType", 3);
        IovApiRepository.getInstance().getDiscoverPage(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverItemBean> response) {
                        // Calls SimpleObserver's handling first, then decides what the view gets.
                        super.onNext(response);
                        // Success needs code 200 and a non-empty list; anything else passes the
                        // server's msg on as the error.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getList() != null
                                && !response.getData().getList().isEmpty()) {
                            mBaselovView.setBrandData(response.getData().getList().get(0));
                        } else {
                            mBaselovView.onRequestError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors before a response pass on the exception's message, which may be
                        // null.
                        mBaselovView.onRequestError(e.getMessage());
                    }
                });
    }
}
