/*
 * Loads one trip's report for the default vehicle and, once a report arrives, asks for that trip's
 * route by the report's begin and end times; both results go to the view. Experience mode and an
 * unbound vehicle stop before any request. A failed or non-200 report reaches the view as null so
 * it can clear its content, and in that case no route is requested. The route request runs only
 * after a report has been shown, so a bad route answer leaves that report on screen.
 */
package app.vehicle.core.base.car.presenter.trip;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingDataLastView;

import java.util.List;

import app.api2.VehicleDriveRepository;
import app.api2.VehicleRepository;

/**
 * Loads one trip's report (the last trip when no id is given) and then its route.
 */
public class DrivingDataLastPresenter extends WitIovPresenter<DrivingDataLastView> {

    public void loadSingleTripData(String tripId) {
        // Experience mode lets the view show its own sample data and sends no request.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.experienceData();
            return;
        }
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // With no bound vehicle the view is first refreshed with null, so no earlier trip stays on
        // screen, then the toast explains why.
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.refreshSingleTripDataContent(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleDriveRepository.getInstance().getSingleTripReport(vin, tripId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<SingleTripReport>>() {
                    @Override
                    public void onNext(BaseResponse<SingleTripReport> response) {
                        super.onNext(response);
                        if (response.getCode() != 200) {
                            showErrorMsg(response);
                        }
                        // A non-200 answer both shows the server message and hands null to the
                        // view, so each answer produces exactly one refresh.
                        SingleTripReport report = response.getCode() == 200 ? response.getData() : null;
                        mBaselovView.refreshSingleTripDataContent(report);
                        // The route is asked for by the trip's own begin and end times.
                        if (report != null) {
                            loadTripTraj(vin, report);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A transport error clears the view as well, and the route is never asked
                        // for.
                        mBaselovView.refreshSingleTripDataContent(null);
                    }
                });
    }

    private void loadTripTraj(String vin, SingleTripReport report) {
        VehicleRepository.getInstance().getDriveTripTrajectory(buildParameter("vin", vin,
                        "startTime", report.getBeginTime(), "endTime", report.getEndTime()))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<DriveTripTrajData>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DriveTripTrajData>> response) {
                        super.onNext(response);
                        // A route answer that is not 200 or carries no list is dropped without
                        // touching the view.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.refreshTripTrajDataContent(response.getData());
                        }
                    }
                });
    }
}
