/*
 * Fetches one page of a fleet's drivers, either for the whole fleet or filtered to a group, and
 * gives the rows to the view. Both public methods build the same request body and share one
 * subscriber in load, so the two paths differ only in the endpoint and the extra groupId. A 200
 * answer with data delivers its rows, any other answer shows the error and delivers null, and a
 * transport error goes to the view's onError.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.FleetDriverRequest;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetDriverListResponse;
import com.zaldevik.wit.iov.manager.view.FleetDriverView;

import app.api.VehicleApi;
import io.reactivex.Observable;

/**
 * Loads the drivers of a fleet, or of one group of it, page by page (10 a page).
 */
public class FleetDriverPresenter extends WitIovPresenter<FleetDriverView> {

    public void loadFleetDrivers(int currentPage, String fleetId) {
        load(VehicleApi.getInstance().getFleetDrivers(buildRequest(currentPage, fleetId)));
    }

    /**
     * groupId travels as a separate argument, while the body still carries the fleet id rather
     * than the group id.
     */
    public void loadFleetDriversOfGroup(int currentPage, String fleetId, String groupId) {
        load(VehicleApi.getInstance().getFleetDriversByGroup(groupId, buildRequest(currentPage, fleetId)));
    }

    private FleetDriverRequest buildRequest(int currentPage, String fleetId) {
        FleetDriverRequest body = new FleetDriverRequest();
        body.setPageNum(currentPage);
        // Page size is fixed at 10, so page 3 covers drivers 21 to 30 if the server counts pages
        // from 1.
        body.setPageSize(10);
        body.setId(fleetId);
        return body;
    }

    private void load(Observable<BaseResponse<FleetDriverListResponse>> call) {
        call.compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetDriverListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetDriverListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setFleetDriverList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetDriverList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                    }
                });
    }
}
