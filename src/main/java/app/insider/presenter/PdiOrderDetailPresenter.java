/*
 * Drives the PDI order detail screen with two requests: one pages through the vehicles of an
 * order, the other marks the order complete. Both subscribe through applySchedulers and hide the
 * loading view at the start of every callback. A failed vehicle load reaches the view as a null
 * list. The server's msg is toasted only when the server answered with a non-zero code or no data.
 * Completion closes the screen only on code 0.
 */
package app.insider.presenter;

import app.dms.PdiCheckClient;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.view.PDIOrderDetailView;

public class PdiOrderDetailPresenter extends WitIovPresenter<PDIOrderDetailView> {

    /**
     * 拉取待检测车辆列表
     *
     * @param orderId 工单id
     * @param pageNum 当前页
     */
    public void loadPdiVehicles(String orderId, int pageNum) {
        // orderId and pageNum are forwarded unchanged; the page number is not checked or adjusted
        // here.
        PdiCheckClient.getInstance().queryAllDetails(orderId, pageNum)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<PdiCheckVehicleBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.setPdiWorkOrderVehicleList(response.getData().getData());
                        } else {
                            mBaselovView.setPdiWorkOrderVehicleList(null);
                            // The toast shows the server's own msg. The onError path below clears
                            // the list without any toast.
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setPdiWorkOrderVehicleList(null);
                    }
                });
    }

    /**
     * 完成PDI检测工单
     *
     * @param workOrderId 工单id
     * @param orgId       组织id
     */
    public void completeWorkOrder(String workOrderId, String orgId) {
        PdiCheckClient.getInstance().completeOrder(workOrderId, orgId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // On code 0 a fixed toast is shown and finish() closes the screen right
                        // after. Any other code leaves the screen open and shows the server's msg
                        // instead.
                        if (response.getCode() == 0) {
                            mBaselovView.showToast("工单已完成");
                            mBaselovView.finish();
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error only hides the loading view: no toast, no list change,
                        // and the screen stays open.
                        hideLoadingView();
                    }
                });
    }
}
