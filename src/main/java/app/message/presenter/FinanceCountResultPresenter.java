/*
 * Sends the seven loan figures from a finance calculation to the repository's region contacts
 * request and shows the returned contacts. All values pass through as strings in the order
 * received, with no parsing or validation here. On code 200 with non-null data the contact list
 * goes to the view; any other response shows its error message, a transport error shows a
 * network-error toast, and the loading view is hidden in every case.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.ContactItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountResultView;
import api.iov.IovApiRepository;
import app.ui.ProfileCallback;

public class FinanceCountResultPresenter extends WitIovPresenter<FinanceCountResultView> implements ProfileCallback {



    @Override
    public void saveProfile(String carPrice, String firstPrice, String loanAmount, String creditTime, String monthPrice, String totalRate, String totalPrice) {
        IovApiRepository.getInstance().getRegionContacts(carPrice, firstPrice, loanAmount, creditTime, monthPrice, totalRate, totalPrice)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ContactItemBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ContactItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setContactList(response.getData());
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
