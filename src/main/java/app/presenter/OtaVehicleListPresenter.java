/*
 * Loads the OTA upgrade list through VehicleApi and delivers it to OtaVehicleListView, passing
 * null when the request does not succeed. A non-200 code is reported through showErrorMsg. A
 * thrown error hides the loading view, clears the list and shows a centered net_error toast on the
 * view's activity.
 */
package app.presenter;

import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.OtaUpgradeItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.OtaVehicleListView;

import app.api.VehicleApi;

import java.util.List;

/**
 * 车联网-OTAVehicleListPresenter
 */

public class OtaVehicleListPresenter extends WitIovPresenter<OtaVehicleListView> {

    /**
     * Subscribes with the inherited applySchedulers. Both failure paths end with
     * setOtaVehicleList(null), so the view gets the same signal for a bad code and for a network
     * error.
     */
    public void loadOtaVehicleList() {
        VehicleApi.getInstance().getOtaUpgradeList().compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<OtaUpgradeItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<OtaUpgradeItemBean> vehicleListResponse) {
                        super.onNext(vehicleListResponse);
                        // Only the code is checked here, so a 200 reply whose data is null reaches
                        // the view as null, the same value used for failure.
                        if (200 == vehicleListResponse.getCode()) {
                            List<OtaUpgradeItemBean> otaBeanList = vehicleListResponse.getData();
                            mBaselovView.setOtaVehicleList(otaBeanList);
                        } else {
                            showErrorMsg(vehicleListResponse);
                            mBaselovView.setOtaVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setOtaVehicleList(null);
                        // The toast needs mBaselovView.getActivity() at the moment the error
                        // arrives.
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }
}
