/*
 * Fetches the service activities for an order type from WorkOrderClient and passes them to the
 * view. A 200 code with non-null data fills the list; other codes go to showErrorMsg, and a thrown
 * error only hides the loading view, so in both failure cases setActivityList is not called.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.insider.view.WorkOrderActivityListView;

import app.dms.WorkOrderClient;

// 活动列表
public class WorkOrderActivityListPresenter extends WitIovPresenter<WorkOrderActivityListView> {

    // 获取活动列表
    public void loadActivityList(String orderType){
        // orderType is forwarded unchanged; no local filtering is applied to the result.
        WorkOrderClient.getInstance().queryActivities(orderType)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<WorkOrderActivityBean>>() {
                    @Override
                    public void onNext(BaseListResponse<WorkOrderActivityBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // For a BaseListResponse the data is the list itself, so getData goes
                        // straight to setActivityList with no unwrapping.
                        if(response.getCode()==200 && response.getData()!=null){
                            mBaselovView.setActivityList(response.getData());
                        }else{
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // No toast and no list update on a thrown error; only loading is hidden.
                        hideLoadingView();
                    }
                });
    }

}
