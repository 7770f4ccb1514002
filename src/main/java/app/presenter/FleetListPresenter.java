/*
 * Loads one page of the fleet list for a keyword and passes its rows to FleetListView. On a
 * non-200 code the error message is shown, and on an exception the view's onError receives it. In
 * both failure cases the list is then set to null, so the view always gets a list callback.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetListResponse;
import com.zaldevik.wit.iov.manager.view.FleetListView;

/**
 * 车队列表 Presenter
 */
public class FleetListPresenter extends WitIovPresenter<FleetListView> {

    public void loadFleetList(int pageNum, String keyword) {
        // The page size is fixed at 10 per request; pageNum and keyword pass through unchanged.
        VehicleApi.getInstance().getFleetList(pageNum, 10, keyword)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setFleetList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onError(e);
                        mBaselovView.setFleetList(null);
                    }
                });
    }
}
