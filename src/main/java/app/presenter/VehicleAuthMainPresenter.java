/*
 * Backs a screen with two paged authorisation lists, ten rows per page. One list comes from
 * getVehicleAuthPage and the other from queryVehicleAuthList. The lists keep separate page
 * counters, so paging one never moves the other. Each load resets its counter on refresh, advances
 * it before a load-more request, and steps it back when that load-more fails. Both loads send the
 * same filter keys. Each reports through its own list and no-more setters, with onLoadError shared
 * by both.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.AuthFilterBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthListResponse;
import com.zaldevik.wit.iov.manager.view.VehicleAuthMainView;

import java.util.HashMap;

public class VehicleAuthMainPresenter extends WitIovPresenter<VehicleAuthMainView> {

    /**
     * Page last requested by loadAuthList, starting at 1.
     */
    public int authPageNum = 1;
    /**
     * Page last requested by loadAuthorizedList. It is independent of authPageNum.
     */
    public int authorizedPageNum = 1;
    public static final int PAGE_SIZE = 10;

    /**
     * 加载我的授权列表
     */
    public void loadAuthList(boolean isLoadMore, AuthFilterBean filter) {
        if (!isLoadMore) {
            authPageNum = 1;
        } else {
            authPageNum++;
        }
        HashMap<String, Object> params = new HashMap<>();
        // With a null filter, only pageNum and pageSize are sent. With a filter, all four keys are
        // present and any null field becomes an empty string. For example, a filter holding only a
        // plate sends empty authorizerName, authStatus and taskStatus.
        if (filter != null) {
            params.put("authorizerName", filter.getAuthorizerName() != null ? filter.getAuthorizerName() : "");
            params.put("authStatus", filter.getAuthStatus() != null ? filter.getAuthStatus() : "");
            params.put("taskStatus", filter.getTaskStatus() != null ? filter.getTaskStatus() : "");
            params.put("plate", filter.getPlate() != null ? filter.getPlate() : "");
        }
        params.put("pageNum", authPageNum);
        params.put("pageSize", PAGE_SIZE);

        VehicleApi.getInstance().getVehicleAuthPage(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleAuthListResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAuthorizationList(response.getData().getRows(), isLoadMore);
                            // Paging ends when rows are null or fewer than PAGE_SIZE. A full page
                            // of 10 keeps it open for one more request.
                            boolean noMore = response.getData().getRows() == null ||
                                    response.getData().getRows().size() < PAGE_SIZE;
                            mBaselovView.setAuthNoMore(noMore);
                        } else {
                            // A failed load-more puts the counter back, for example from 4 to 3,
                            // so the next attempt asks for page 4 again.
                            if (isLoadMore) {
                                authPageNum--;
                            }
                            // onLoadError is shared with loadAuthorizedList and does not say which
                            // list failed.
                            mBaselovView.onLoadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoadMore) {
                            authPageNum--;
                        }
                        mBaselovView.onLoadError();
                    }
                });
    }

    /**
     * 加载被授权人列表
     */
    public void loadAuthorizedList(boolean isLoadMore, AuthFilterBean filter) {
        if (!isLoadMore) {
            authorizedPageNum = 1;
        } else {
            authorizedPageNum++;
        }
        HashMap<String, Object> params = new HashMap<>();
        // Same filter mapping as loadAuthList, so both lists read the same four keys from
        // AuthFilterBean.
        if (filter != null) {
            params.put("authorizerName", filter.getAuthorizerName() != null ? filter.getAuthorizerName() : "");
            params.put("authStatus", filter.getAuthStatus() != null ? filter.getAuthStatus() : "");
            params.put("taskStatus", filter.getTaskStatus() != null ? filter.getTaskStatus() : "");
            params.put("plate", filter.getPlate() != null ? filter.getPlate() : "");
        }
        params.put("pageNum", authorizedPageNum);
        params.put("pageSize", PAGE_SIZE);

        VehicleApi.getInstance().queryVehicleAuthList(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleAuthListResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAuthorizedList(response.getData().getRows(), isLoadMore);
                            // Same end-of-list rule as the other list, applied to
                            // authorizedPageNum's results.
                            boolean noMore = response.getData().getRows() == null ||
                                    response.getData().getRows().size() < PAGE_SIZE;
                            mBaselovView.setAuthorizedNoMore(noMore);
                        } else {
                            // Only authorizedPageNum is rolled back here; authPageNum is
                            // untouched.
                            if (isLoadMore) {
                                authorizedPageNum--;
                            }
                            mBaselovView.onLoadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isLoadMore) {
                            authorizedPageNum--;
                        }
                        mBaselovView.onLoadError();
                    }
                });
    }
}
