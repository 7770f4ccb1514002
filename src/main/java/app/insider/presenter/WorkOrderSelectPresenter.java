/*
 * Pages through service staff or service vehicles from WorkOrderClient for a picker view, 20
 * entries per page. Both lookups feed the same setSelectList, so whichever answer arrives last
 * sets the list. Any failure, whether a non-200 code, missing data or a thrown error, sends null;
 * thrown errors also show a retry toast.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectPeopleBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectVehicleBean;
import com.zaldevik.wit.iov.insider.view.WorkOrderSelectView;

import app.dms.WorkOrderClient;

// 工单服务人员、车辆选择
public class WorkOrderSelectPresenter extends WitIovPresenter<WorkOrderSelectView> {

    // 加载选择服务人员
    public void loadSelectPeople(String branchId, String serviceName, int pageNum){
        // The page size is fixed at 20; pageNum is forwarded as given, so the caller owns the
        // paging state.
        WorkOrderClient.getInstance().queryServicePeople(branchId, serviceName, pageNum, 20)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkOrderSelectPeopleBean>>() {
                    @Override
                    public void onNext(BaseResponse<WorkOrderSelectPeopleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()==200 && response.getData()!=null){
                            // Only the userList inside the data is passed on, as returned and
                            // without its own null check.
                            mBaselovView.setSelectList(response.getData().getUserList());
                        }else{
                            // No toast on a bad code, unlike a thrown error.
                            mBaselovView.setSelectList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setSelectList(null);
                    }
                });
    }

    // 加载选择车辆
    public void loadSelectVehicles(String dearlerId, String vehicleNum, int pageNum){
        // Same fixed page size of 20 as loadSelectPeople; the id and vehicle number are forwarded
        // unchanged.
        WorkOrderClient.getInstance().queryServerVehicles(dearlerId, vehicleNum,pageNum, 20)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkOrderSelectVehicleBean>>() {
                    @Override
                    public void onNext(BaseResponse<WorkOrderSelectVehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()==200 && response.getData()!=null){
                            // The car list replaces any people list the view held, since both go
                            // through setSelectList.
                            mBaselovView.setSelectList(response.getData().getCarList());
                        }else{
                            mBaselovView.setSelectList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setSelectList(null);
                    }
                });
    }

}
