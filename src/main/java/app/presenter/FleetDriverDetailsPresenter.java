/*
 * Fetches one fleet driver by id and hands it to the view. Every outcome ends in
 * setFleetDriverItem: the response data on a 200 code, otherwise null. The view's null handling
 * therefore covers both a server error code and a failed request.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import com.zaldevik.wit.iov.manager.view.FleetDriverDetailsView;

public class FleetDriverDetailsPresenter extends WitIovPresenter<FleetDriverDetailsView> {

    //初始化司机信息
    public void loadFleetDriver(String driverId) {
        // On a 200 code getData() is passed on without a null check, so the view can receive null
        // even on success.
        VehicleApi.getInstance().getFleetDriver(driverId).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<FleetDriverItemBean>>() {
            @Override
            public void onNext(BaseResponse<FleetDriverItemBean> baseResponse) {
                super.onNext(baseResponse);
                hideLoadingView();
                if (baseResponse.getCode() == 200) {
                    mBaselovView.setFleetDriverItem(baseResponse.getData());
                } else {
                    // A non-200 code also goes through the base showErrorMsg before the view is
                    // cleared. A thrown error skips that call and only clears the view.
                    showErrorMsg(baseResponse);
                    mBaselovView.setFleetDriverItem(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
                mBaselovView.setFleetDriverItem(null);
            }
        });
    }

}
