/*
 * Backs the screen for stopping a PDI check order: stopCheckOrder fetches the stop information for
 * an order, and terminateOrder submits the termination with a reason. The fetch always ends in a
 * setPdiCheckOrderStop call, with the data on success and null on a failed code or a network
 * error, so the view gets a callback either way. Termination closes the screen only on success.
 */
package app.insider.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderStopResponse;
import com.zaldevik.wit.iov.insider.view.PDIOrderStopView;

import app.dms.PdiCheckClient;

public class PdiOrderStopPresenter extends WitIovPresenter<PDIOrderStopView> {

    /**
     * 中止信息
     */
    public void stopCheckOrder(String poId, String poNo){
        PdiCheckClient.getInstance().stopOrder(poId, poNo)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PdiCheckOrderStopResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PdiCheckOrderStopResponse> pdiCheckOrderStopResponse) {
                        super.onNext(pdiCheckOrderStopResponse);
                        hideLoadingView();
                        // Code 0 is success. On failure the server message is shown and null is
                        // passed to the view in place of data.
                        if(pdiCheckOrderStopResponse.getCode() == 0) {
                            mBaselovView.setPdiCheckOrderStop(pdiCheckOrderStopResponse.getData());
                        }else {
                            mBaselovView.showToast(pdiCheckOrderStopResponse.getMsg());
                            mBaselovView.setPdiCheckOrderStop(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.setPdiCheckOrderStop(null);
                    }
                });
    }

    /**
     * 提交终止信息
     */
    public void terminateOrder(String poId, String poNo, String reason){
        // The acting user's uid is read from the stored account at call time and sent along with
        // the order ids and reason.
        PdiCheckClient.getInstance().terminateOrder(poId, poNo, AccountInfoUtils.getAccountUid(), reason)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        hideLoadingView();
                        if(objectBaseResponse.getCode() == 0){
                            // Shows "终止成功" (termination succeeded) and closes the screen. On a
                            // failed code the screen stays open with the server message.
                            mBaselovView.showToast("终止成功");
                            mBaselovView.finish();
                        }else {
                            mBaselovView.showToast(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Here a network error only hides the loading view; the screen stays open.
                        hideLoadingView();
                    }
                });
    }
}
