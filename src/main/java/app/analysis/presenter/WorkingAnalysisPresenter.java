/*
 * Loads location statistics for the attached WorkingAnalysisView: a heat-map list and a ranked
 * list. Both go through VehicleApi with the same filter, mesh-size and paging arguments. Each
 * response hides the loading view first. On code 200 only one part of the payload reaches the
 * view; otherwise showErrorMsg runs. The two calls are independent.
 */
package app.analysis.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.LocationHotMapResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.LocationRankResponse;
import com.zaldevik.wit.iov.manager.view.dataView.WorkingAnalysisView;

public class WorkingAnalysisPresenter extends WitIovPresenter<WorkingAnalysisView> {

    /**
     * Sends only the response's hot list to setLocationHotMap. getData() is used without a null
     * check, so a 200 reply must carry a body.
     */
    public void loadLocationHotMap(String fleetId, String groupId,int periodType,int fuelType,int brand,int offset,String meshSize,int pageNum, int pageSize){
        VehicleApi.getInstance().getLocationHotMap(fleetId,groupId,periodType,fuelType,brand,offset,meshSize,pageNum,pageSize).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LocationHotMapResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LocationHotMapResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setLocationHotMap(response.getData().getHotList());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    /**
     * Takes the same arguments as loadLocationHotMap; only the rows of the rank response reach
     * setLocationRank.
     */
    public void loadLocationRank(String fleetId, String groupId,int periodType,int fuelType,int brand,int offset,String meshSize,int pageNum, int pageSize){
        VehicleApi.getInstance().getLocationRank(fleetId,groupId,periodType,fuelType,brand,offset,meshSize,pageNum,pageSize).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<LocationRankResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LocationRankResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setLocationRank(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }
}
