/*
 * Loads a vehicle's status snapshot and hands it to the view through one of two InsiderDataService
 * endpoints. loadVehicleStatus calls getEvVehicleStatus and loadVehicleStatusFallback calls
 * getFvVehicleStatus; both handle the response the same way. Success here means code 200 with
 * data, unlike the code 0 checked by the fault presenters. Every failure calls
 * setVehicleStatus(null), so the view gets null whenever no snapshot is available.
 */
package app.insider.presenter;

import app.dms.InsiderDataService;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusResponse;
import com.zaldevik.wit.iov.insider.view.VehicleStatusMainView;

public class VehicleStatusPresenter extends WitIovPresenter<VehicleStatusMainView> {

    public void loadVehicleStatus(String vehicleNo) {
        InsiderDataService.getInstance().getEvVehicleStatus(vehicleNo)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleStatusResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleStatus(response.getData());
                        } else {
                            // A server failure reports the response through showErrorMsg before
                            // clearing the view; a network error in onError skips the message.
                            showErrorMsg(response);
                            mBaselovView.setVehicleStatus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleStatus(null);
                    }
                });
    }

    public void loadVehicleStatusFallback(String vehicleNo) {
        InsiderDataService.getInstance().getFvVehicleStatus(vehicleNo)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleStatusResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleStatusResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Same contract as loadVehicleStatus: data on code 200, otherwise
                            // null.
                            mBaselovView.setVehicleStatus(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleStatus(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleStatus(null);
                    }
                });
    }
}
