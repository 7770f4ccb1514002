/*
 * Feeds the vehicle comparison page from three independent requests: the list of vehicles to pick
 * from, and, for a chosen request, the compared operations and the compared tracks. Each callback
 * hides the loading view, but no method here shows it. Failures are handled per request.
 * Operations are cleared on both bad answers and transport errors, tracks are set to null only on
 * a bad answer, and the vehicle list is left unchanged on any failure.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.CompareTrackResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.manager.view.VehicleComparisonView;

import app.api.VehicleApi;

/**
 * Two vehicles side by side: their operations over a range and their tracks on the map.
 */
public class VehicleComparisonPresenter extends WitIovPresenter<VehicleComparisonView> {

    /**
     * Uses the list envelope, so a 200 answer passes getData() straight to the view without a null
     * check.
     */
    public void loadVehicleSimpleList() {
        VehicleApi.getInstance().getVehicleInfoList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleInfoSimpleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleInfoSimpleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setVehicleSimpleList(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * The same VehicleCompareRequest can go to this method and to loadCompareTracks; the two calls
     * run independently and may finish in either order.
     */
    public void loadCompareOperations(VehicleCompareRequest request) {
        VehicleApi.getInstance().compareVehicles(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleCompareResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleCompareResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only the dataList inside the answer reaches the view, not the rest
                            // of the comparison response.
                            mBaselovView.setCompareOperationList(response.getData().getDataList());
                        } else {
                            showErrorMsg(response);
                            // Clearing on both failure paths keeps operations from an earlier
                            // request off the view.
                            mBaselovView.clearCompareOperationData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.clearCompareOperationData();
                    }
                });
    }

    public void loadCompareTracks(VehicleCompareRequest request) {
        VehicleApi.getInstance().compareTrack(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CompareTrackResponse>>() {
                    @Override
                    public void onNext(BaseResponse<CompareTrackResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setCompareTrackList(response.getData().getTrackList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setCompareTrackList(null);
                        }
                    }

                    // A transport error leaves the previous tracks on the view, whereas a bad
                    // answer above replaces them with null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }
}
