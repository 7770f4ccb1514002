/*
 * Fetches a vehicle's trip segments for a time range and gives the list to the view, or null after
 * a failed reply or a transport error.
 */
package app.insider.presenter;

import app.dms.InsiderDataService;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.TripSegmentDayBean;
import com.zaldevik.wit.iov.insider.view.VehicleTravelledListView;

public class VehicleTravelledListPresenter extends WitIovPresenter<VehicleTravelledListView> {

    // 加载行程数据
    public void loadTripSegments(String vin, long beginTime, long endTime) {
        // beginTime and endTime go to the service as raw milliseconds, with no formatting.
        InsiderDataService.getInstance().getTripSegments(vin, beginTime, endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<TripSegmentDayBean>>() {
                    @Override
                    public void onNext(BaseListResponse<TripSegmentDayBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Loading is hidden before the view check, so it is cleared even when the
                        // view has gone and the reply is dropped.
                        if (mBaselovView == null) {
                            return;
                        }

                        // Only code 200 counts as success; null data is passed on unchanged.
                        if (response.getCode() == 200) {
                            mBaselovView.setTripSegments(response.getData());
                        } else {
                            // 提示一下错误信息
                            showErrorMsg(response);
                            mBaselovView.setTripSegments(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.setTripSegments(null);
                        }
                    }

                });
    }
}
