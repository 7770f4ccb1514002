/*
 * Fetches the lease stores for a phone and an area from the lease platform and hands the list to
 * the view. requestLeaseStoreList builds a Retrofit service on the WLP base URL, applies the
 * presenter's schedulers and subscribes. Each response and each error ends in one
 * setLeaseStoreList call, with the list on success and null otherwise.
 */
package com.app.main.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreItemBean;
import com.zaldevik.wit.iov.car.view.impl.LeaseStoreListView;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Loads the lease stores of the user's province and city.
 */
public class LeaseStoreListPresenter extends WitIovPresenter<LeaseStoreListView> {

    /**
     * The lease platform's store list.
     */
    public interface LeaseStoreService {
        /**
         * The leading slash makes Retrofit resolve this path from the host root of the base URL;
         * phone is sent as contactinfo.
         */
        @GET("/prod-api/app/driver/lease/store/list")
        Observable<BaseIovListResponse<LeaseStoreItemBean>> getLeaseStoreList(
                @Query("contactinfo") String phone, @Query("area") String area);
    }

    public void requestLeaseStoreList(String phone, String area) {
        ServiceGenerator.createService(LeaseStoreService.class, ApiConst.getWlpBaseUrl())
                .getLeaseStoreList(phone, area)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<LeaseStoreItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<LeaseStoreItemBean> response) {
                        super.onNext(response);
                        // Success needs both code 200 and non-null data, so a 200 with no data is
                        // handled like an error and shown with showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setLeaseStoreList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            // The view gets null here and in onError, so setLeaseStoreList must
                            // accept a null list.
                            mBaselovView.setLeaseStoreList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setLeaseStoreList(null);
                    }
                });
    }
}
