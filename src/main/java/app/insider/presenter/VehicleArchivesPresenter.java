/*
 * Builds a vehicle's archive as label/value rows from two chained requests. loadBrandInfo resets
 * archiveRows, adds the series/model row and, only on success, starts loadKeyComponents for the
 * same VIN. That call appends the component rows and hands the whole list to the view. The rows
 * come in a fixed order: the brand row, then either a transmission row or motor and battery rows,
 * then T-BOX, bind time, SIM and ICCID. A failed code or an error at either step gives the view
 * null.
 */
package app.insider.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.VehicleBrandInfoResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleKeyComResponse;
import com.zaldevik.wit.iov.insider.view.VehicleArchivesDetailsView;

import java.util.ArrayList;
import java.util.List;

import app.dms.InsiderDataService;

public class VehicleArchivesPresenter extends WitIovPresenter<VehicleArchivesDetailsView> {

    /**
     * Each row is a two-element array of label then value. Both calls share it, and the view
     * receives this same list object.
     */
    public final List<String[]> archiveRows = new ArrayList<>();

    /**
     * 车辆档案详情
     */
    public void loadBrandInfo(String vin) {

        // An empty VIN makes no request and leaves the rows and the view untouched.
        if(TextUtils.isEmpty(vin)) {
            return;
        }

        // Cleared before the request, so a reload does not append to rows left from an earlier
        // VIN.
        archiveRows.clear();

        InsiderDataService.getInstance()
                .getVehicleBrandInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBrandInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleBrandInfoResponse> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            archiveRows.add(new String[]{"车系/车型", response.getData().getVehicleInfo().getBrandInfo()});
                            // The loading view is not hidden on this path; loadKeyComponents hides
                            // it when it finishes.
                            loadKeyComponents(vin);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setArchivesDetails(null);
                            hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.setArchivesDetails(null);
                    }
                });
    }

    /**
     * 车辆档案详情
     */
    public void loadKeyComponents(String vin) {
        // Only loadBrandInfo clears archiveRows, so a direct call appends to whatever rows are
        // already there.
        InsiderDataService.getInstance()
                .getVehicleKeyCom(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleKeyComResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleKeyComResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Vehicle type "fv" gets a transmission row, and any other type gets
                            // drive motor and power battery rows. After both steps an "fv" vehicle
                            // has 6 rows and any other type has 7.
                            if ("fv".equals(response.getData().getVehicleType())) {
                                archiveRows.add(new String[]{"变速箱型号", response.getData().getTransmission()});
                            } else {
                                archiveRows.add(new String[]{"驱动电机", response.getData().getDriveMotor()});
                                archiveRows.add(new String[]{"动力蓄电池", response.getData().getPowerBattery()});
                            }
                            archiveRows.add(new String[]{"T-BOX序列号", response.getData().getTboxSn()});
                            // The install time is read as epoch milliseconds and formatted by
                            // DateTimeUtils for the bind-time row.
                            archiveRows.add(new String[]{"绑定时间", DateTimeUtils.getDateByMillis(response.getData().getInstallTime().longValue())});
                            archiveRows.add(new String[]{"SIM卡号", response.getData().getMsisdn()});
                            archiveRows.add(new String[]{"ICCID", response.getData().getIccid()});
                            // The view receives the rows only here, after both requests have
                            // succeeded.
                            mBaselovView.setArchivesDetails(archiveRows);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setArchivesDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.setArchivesDetails(null);
                    }
                });
    }
}
