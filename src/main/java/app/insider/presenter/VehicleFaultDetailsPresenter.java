/*
 * Loads the details of one DTC code from the shared InsiderDataService and passes the
 * FaultCodeBean to setFaultDetails. It passes null instead when the response lacks code 200 or
 * data, or when the stream fails.
 */
package app.insider.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.insider.view.VehicleFaultDetailsView;

import app.dms.InsiderDataService;

public class VehicleFaultDetailsPresenter extends WitIovPresenter<VehicleFaultDetailsView> {
    
    /**
     * 加载故障详情数据
     */
    public void loadFaultDetails(String dtcCode) {
        // Empty or null codes return at once, with no request, no view call and no
        // hideLoadingView.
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
                        if (response.getCode() == 200 && 
                            response.getData() != null) {
                            mBaselovView.setFaultDetails(response.getData());
                        } else {
                            // The server message is shown before the details are cleared, so the
                            // view is left with no stale fault.
                            showErrorMsg(response);
                            mBaselovView.setFaultDetails(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Errors clear the details too, without a server message.
                        mBaselovView.setFaultDetails(null);
                    }
                });
    }
}
