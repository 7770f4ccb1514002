/*
 * Drives a search that looks up either vehicles by keyword or fault codes, and always gives the
 * results to the view as a list of strings through showVinList. Each search first cancels the
 * previous request through disposeRequest and stores its own subscription in disposable from
 * onSubscribe. This means only the latest search can reach the view. Failures and empty replies
 * become an empty list rather than null.
 */
package app.insider.presenter;

import app.dms.InsiderDataService;
import io.reactivex.disposables.Disposable;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.bean.insider.FaultCodeResponse;
import com.zaldevik.wit.iov.bean.insider.SearchVinResponse;
import com.zaldevik.wit.iov.insider.view.InsiderSearchBaseView;

import java.util.ArrayList;
import java.util.List;

public class InsiderSearchPresenter extends WitIovPresenter<InsiderSearchBaseView> {

    /**
     * Holds the subscription of the latest search. It is null before the first search and after
     * disposeRequest.
     */
    public Disposable disposable;

    public final void showVinList(List<String> vins) {
        if (mBaselovView == null) {
            return;
        }

        // Null becomes an empty list, so setSearchVinList never receives null.
        if (vins == null) {
            vins = new ArrayList<>();
        }
        mBaselovView.setSearchVinList(vins);
    }

    public final void disposeRequest() {
        // Clearing the field means a later disposeRequest does not act on an old subscription
        // again.
        RxUtils.dispose(disposable);
        disposable = null;
    }

    public final void showFaultCodes(List<FaultCodeBean> faultCodes) {
        // Null and empty input both end as an empty list in the view.
        if (faultCodes == null || faultCodes.isEmpty()) {
            showVinList(null);
            return;
        }

        List<String> list = new ArrayList<>();
        for (FaultCodeBean faultCode : faultCodes) {
            // Each entry is the DTC code, a hyphen, then the phenomenon list as string
            // concatenation renders it; a null code prints as the text null.
            list.add(faultCode.getDtcCode() + "-" + faultCode.getFaultPhenomenonList());
        }
        showVinList(list);
    }

    // 查询故障码
    public void searchFaultCodes(String faultCode) {
        // Cancels any earlier search first, so a late reply to it cannot overwrite these results.
        disposeRequest();
        InsiderDataService.getInstance().searchFaultsByCode(faultCode)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultCodeResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FaultCodeResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if ((response.getCode() == 200)
                                && response.getData() != null) {
                            showFaultCodes(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                            showVinList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        showVinList(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Saved so that the next search or onDestroy can cancel this request.
                        disposable = d;
                    }
                });
    }

    // 查询车辆列表
    public void searchVins(String vinKeyWord) {
        // Same cancel-then-store pattern as searchFaultCodes. The keyword search and the fault
        // code search share the one disposable, so either kind cancels the other.
        disposeRequest();
        InsiderDataService.getInstance().findVinList(vinKeyWord, 20)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<SearchVinResponse>>() {
                    @Override
                    public void onNext(BaseResponse<SearchVinResponse> vinResult) {
                        super.onNext(vinResult);
                        hideLoadingView();
                        if ((vinResult.getCode() == 200)
                                && vinResult.getData() != null) {
                            List<String> vinList = vinResult.getData().getList();
                            showVinList(vinList);
                        } else {
                            showErrorMsg(vinResult);
                            showVinList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        showVinList(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels the pending search before the base cleanup, so no reply is delivered after
        // destroy.
        disposeRequest();
        super.onDestroy();
    }
}
