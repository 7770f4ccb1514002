/*
 * Loads equipment replacement records for an SN and record type from the shared InsiderDataService
 * and passes the list to the bound view's setEquipmentRecord.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.EquipmentRecordBean;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.insider.view.EquipmentReplaceRecordView;

import app.dms.InsiderDataService;

public class EquipmentReplaceRecordPresenter extends WitIovPresenter<EquipmentReplaceRecordView> {
    
    /**
     * 加载装备更换记录数据
     */
    public void loadEquipmentRecords(String sn, int type) {
        InsiderDataService.getInstance()
                .getEquipmentRecords(sn, type)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<EquipmentRecordBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<EquipmentRecordBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Code 200 with non-null data is the only success path. getList() is then
                        // passed straight through, so a null list inside the data also reaches the
                        // view as null.
                        if (response.getCode() == 200 && 
                            response.getData() != null) {
                            mBaselovView.setEquipmentRecord(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setEquipmentRecord(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Stream errors end the same way as a rejected response, with null given
                        // to the view, but without showErrorMsg.
                        mBaselovView.setEquipmentRecord(null);
                    }
                });
    }
}
