/*
 * Lists OTA update records for a vehicle. loadOtaList clears the view in experience mode or when
 * no VIN is known. Otherwise it fetches records from VehicleDriveRepository and passes them
 * through filterOtaList, which keeps only certain status codes before handing the list to the
 * view. The VIN comes from setVin or, if that is empty, from VehicleUtils' default VIN.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.OtaListView;

import java.util.ArrayList;
import java.util.List;

import app.api2.VehicleDriveRepository;
import contract.IOtaListPresenter;

public class OtaListPresenter extends WitIovPresenter<OtaListView> implements IOtaListPresenter {

    /**
     * Set by setVin. When null or empty, getVin falls back to the default VIN.
     */
    public String vin;

    /**
     * Builds a new list rather than changing the input, and skips records with a null status.
     * Statuses 2 to 10 inclusive and 12 are kept; all others are dropped. Example: statuses [1, 2,
     * 11, 12, null] leave only the records with 2 and 12. An empty input gives the view an empty
     * list, not null.
     */
    public final void filterOtaList(List<OtaRecordBean> list) {
        List<OtaRecordBean> otaList = new ArrayList<>();
        for (OtaRecordBean bean : list) {
            if (bean.getStatus() == null) {
                continue;
            }
            if (bean.getStatus() >= 2 && bean.getStatus() <= 10) {
                otaList.add(bean);
            } else if (bean.getStatus() == 12) {
                otaList.add(bean);
            }
        }
        mBaselovView.setOtaList(otaList);
    }

    /**
     * Evaluated on every call, so a later setVin takes effect on the next load.
     */
    public final String getVin() {
        return (!TextUtils.isEmpty(vin)) ? vin : VehicleUtils.getInstance().getDefaultVin();
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public void loadOtaList() {
        // Experience mode shows no records and makes no request.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.setOtaList(null);
            return;
        }
        String vin = getVin();
        // No VIN means no request: the list is cleared and the unbound-car message is shown.
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.setOtaList(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleDriveRepository
                .getInstance()
                .getOtaRecordList(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<OtaRecordBean>>() {
                    @Override
                    public void onNext(BaseListResponse<OtaRecordBean> listBaseResponse) {
                        super.onNext(listBaseResponse);
                        // A non-200 code or null data shows the server error and then clears the
                        // list.
                        if (listBaseResponse.getCode() == 200 && listBaseResponse.getData() != null) {
                            filterOtaList(listBaseResponse.getData());
                        } else {
                            showErrorMsg(listBaseResponse);
                            mBaselovView.setOtaList(null);
                        }
                    }

                    // A network failure has no response to read, so it clears the list and shows a
                    // network-error toast instead of calling showErrorMsg.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setOtaList(null);
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                    }
                });
    }

}
