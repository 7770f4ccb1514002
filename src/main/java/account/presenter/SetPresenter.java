/*
 * Backs the settings page with two independent requests: loadEmContact fetches the emergency
 * contact and hands it to the view, and checkAppVersion asks for the latest app version for the
 * manufacturer that VersionUpdateUtil reports. loadEmContact is silent: a non-200 response or a
 * network error shows nothing and leaves the loading view as it is. checkAppVersion hides the
 * loading view on every outcome and reports each failure.
 */
package account.presenter;

import accountapi.AccountRepository;

import app.api3.AppApiClient;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.SetView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VersionUpdateUtil;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;

/**
 * 设置：紧急联系人状态、版本检查
 */
public class SetPresenter extends WitIovPresenter<SetView> {

    public void loadEmContact() {
        AccountRepository.getInstance().getEmContact()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<EmContactBean>>() {
                    @Override
                    public void onNext(BaseResponse<EmContactBean> response) {
                        super.onNext(response);
                        // On a 200 the data is handed to setEmContact without a null check.
                        if (response.getCode() == 200) {
                            mBaselovView.setEmContact(response.getData());
                        }
                    }
                });
    }

    public void checkAppVersion() {
        AppApiClient.getInstance()
                .getAppVersion(VersionUpdateUtil.getManufacturer())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AppVersionBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppVersionBean> response) {
                        super.onNext(response);
                        // Hidden before the code check, so the loading view ends on success and
                        // failure alike.
                        hideLoadingView();
                        // Both a non-200 code and a 200 with no data go to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setAppVersion(response.getData());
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
