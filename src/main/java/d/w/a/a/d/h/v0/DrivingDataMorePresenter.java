/*
 * Loads the driving analysis report for the default vehicle and one date, and passes it to
 * DrivingDataMoreView. Experience mode and a missing VIN both return early without a request.
 * After a request, the view gets refreshDataContent with the report on code 200, and with null on
 * an error code or a transport failure, so old content is cleared.
 */
package d.w.a.a.d.h.v0;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingDataMoreView;

import app.api2.VehicleDriveRepository;

/**
 * Presenter of the day, month and year driving-data tabs: loads the driving report of the chosen
 * date for the default vehicle.
 */
public class DrivingDataMorePresenter extends WitIovPresenter<DrivingDataMoreView> {

    /**
     * type 1, 2, 3 is day, month, year; date is yyyy-MM-dd. Experience mode shows the view's own
     * sample data and sends no request.
     */
    public void requestDriveReport(int type, String date) {
        // Checked first, so experience mode never reaches the VIN lookup or the network.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.experienceData();
            return;
        }
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // No default vehicle: the content is cleared and a centred toast says no car is bound.
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.refreshDataContent(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleDriveRepository.getInstance().getDriveAnalysisReport(vin, type, date)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DriveAnalysisReport>>() {
                    @Override
                    public void onNext(BaseResponse<DriveAnalysisReport> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // On 200 the data is passed even when null, so the view must handle a
                            // null report.
                            mBaselovView.refreshDataContent(response.getData());
                        } else {
                            // Cleared before the message is shown, so an old report does not stay
                            // on screen.
                            mBaselovView.refreshDataContent(null);
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures clear the content too; showing anything else is left
                        // to SimpleObserver.
                        mBaselovView.refreshDataContent(null);
                    }
                });
    }
}
