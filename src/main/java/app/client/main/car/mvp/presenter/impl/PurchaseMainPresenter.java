/*
 * Fetches the list of car series and passes it to the view, or reports an error message.
 * loadPurchaseSeries takes no arguments and sends no query. It creates the service interface
 * against the base URL, subscribes, and lets the observer choose between setPurchaseCarSeries and
 * onRequestError.
 */
package app.client.main.car.mvp.presenter.impl;

import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.car.PurchaseCarSeries;
import com.zaldevik.wit.iov.car.view.impl.PurchaseMainView;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * Loads the car series that the purchase page shows as tabs.
 */
public class PurchaseMainPresenter extends WitIovPresenter<PurchaseMainView> {

    /**
     * The product catalogue's series.
     */
    public interface PurchaseSeriesService {
        @GET("/prod-api/basic/vehicleSeries/list")
        Observable<BaseIovListResponse<PurchaseCarSeries>> getPurchaseSeries();
    }

    /**
     * A new service is created for each call, so calling this again repeats the request. The view
     * may then receive the series list more than once.
     */
    public void loadPurchaseSeries() {
        ServiceGenerator.createService(PurchaseSeriesService.class, ApiConst.getBaseUrl())
                .getPurchaseSeries()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<PurchaseCarSeries>>() {
                    @Override
                    public void onNext(BaseIovListResponse<PurchaseCarSeries> response) {
                        super.onNext(response);
                        // Code 200 with null data counts as a failure and goes to onRequestError
                        // with the response message.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setPurchaseCarSeries(response.getData().getList());
                        } else {
                            mBaselovView.onRequestError(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures reach the same view method as server errors, so the
                        // view cannot tell the two apart.
                        mBaselovView.onRequestError(e.getMessage());
                    }
                });
    }
}
