/*
 * Fetches one page of a fleet's groups, ten at a time, and passes the rows to the view. A 200
 * answer with non-null data delivers its rows, and any other answer shows the error message and
 * delivers null. A transport error is passed to the view's onError.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetGroupListResponse;
import com.zaldevik.wit.iov.manager.view.FleetGroupView;

import app.api.VehicleApi;

/**
 * Loads the groups of a fleet page by page (10 a page).
 */
public class FleetGroupPresenter extends WitIovPresenter<FleetGroupView> {

    public void loadFleetGroups(int currentPage, String fleetId) {
        // Page number, the fixed size 10 and the fleet id go as three plain arguments here, unlike
        // the driver list, which sends a request body.
        VehicleApi.getInstance().getFleetGroups(currentPage, 10, fleetId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetGroupListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetGroupListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setFleetGroupList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetGroupList(null);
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
