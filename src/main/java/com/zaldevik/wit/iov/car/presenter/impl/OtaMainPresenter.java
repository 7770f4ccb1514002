/*
 * Shows one OTA record and sends upgrade operations for it. loadOtaInfo fetches the record by the
 * id it is given and passes it to the view, or passes null on failure. sendUpgradeOperation needs
 * a VIN from setVin or the default vehicle. It posts the operation code with the OTA id and VIN,
 * and reports the result to the view with a flag that is true only when the code was 0. Every
 * path, including the early return for a missing VIN, hides the loading view.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OtaMainView;

import app.api2.VehicleDriveRepository;
import contract.IOtaMainPresenter;

public class OtaMainPresenter extends WitIovPresenter<OtaMainView> implements IOtaMainPresenter {

    /**
     * When empty or null, getVin falls back to VehicleUtils' default VIN on each call.
     */
    public String vin;

    public void setVin(String vin) {
        this.vin = vin;
    }

    private String getVin() {
        return (!TextUtils.isEmpty(vin)) ? vin : VehicleUtils.getInstance().getDefaultVin();
    }

    @Override
    public void loadOtaInfo(String ota) {
        VehicleDriveRepository
                .getInstance()
                .getOtaRecord(ota)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OtaRecordBean>>() {
                    @Override
                    public void onNext(BaseResponse<OtaRecordBean> otaRecordBeanBaseResponse) {
                        super.onNext(otaRecordBeanBaseResponse);
                        hideLoadingView();
                        if (otaRecordBeanBaseResponse.getCode() == 200
                                && otaRecordBeanBaseResponse.getData() != null) {
                            mBaselovView.setOtaInfo(otaRecordBeanBaseResponse.getData());
                        } else {
                            showErrorMsg(otaRecordBeanBaseResponse);
                            mBaselovView.setOtaInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setOtaInfo(null);
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }

    /**
     * op is final so the observer can read it after the request. Example: op 1 with server data
     * true makes the view receive (false, true), while op 0 would give (true, true).
     */
    public void sendUpgradeOperation(final int op, String otaId) {
        String vin = getVin();
        // Without a VIN no request is sent: the unbound-car message is shown and loading ends.
        if (TextUtils.isEmpty(vin)) {
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            hideLoadingView();
            return;
        }
        VehicleDriveRepository
                .getInstance()
                .updateTaskFlag(op, otaId, vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        super.onNext(booleanBaseResponse);
                        hideLoadingView();
                        // Any code other than 200 shows the server error and does not call
                        // setUpgradeOperateResult.
                        if (booleanBaseResponse.getCode() == 200) {
                            mBaselovView.setUpgradeOperateResult((op == 0), booleanBaseResponse.getData());
                        } else {
                            showErrorMsg(booleanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }
}
