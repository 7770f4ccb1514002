package vehicle.driving.app.core.car.presenter.details;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveBehaviorResponse;
import com.zaldevik.wit.iov.car.view.impl.DrivingDetailsView;

import app.api2.VehicleDriveRepository;

/**
 * Loads the driving events of one trip, by its begin and end times, for the trip's map.
 */
public class DrivingDetailsPresenter extends WitIovPresenter<DrivingDetailsView> {

    public void requestDriveBehavior(long startTime, long endTime) {
        VehicleDriveRepository.getInstance()
                .getDriveBehaviors(VehicleUtils.getInstance().getDefaultVin(), startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<DriveBehaviorResponse>>() {
                    @Override
                    public void onNext(BaseListResponse<DriveBehaviorResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.refreshDataContent(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }
}
