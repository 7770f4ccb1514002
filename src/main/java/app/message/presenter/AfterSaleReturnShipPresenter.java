/*
 * Backs a return-shipping screen: it loads the courier dictionary and the supplier's return info,
 * and submits the buyer's shipment details, each as one VehicleApi request whose reply is
 * forwarded to AfterSaleReturnShipView through mBaselovView. Failures of either load reach the
 * view as a null list or null info, so the view handles one callback for both outcomes. Only the
 * submit reply carries an error text. The dictionary load never touches the loading view, while
 * the other two hide it on every outcome.
 */
package app.message.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.MallSupplierReturnInfo;
import com.zaldevik.wit.iov.bean.message.SysDictDataBean;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleReturnShipView;

import java.util.List;

public class AfterSaleReturnShipPresenter extends WitIovPresenter<AfterSaleReturnShipView> {

    /*加载快递公司字典*/
    public void loadExpressDicts() {
        // The dictionary request takes no arguments; a 200 reply with null data is reported as
        // null, the same as a transport error.
        VehicleApi.getInstance().getSysDictList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<SysDictDataBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<SysDictDataBean>> response) {
                        super.onNext(response);
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onExpressDictLoaded(response.getData());
                        } else {
                            mBaselovView.onExpressDictLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mBaselovView == null) return;
                        mBaselovView.onExpressDictLoaded(null);
                    }
                });
    }

    /*加载供应商退货信息*/
    public void loadSupplierReturnInfo(String returnNo) {
        // Unlike the progress screen's loader, no guard rejects a null or empty returnNo, so it
        // goes to the API as given.
        VehicleApi.getInstance().getSupplierReturnInfo(returnNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MallSupplierReturnInfo>>() {
                    @Override
                    public void onNext(BaseResponse<MallSupplierReturnInfo> response) {
                        super.onNext(response);
                        // Hidden before the null check, so the loading view clears even when no
                        // view is attached.
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onSupplierReturnInfoLoaded(response.getData());
                        } else {
                            mBaselovView.onSupplierReturnInfoLoaded(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onSupplierReturnInfoLoaded(null);
                    }
                });
    }

    /*提交退货物流信息*/
    public void submitReturnShip(String returnNo, String expressName, String expressNo, String expressComp, String expressContact) {
        // The five arguments are passed straight to shipMallOrder in the same order with no
        // checks; success needs only code 200 and the Object payload is ignored.
        VehicleApi.getInstance().shipMallOrder(returnNo, expressName, expressNo, expressComp, expressContact)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        if (response.getCode() == 200) {
                            mBaselovView.onSubmitSuccess();
                        } else {
                            // For example a non-200 reply with a null message reports "提交失败",
                            // while a transport error always reports "网络异常".
                            mBaselovView.onSubmitFailed(response.getMsg() != null ? response.getMsg() : "提交失败");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingView();
                        if (mBaselovView == null) return;
                        mBaselovView.onSubmitFailed("网络异常");
                    }
                });
    }
}
