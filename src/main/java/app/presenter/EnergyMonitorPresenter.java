/*
 * Fetches one page of energy data for a set of vehicles and passes the rows to the view. One
 * shared request object is refilled on each call before it is sent, and every failure path
 * delivers a null list.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleMonitorEnergyListRequest;
import com.zaldevik.wit.iov.manager.view.EnergyMonitorView;

import java.util.List;

import app.api.VehicleApi;

public class EnergyMonitorPresenter extends WitIovPresenter<EnergyMonitorView> {

    /**
     * One instance is reused for every load. Its reference never changes, but all five fields are
     * overwritten at the start of each loadEnergyList call, so it holds the parameters of the
     * latest call.
     */
    public final VehicleMonitorEnergyListRequest request = new VehicleMonitorEnergyListRequest();

    /**
     * The page size is fixed at 20. energyType is a boxed Integer and may be null; it is passed to
     * the request as is.
     */
    public void loadEnergyList(int pageNum, List<String> vinList, Integer energyType, String statDate) {
        request.setPageNum(pageNum);
        request.setPageSize(20);
        request.setVinList(vinList);
        request.setEnergyType(energyType);
        request.setStatDate(statDate);
        VehicleApi.getInstance()
                .getVehicleEnergy(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleEnergyResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleEnergyResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only the code is checked before the rows are read.
                        if (response.getCode() == 200) {
                            mBaselovView.setEnergyList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setEnergyList(null);
                        }
                    }

                    // The view gets both onError(e) and a null list.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setEnergyList(null);
                    }
                });
    }
}
