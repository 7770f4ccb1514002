/*
 * Loads one page of fleet vehicles, either for a whole fleet or for one group in it, and hands the
 * row list to FleetCarView. Both methods build the same FleetCarRequest, with page size 10 and the
 * fleet id in its id field. They differ only in the VehicleApi call they make and in whether
 * groupId is passed. Success passes the rows. A non-200 code passes null, and so does a transport
 * error, which also calls the view's onError first.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.FleetCarRequest;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetCarListResponse;
import com.zaldevik.wit.iov.manager.view.FleetCarView;

import app.api.VehicleApi;

public class FleetCarPresenter extends WitIovPresenter<FleetCarView> {

    /**
     * currentPage is sent unchanged and the fleet id travels in the request's id field.
     */
    public void loadFleetCars(int currentPage, String fleetId) {
        FleetCarRequest body = new FleetCarRequest();
        body.setPageNum(currentPage);
        body.setPageSize(10);
        body.setId(fleetId);
        VehicleApi.getInstance().getFleetCars(body)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetCarListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetCarListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // Only the rows of the response reach the view; any other fields of
                            // FleetCarListResponse are dropped here.
                            mBaselovView.setFleetCarList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetCarList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Order on error: hide loading, report the throwable to the view, then
                        // clear the list with null.
                        mBaselovView.onError(e);
                        mBaselovView.setFleetCarList(null);
                    }
                });
    }

    /**
     * groupId is passed as a separate argument to getFleetCarsByGroup, while fleetId still goes in
     * the body.
     */
    public void loadFleetCarsByGroup(int currentPage, String groupId, String fleetId) {
        FleetCarRequest body = new FleetCarRequest();
        body.setPageNum(currentPage);
        body.setPageSize(10);
        body.setId(fleetId);
        VehicleApi.getInstance().getFleetCarsByGroup(groupId, body)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetCarListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetCarListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // Success is handled the same way as in loadFleetCars, so the view
                            // cannot tell which query produced the rows.
                            mBaselovView.setFleetCarList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetCarList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setFleetCarList(null);
                    }
                });
    }
}
