/*
 * Loads data for a cold-chain over-limit summary screen. It fetches a paged list of over-limit
 * records filtered by time range, VINs and current temperature status, an aggregate summary for a
 * time range, and the manager's vehicle list. Each method sends one VehicleApi request through the
 * base presenter's scheduler transformer and passes the result to mBaselovView. The list methods
 * push null on any failure, so the view always gets a list callback, while the summary call
 * reports only successes.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverSummaryBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.manager.view.ColdChainOverSummaryView;

import java.util.List;

/**
 * 冷链超标汇总 Presenter
 */
public class ColdChainOverSummaryPresenter extends WitIovPresenter<ColdChainOverSummaryView> {

    public void loadOverList(int pageNo, long startTime, long endTime, List<String> vinList, int temperatureStatusNow) {
        // All five arguments are passed to the API unchanged; nothing is validated here.
        VehicleApi.getInstance().getColdChainOverList(pageNo, startTime, endTime, vinList, temperatureStatusNow)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainOverResponse>>() {

                    @Override
                    public void onNext(BaseResponse<ColdChainOverResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Only the content list inside the response wrapper reaches the view.
                            mBaselovView.setColdChainOverList(response.getData().getContent());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setColdChainOverList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setColdChainOverList(null);
                    }
                });
    }

    public void loadOverSummary(long startTime, long endTime) {
        VehicleApi.getInstance().getColdChainOverSummary(startTime, endTime)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainOverSummaryBean>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainOverSummaryBean> response) {
                        super.onNext(response);
                        // Only a 200 response with a body updates the view; any other response
                        // leaves whatever summary the view already shows.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setColdChainOverSummary(response.getData());
                        }
                    }
                });
    }

    public void loadManagerVehicles() {
        VehicleApi.getInstance().getManagerVehicleList()
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ManagerVehicleSimpleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ManagerVehicleSimpleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // Handled like the other list calls: success sets the list, and any
                            // failure sets null after the error message is shown.
                            mBaselovView.setManagerVehicleList(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setManagerVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setManagerVehicleList(null);
                    }
                });
    }

}
