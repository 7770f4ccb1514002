/*
 * Fetches one page of vehicles attached to a fault from FaultMarkService and passes the list to
 * the view. faultId, inputParam and page go to the service unchanged. Every failure, whether a
 * non-zero code, missing data or a network error, ends in setFaultMarkVehicleList(null), so the
 * view receives null rather than an empty list.
 */
package app.insider.presenter;

import app.dms.FaultMarkService;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.insider.view.FaultProcessListView;

/**
 * @title 故障反馈列表
 */
public class FaultProcessListPresenter extends WitIovPresenter<FaultProcessListView> {

    /**
     * 查询故障车辆列表
     */
    public void loadFaultVehicles(String faultId, String inputParam, int page) {
        FaultMarkService.getInstance().getWorkDetailList(faultId, inputParam, page)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<FaultMarkVehicleDetailBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<FaultMarkVehicleDetailBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The page's items sit one level down, in the list wrapper's own data
                            // field.
                            mBaselovView.setFaultMarkVehicleList(response.getData().getData());
                        } else {
                            mBaselovView.setFaultMarkVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Only the network-error path shows a toast; a server-side failure passes
                        // null without a message.
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setFaultMarkVehicleList(null);
                    }
                });
    }
}
