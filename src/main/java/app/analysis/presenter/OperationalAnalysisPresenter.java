/*
 * Fetches fleet operation figures through VehicleApi and pushes them into the attached
 * OperationalAnalysisView. Both methods pass the filter values straight to VehicleApi as separate
 * arguments rather than building a request object. Each response first hides the loading view. A
 * code of 200 then sends the payload to the view, and any other code goes to showErrorMsg. The two
 * calls are independent and share no state.
 */
package app.analysis.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationDataBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationSumBean;
import com.zaldevik.wit.iov.manager.view.dataView.OperationalAnalysisView;

public class OperationalAnalysisPresenter extends WitIovPresenter<OperationalAnalysisView> {

    /**
     * Loads one page of operation data. pageNum is forwarded unchanged, and the whole
     * OperationDataBean goes to setOperationData.
     */
    public void loadOperationData(String fleetId, String groupId,int periodType,int fuelType,int brand,int runMode,String industryId,int pageNum){
        VehicleApi.getInstance().getOperationData(fleetId,groupId,periodType,fuelType,brand,runMode,industryId,pageNum).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OperationDataBean>>() {
                    @Override
                    public void onNext(BaseResponse<OperationDataBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setOperationData(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    /**
     * Uses the same filters as loadOperationData but no page number; the result goes to
     * setOperationSum.
     */
    public void loadOperationSum(String fleetId, String groupId,int periodType,int fuelType,int brand,int runMode,String industryId){
        VehicleApi.getInstance().getOperationSum(fleetId,groupId,periodType,fuelType,brand,runMode,industryId).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OperationSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<OperationSumBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setOperationSum(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }
}
