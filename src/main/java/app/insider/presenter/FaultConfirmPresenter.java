/*
 * Drives the fault confirmation screen: it loads a fault code's details from InsiderDataService
 * and files a fault as ignored through VehicleFaultService. Each callback hides the loading view
 * first and then calls mBaselovView only if it is non-null, so a response arriving when no view is
 * bound does nothing further.
 */
package app.insider.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.insider.view.FaultConfirmView;

import java.util.HashMap;

import app.dms.InsiderDataService;
import app.dms.VehicleFaultService;

public class FaultConfirmPresenter extends WitIovPresenter<FaultConfirmView> {

    /**
     * 加载故障详情数据
     */
    public void loadFaultDetails(String dtcCode) {
        // An empty or null DTC code sends no request and makes no view call, so the view keeps its
        // current details and any loading indicator is not hidden here.
        if (TextUtils.isEmpty(dtcCode)) {
            return;
        }

        InsiderDataService.getInstance()
                .findFaultByDtcCode(dtcCode)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultCodeBean>>() {
                    @Override
                    public void onNext(BaseResponse<FaultCodeBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200 &&
                                response.getData() != null) {
                            mBaselovView.setFaultDetails(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFaultDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.setFaultDetails(null);
                        }
                    }
                });
    }

    /**
     * 故障留档
     */
    public void ignoreFault(String notifyId, Integer impactFlags, Integer actionFlags, String remark) {
        // Builds the request body: notifyId and the current account's UID as confirmBy are put
        // unconditionally, while the optional keys are added only when set. For example
        // ignoreFault("n1", 3, null, "") yields notifyId=n1, confirmBy=uid and impactFlags=3, with
        // no actionFlags or remark keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("notifyId", notifyId);
        params.put("confirmBy", AccountInfoUtils.getAccountUid());
        if (impactFlags != null) {
            params.put("impactFlags", impactFlags);
        }
        if (actionFlags != null) {
            params.put("actionFlags", actionFlags);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        VehicleFaultService service = VehicleFaultService.getInstance();
        service.ignoreAlarm(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        // Unlike loadFaultDetails, these callbacks do not call the SimpleObserver
                        // super methods; success only tells the view through onIgnoreSuccess.
                        hideLoadingView();
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200) {
                            mBaselovView.onIgnoreSuccess();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                        if (mBaselovView != null) {
                            // A transport failure shows a fixed failure toast rather than a server
                            // message.
                            mBaselovView.showToast("留档失败");
                        }
                    }
                });
    }
}
