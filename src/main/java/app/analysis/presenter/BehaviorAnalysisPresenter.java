/*
 * Loads three kinds of driving-behavior statistics for a fleet or group from VehicleApi and hands
 * each result to the attached BehaviorAnalysisView. Every load method builds the same
 * BehaviorDataRequest from the same filter arguments; the methods differ only in which VehicleApi
 * call they make and which view setter gets the data. Each subscription hides the loading view on
 * every response it receives. It then passes the payload to the view when the code is 200 and
 * calls showErrorMsg otherwise. The three methods share no state and can be called in any order,
 * and each result arrives on its own.
 */
package app.analysis.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.BehaviorAnalysisHighBean;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.BehaviorDataRequest;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.BehaviorKindResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.BehaviorNumResponse;
import com.zaldevik.wit.iov.manager.view.dataView.BehaviorAnalysisView;

public class BehaviorAnalysisPresenter extends WitIovPresenter<BehaviorAnalysisView> {

    /**
     * Fetches the summary payload and forwards the whole BehaviorAnalysisHighBean to setHighData.
     * statisticsType is sent as the request's data type and runMode as its offset, so callers must
     * keep that parameter order.
     */
    public void loadHighData(String fleetId,String groupId, int periodType,int fuelType,int brand,int runMode,int statisticsType){
        BehaviorDataRequest request = new BehaviorDataRequest();
        request.setFleetId(fleetId);
        request.setGroupId(groupId);
        request.setFuelType(fuelType);
        request.setBrand(brand);
        request.setDataType(statisticsType);
        request.setPeriodType(periodType);
        request.setOffset(runMode);
        VehicleApi.getInstance().getBehaviorAnalysis(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BehaviorAnalysisHighBean>>() {
                    @Override
                    public void onNext(BaseResponse<BehaviorAnalysisHighBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only code 200 counts as success; any other code, whatever payload it
                        // carries, goes to showErrorMsg.
                        if (response.getCode() == 200) {
                            mBaselovView.setHighData(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    /**
     * Sends the same request as loadHighData to getBehaviorKind; the full BehaviorKindResponse
     * goes to setKindData.
     */
    public void loadKindData(String fleetId, String groupId,int periodType,int fuelType,int brand,int runMode,int statisticsType){
        BehaviorDataRequest request = new BehaviorDataRequest();
        request.setFleetId(fleetId);
        request.setGroupId(groupId);
        request.setFuelType(fuelType);
        request.setBrand(brand);
        request.setDataType(statisticsType);
        request.setPeriodType(periodType);
        request.setOffset(runMode);
        VehicleApi.getInstance().getBehaviorKind(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BehaviorKindResponse>>() {
                    @Override
                    public void onNext(BaseResponse<BehaviorKindResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setKindData(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    /**
     * Sends the same request again, this time to getBehaviorNum; only the bottom-message part of
     * the response reaches the view.
     */
    public void loadNumData(String fleetId, String groupId,int periodType,int fuelType,int brand,int runMode,int statisticsType){

        BehaviorDataRequest request = new BehaviorDataRequest();
        request.setFleetId(fleetId);
        request.setGroupId(groupId);
        request.setFuelType(fuelType);
        request.setBrand(brand);
        request.setDataType(statisticsType);
        request.setPeriodType(periodType);
        request.setOffset(runMode);
        VehicleApi.getInstance().getBehaviorNum(request).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BehaviorNumResponse>>() {
                    @Override
                    public void onNext(BaseResponse<BehaviorNumResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // getData() is dereferenced without a null check, so a 200 response
                            // must carry a body here.
                            mBaselovView.setNumData(response.getData().getBottomMessage());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

}
