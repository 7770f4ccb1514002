/*
 * Loads a keyword-filtered list of vehicle authorisations for a statistics view, ten rows per
 * page. pageNum is the state kept between calls. A fresh load resets it to 1, a load-more advances
 * it before the request, and a failed load-more steps it back so the same page is requested again.
 * Each successful page goes to setStatList together with the load-more flag, followed by
 * setNoMore.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthListResponse;
import com.zaldevik.wit.iov.manager.view.AuthStatView;

import java.util.HashMap;

public class AuthStatPresenter extends WitIovPresenter<AuthStatView> {

    /**
     * Page last requested, starting at 1. It is public and mutable, so outside writes change the
     * next page sent.
     */
    public int pageNum = 1;
    public static final int PAGE_SIZE = 10;

    public void loadStatList(boolean isLoadMore, String keyword) {
        if (!isLoadMore) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        HashMap<String, Object> params = new HashMap<>();
        // A null keyword is sent as an empty string.
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);

        VehicleApi.getInstance().getVehicleAuthList(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleAuthListResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setStatList(response.getData().getRows(), isLoadMore);
                            // The end is reached when rows are null or fewer than PAGE_SIZE. For
                            // example, 7 rows means no more pages. Exactly 10 rows allows another
                            // load-more, which may return 0 rows and only then set noMore.
                            boolean noMore = response.getData().getRows() == null ||
                                    response.getData().getRows().size() < PAGE_SIZE;
                            mBaselovView.setNoMore(noMore);
                        } else {
                            // Undoes this call's advance. If page 3 fails, pageNum returns to 2,
                            // so the next load-more retries page 3. A failed refresh leaves
                            // pageNum at 1.
                            if (isLoadMore) {
                                pageNum--;
                            }
                            mBaselovView.onLoadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoadMore) {
                            pageNum--;
                        }
                        mBaselovView.onLoadError();
                    }
                });
    }
}
