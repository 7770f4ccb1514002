/*
 * Lists delivery confirmations for a vehicle page by page, and submits one confirmation at a time.
 * Each outcome is reported to the bound view. Both requests go through the vehicle API singleton,
 * and their observers hide the loading view before acting. On code 200 they either hand over the
 * list or ask the view to refresh. On a failure code or a transport error they show a message.
 */
package app.presenter;

import app.api.VehicleApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.manager.DeliveryConfirmationBean;
import com.zaldevik.wit.iov.manager.view.DeliveryConfirmView;

import java.util.ArrayList;
import java.util.List;

public class DeliveryConfirmPresenter extends WitIovPresenter<DeliveryConfirmView> {

    // 加载交付确认列表
    public void loadDeliveryConfirmations(String vin, int pageNum) {
        // The page size is fixed at 10. A 200 reply with null data is handled like a failure code,
        // so every path in this observer ends with the view receiving either the page or null.
        VehicleApi.getInstance().getDeliveryConfirmations(vin, pageNum, 10)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<InsiderListResponse<DeliveryConfirmationBean>>>() {
                    @Override
                    public void onNext(BaseResponse<InsiderListResponse<DeliveryConfirmationBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setDeliveryConfirmationList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setDeliveryConfirmationList(null);
                        }
                    }
                    // A transport error gives no response to inspect, so a fixed network-error
                    // toast is shown and the list is still cleared with null.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                        mBaselovView.setDeliveryConfirmationList(null);
                    }
                });
    }

    // 确认交付
    public void confirmDelivery(DeliveryConfirmationBean deliveryConfirmationBean) {
        // The endpoint takes a list, so the single bean is wrapped in a one-element list and sent
        // as given.
        List<DeliveryConfirmationBean> deliveryConfirmationBeanList = new ArrayList<>();
        deliveryConfirmationBeanList.add(deliveryConfirmationBean);
        VehicleApi.getInstance().assignDeliveryVehicles(deliveryConfirmationBeanList)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // On success the list is not updated here. The view's onRefresh
                            // callback is what follows a confirmed delivery.
                            mBaselovView.onRefresh();
                        } else {
                            showErrorMsg(response);
                            // A rejected confirm clears the list with null. A transport error
                            // below only shows a toast and does not touch the list.
                            mBaselovView.setDeliveryConfirmationList(null);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

}
