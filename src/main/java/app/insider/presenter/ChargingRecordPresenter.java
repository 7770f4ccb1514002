/*
 * Requests a vehicle's charging records for a VIN, page size and start/end window from the shared
 * InsiderDataService and delivers the list to the bound view. A response counts as success only
 * with code 200 and non-null data. Anything else, including a stream error, hides the loading view
 * and passes null to setChargingRecord, so the view must treat null as no data.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.ChargingRecordBean;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.insider.view.VehicleChargingRecordView;

import app.dms.InsiderDataService;

public class ChargingRecordPresenter extends WitIovPresenter<VehicleChargingRecordView> {
    
    /**
     * 加载充电记录数据
     */
    public void loadChargingRecords(String vin, int pageSize, long start, long end) {
        InsiderDataService.getInstance()
                .getChargingRecords(vin, pageSize, start, end)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<ChargingRecordBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<ChargingRecordBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Both checks are needed: a 200 with null data would otherwise throw on
                        // getData().getList().
                        if (response.getCode() == 200 && 
                            response.getData() != null) {
                            mBaselovView.setChargingRecord(response.getData().getList());
                        } else {
                            // The server's own message is shown first, then the record list is
                            // cleared.
                            showErrorMsg(response);
                            mBaselovView.setChargingRecord(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setChargingRecord(null);
                    }
                });
    }
}
