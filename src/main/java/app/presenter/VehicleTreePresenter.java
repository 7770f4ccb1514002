/*
 * Loads the vehicle tree and asks the view to show it in a popup, adding to the vehicle-control
 * presenter it extends. Every loadVehicleTree request ends in exactly one showVehicleTreePopup
 * call. The view gets the tree on success, and null on a failure code, missing data or a transport
 * error.
 */
package app.presenter;

import app.api.VehicleApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleSearchView;

public class VehicleTreePresenter extends VehicleControlPresenter<VehicleSearchView> {

    /**
     * The empty override means lock info results reach no view method on this screen.
     */
    @Override
    public void onLockInfoLoaded(VehicleLockInfoBean lockInfoBean) {
        // 车辆树页面暂不需要
    }
    public void loadVehicleTree() {
        VehicleApi.getInstance().getVehicleTree()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleTreeResponse>>() {

                    @Override
                    public void onNext(BaseResponse<VehicleTreeResponse> vehicleTreeResponseAll) {
                        super.onNext(vehicleTreeResponseAll);
                        hideLoadingView();
                        // The tree is shown only when the code is 200 and the data is non-null.
                        // Otherwise the error is shown and the popup is still called with null.
                        if (vehicleTreeResponseAll.getCode() == 200 && vehicleTreeResponseAll.getData() != null) {
                            mBaselovView.showVehicleTreePopup(vehicleTreeResponseAll.getData());
                        } else {
                            showErrorMsg(vehicleTreeResponseAll);
                            mBaselovView.showVehicleTreePopup(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A transport error uses the localized net_error string instead of a fixed
                        // message, then still calls the popup with null.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        mBaselovView.showVehicleTreePopup(null);
                    }
                });
    }
}
