/*
 * Drives the one-key vehicle check. startInspection needs the default VIN from VehicleUtils,
 * fetches the fault result for it and hands the data to the view. updateProgress takes the
 * progress bar's value and swaps the tip text. The two do not depend on each other: the tips
 * follow the bar, not the request.
 */
package app.client.main.car.mvp.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.FaultResult;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.InspectionView;

import app.api2.VehicleDriveRepository;

/**
 * Runs the one-key check of the default vehicle and names the system being checked as the
 * progress bar advances.
 */
public class InspectionPresenter extends WitIovPresenter<InspectionView> {

    /** Progress at which each system's check begins, and its tip. */
    public static final int[] TIP_PROGRESS = {1, 25, 50, 75};
    /**
     * Matched to TIP_PROGRESS by index, so the two arrays must keep the same length and order.
     */
    public static final String[] TIPS = {"正在检测动力系统...", "正在检测底盘系统...", "正在检测车身系统...", "正在检测电气系统..."};

    public void startInspection() {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // With no bound vehicle a centered toast is shown and no request is sent.
        if (TextUtils.isEmpty(vin)) {
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            return;
        }
        VehicleDriveRepository.getInstance().getInspectionResult(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultResult>>() {
                    @Override
                    public void onNext(BaseResponse<FaultResult> response) {
                        super.onNext(response);
                        // A 200 with null data still reaches onGetFaultItem.
                        if (response.getCode() == 200) {
                            mBaselovView.onGetFaultItem(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    /**
     * Only exact values match: 25 sets the second tip, while 24 or 26 change nothing, so the
     * caller must pass each boundary value for its tip to appear; 0 sets none.
     */
    public void updateProgress(int progress) {
        for (int i = 0; i < TIP_PROGRESS.length; i++) {
            if (progress == TIP_PROGRESS[i]) {
                mBaselovView.setTipsInfo(TIPS[i]);
            }
        }
    }
}
