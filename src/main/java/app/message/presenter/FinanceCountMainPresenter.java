/*
 * Loads the two lists the finance calculator page needs, one request after the other. onAction
 * asks the repository for finance institutions and, only when that returns code 200 with non-null
 * data, hands them to the view and then calls onDismiss to fetch vehicle models. The loading view
 * is hidden by whichever request ends the chain, so after a successful first request it stays
 * visible until the model request finishes. Failures show either the response's error message or a
 * network-error toast.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.VehicleModelItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountMainView;
import api.iov.IovApiRepository;
import app.ui.ActionCallback;

/**
 * 金融计算主页面
 *
 */
public class FinanceCountMainPresenter extends WitIovPresenter<FinanceCountMainView> implements ActionCallback {

    @Override
    public void onAction() {
        IovApiRepository.getInstance().getFinanceInstitutions()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<FinanceItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<FinanceItemBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setFinanceList(response.getData());
                            // Starts the second request here instead of hiding the loading view,
                            // so the vehicle model list only loads from onAction after
                            // institutions succeed; without this call the loading view would stay
                            // up.
                            onDismiss();
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Can also be called on its own, and it hides the loading view itself on every outcome, which
     * is what lets onAction leave hiding to it.
     */
    @Override
    public void onDismiss() {
        IovApiRepository.getInstance().getVehicleModels()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleModelItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleModelItemBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleModelList(response.getData());
                            hideLoadingView();
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
