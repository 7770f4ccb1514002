/*
 * Serves the fault alarm screen with three InsiderDataService queries: details for one DTC code, a
 * page of vehicle faults by DTC code and SN, and a fault list by failure type and DTC code. The
 * last two both feed setVehicleFaultDataList, so the view shows whichever response arrives last.
 * Every callback hides the loading view and failures pass null to the relevant view method. Unlike
 * FaultConfirmPresenter, nothing here checks the view for null before calling it.
 */
package app.insider.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultListBean;
import com.zaldevik.wit.iov.insider.view.VehicleFaultAlarmView;

import app.dms.InsiderDataService;

public class VehicleFaultAlarmPresenter extends WitIovPresenter<VehicleFaultAlarmView> {

    /**
     * 加载故障详情数据
     */
    public void loadFaultDetails(String dtcCode) {
        // An empty DTC code returns without a request or any view update.
        if (TextUtils.isEmpty(dtcCode)) {
            return;
        }

        InsiderDataService.getInstance()
                .findFaultByDtcCode(dtcCode)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultCodeBean>>() {
                    @Override
                    public void onNext(BaseResponse<FaultCodeBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 &&
                                response.getData() != null) {
                            // The FaultCodeBean goes to the view as returned; no field is checked
                            // here.
                            mBaselovView.setFaultDetails(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFaultDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setFaultDetails(null);
                    }
                });
    }

    /**
     * 加载车辆故障数据
     */
    public void loadVehicleFaults(String dtcCode, String sn, int pageSize, long start, long end) {
        // Queries getFaultPageDefault with the DTC code, SN, page size and start/end window and
        // passes its list through unchanged.
        InsiderDataService.getInstance()
                .getFaultPageDefault(dtcCode, sn, pageSize, start, end)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<VehicleFaultBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<VehicleFaultBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200
                                && response.getData() != null) {
                            mBaselovView.setVehicleFaultDataList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleFaultDataList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleFaultDataList(null);
                    }
                });
    }
    /**
     * 加载车辆故障数据
     */
    public void loadVehicleFaultList(String failureType, String dtcCode, int pageSize, long start, long end) {
        // Queries getFaultVins, whose list holds VehicleFaultListBean entries that each carry a
        // fault list.
        InsiderDataService.getInstance()
                .getFaultVins(failureType, dtcCode, pageSize, start, end)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<VehicleFaultListBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<VehicleFaultListBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200
                                && response.getData() != null) {
                            // Only the first entry's fault list is shown; with three entries,
                            // entries 1 and 2 are dropped. An empty list gives the view null.
                            // getList() itself must be non-null here since it is dereferenced
                            // without a check.
                            if(!response.getData().getList().isEmpty()){
                                mBaselovView.setVehicleFaultDataList(response.getData().getList().get(0).getFaultList());
                            }else {
                                mBaselovView.setVehicleFaultDataList(null);
                            }
                        } else {
                            showErrorMsg(response);
                            // A non-200 code or missing data shows the server message and then
                            // clears the list.
                            mBaselovView.setVehicleFaultDataList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Stream errors clear the list without a message from this method.
                        mBaselovView.setVehicleFaultDataList(null);
                    }
                });
    }
}
