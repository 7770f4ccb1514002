/*
 * Runs the vehicle list of one PDI check order. loadVehicleList fetches a page of vehicles,
 * removeVehicle deletes one and asks the view to refresh, and completeOrder closes out the order.
 * Each network result hides the loading view first, then reports to the attached view. The list
 * response is nested, so the vehicles are the inner list inside the outer response's data.
 */
package app.insider.presenter;

import app.dms.PdiCheckClient;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.view.PDIVehicleListView;

public class PdiVehicleListPresenter extends WitIovPresenter<PDIVehicleListView> {

    /**
     * 获取工单车辆列表
     *
     * @param page 页数
     */
    public void loadVehicleList(int page, String poId, String poNo) {
        // The page number is passed to the service as given, together with both order identifiers.
        PdiCheckClient.getInstance().queryVehiclePage(page, poId, poNo).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>>() {
                    @Override
                    public void onNext(BaseResponse<BaseListResponse<PdiCheckVehicleBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Code 0 with non-null outer data passes the inner list on. For example,
                        // data holding three vehicles gives the view those three, while any
                        // failure gives it null.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.setPdiVehicleList(response.getData().getData());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                            mBaselovView.setPdiVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        // Errors also pass null, so the view always gets a setPdiVehicleList call
                        // after a load attempt.
                        mBaselovView.setPdiVehicleList(null);
                    }
                });
    }

    /**
     * 完成工单
     */
    public void completeOrder(String poId, String poNo) {
        PdiCheckClient.getInstance().completeOrder(poId, poNo).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if (objectBaseResponse.getCode() == 0) {
                            // Shows "工单已完成" (order completed) and closes the screen. A failed code
                            // keeps it open with the server message.
                            mBaselovView.showToast("工单已完成");
                            mBaselovView.finish();
                        } else {
                            mBaselovView.showToast(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 移除车辆
     */
    public void removeVehicle(String poId, String vehicleId) {
        PdiCheckClient.getInstance().removeDetail(poId, vehicleId).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode() == 0){
                            mBaselovView.showToast("移除成功");
                            // After a removal the view reloads through onRefresh; the presenter
                            // does not edit any list itself.
                            mBaselovView.onRefresh();
                        }else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                    }
                });
    }
}
