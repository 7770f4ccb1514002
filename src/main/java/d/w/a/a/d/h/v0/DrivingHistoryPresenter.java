/*
 * Fetches one page of trip reports for the default vehicle and hands it to the DrivingHistoryView.
 * In experience mode the view's experienceData() takes over and nothing is requested. With no
 * bound VIN, a toast is shown and the view gets onError(null). Otherwise the map from getPageMap
 * is extended with the VIN and the trip-begin time window and sent through VehicleRepository. A
 * 200 answer with data goes to setDatas; any other answer, or a failed call, goes to onError.
 */
package d.w.a.a.d.h.v0;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingHistoryView;

import java.util.HashMap;

import app.api2.VehicleRepository;

/**
 * Loads the default vehicle's trips that began in a time range, one page at a time.
 */
public class DrivingHistoryPresenter extends WitIovPresenter<DrivingHistoryView> {

    /**
     * Fixed page size sent with every request; pageNum is the only paging value a caller picks.
     */
    public static final int PAGE_SIZE = 10;

    public void requestHistory(long startTime, long endTime, int pageNum) {
        // Experience mode returns before the VIN check, so it works even when no vehicle is bound.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.experienceData();
            return;
        }
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // A null or empty VIN means no request is made; the view still hears a failure, with no
        // Throwable attached.
        if (TextUtils.isEmpty(vin)) {
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            mBaselovView.onError(null);
            return;
        }
        HashMap<String, Object> map = getPageMap(pageNum, PAGE_SIZE);
        map.put("vin", vin);
        map.put("tripBeginTimeStart", startTime);
        map.put("tripBeginTimeEnd", endTime);
        VehicleRepository.getInstance().getTripReportList(map).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<TripReportItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<TripReportItemBean> response) {
                        super.onNext(response);
                        // A 200 answer whose data is null also counts as a failure, so setDatas
                        // only ever gets the list of a present page.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDatas(response.getData().getList());
                        } else {
                            // A null Throwable marks a failure that came from the server's answer
                            // rather than from the call itself; showErrorMsg then reports that
                            // answer.
                            mBaselovView.onError(null);
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onError(e);
                    }
                });
    }
}
