/*
 * Sends the chosen shipment entries, an uploaded file URL and a remark to LogisticsService to
 * confirm delivery, and closes the view once the server answers with code 200. Any other code goes
 * to showErrorMsg and the view stays open.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.insider.view.LogisticsVehicleDeliveryView;

import java.util.List;

import app.dms.LogisticsService;

// 物流交付
public class LogisticsDeliveryPresenter extends WitIovPresenter<LogisticsVehicleDeliveryView> {

    // 提交交付
    public void submitDelivery(List<LogisticsShipmentBean> vinList, String fileUrl, String remark){
        LogisticsService.getInstance().confirmDeliveryVehicles(vinList, fileUrl, remark)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> resp) {
                        super.onNext(resp);
                        // Only 200 counts as success here; the PDI calls in this package use 0
                        // instead.
                        if(resp.getCode()==200){
                            mBaselovView.finish();
                        }else{
                            showErrorMsg(resp);
                        }
                        // Runs after either branch, so the loading view is hidden whatever the
                        // code.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A thrown error only hides the loading view; no message is shown and the
                        // view stays open.
                        hideLoadingView();
                    }
                });
    }

}
