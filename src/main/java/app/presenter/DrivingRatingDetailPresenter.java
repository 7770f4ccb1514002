/*
 * Fetches the driving rating detail for one vehicle, date and period and hands it to the view.
 * Every failure path ends with a null detail, so the view always gets exactly one setter call per
 * request.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingDetailsBean;
import com.zaldevik.wit.iov.manager.view.DrivingRatingDetailsView;

import java.util.HashMap;

import app.api.VehicleApi;

public class DrivingRatingDetailPresenter extends WitIovPresenter<DrivingRatingDetailsView> {

    /**
     * The arguments are sent as a map under the keys vin, statDate and periodType. periodType is
     * boxed to Integer to fit the Object values.
     */
    public void loadRatingDetail(String vin, String statDate, int periodType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("statDate", statDate);
        map.put("periodType", periodType);
        VehicleApi.getInstance()
                .getDrivingRatingDetails(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DrivingRatingDetailsBean>>() {
                    @Override
                    public void onNext(BaseResponse<DrivingRatingDetailsBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs both a 200 code and non-null data. Otherwise the error is
                        // shown and then null is delivered.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDrivingRatingDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDrivingRatingDetail(null);
                        }
                    }

                    // The view's no-argument onError is called before the null detail, not an
                    // onError taking the exception.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError();
                        mBaselovView.setDrivingRatingDetail(null);
                    }
                });
    }
}
