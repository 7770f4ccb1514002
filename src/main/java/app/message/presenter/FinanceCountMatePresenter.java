/*
 * Backs the finance matching page with two independent requests. onFinanceEmpty loads the
 * selectable mate entries from the repository, and onFinanceLoaded sends a list of such entries
 * back to query matching finance items. Neither method calls the other, so the caller decides
 * their order. Both hide the loading view on any response, push data to the view only for code 200
 * with non-null data, otherwise show the response's error message, and show a network-error toast
 * on transport errors.
 */
package app.message.presenter;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceMateBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountMateView;
import api.iov.IovApiRepository;
import app.ui.FinanceCallback;

import java.util.List;

public class FinanceCountMatePresenter extends WitIovPresenter<FinanceCountMateView> implements FinanceCallback {



    @Override
    public void onFinanceLoaded(@NonNull List<FinanceMateBean> requestList) {
        IovApiRepository.getInstance().queryFinanceList(requestList)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<FinanceItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<FinanceItemBean> response) {
                        super.onNext(response);
                        // Hiding before the code check dismisses the loading view for both success
                        // and a server-reported failure.
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setFinanceItemBeanList(response.getData());
                        } else {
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

    @Override
    public void onFinanceEmpty() {
        IovApiRepository.getInstance().getFinanceMates()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<FinanceMateBean>>() {
                    @Override
                    public void onNext(BaseListResponse<FinanceMateBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setFinanceMateBeanList(response.getData());
                        } else {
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
