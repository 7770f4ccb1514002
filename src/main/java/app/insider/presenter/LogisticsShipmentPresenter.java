/*
 * Submits a vehicle pick-up for an order: the shipment list, file URL, order id and remark go to
 * LogisticsService.shipVehicles, and the observer maps the reply onto the view. Code 200 closes
 * the view, other codes are routed to showErrorMsg, and a thrown error shows a fixed retry toast.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.view.LogisticsVehicleShipmentView;

import java.util.List;

import app.dms.LogisticsService;

// 物流提车
public class LogisticsShipmentPresenter extends WitIovPresenter<LogisticsVehicleShipmentView> {

    // 提车
    public void submitShipment(List<LogisticsShipmentBean> vinList, String fileUrl, String orderId, String remark){
        // orderId is the one argument this call takes beyond the delivery submit in
        // LogisticsDeliveryPresenter; all four values are forwarded unchanged.
        LogisticsService.getInstance().shipVehicles(vinList, fileUrl, orderId, remark)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> resp) {
                        super.onNext(resp);
                        if(resp.getCode()==200){
                            // 提车成功
                            mBaselovView.finish();
                        }else{
                            showErrorMsg(resp);
                        }
                        // Placed after both branches so loading is hidden for every response code.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Unlike the delivery submit, a thrown error also tells the user, with a
                        // fixed system-error text shown after loading is hidden.
                        mBaselovView.showToast("系统错误，请稍后重试");
                    }
                });
    }

}
