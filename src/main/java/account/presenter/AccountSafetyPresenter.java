/*
 * Cancels the user's account. On code 200 with non-null data it shows a toast, logs out locally,
 * closes the screen and routes to the home page. Server errors and network failures only show a
 * message and leave the session as it is.
 */
package account.presenter;

import accountapi.AccountRepository;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.AccountSafetyView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.LoginManager;

import org.jetbrains.annotations.NotNull;

public class AccountSafetyPresenter
    extends WitIovPresenter<AccountSafetyView> {

  public void cancelAccount() {
    AccountRepository.getInstance().cancelAccount()
        .compose(applySchedulers())
        .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
          @Override
          public void onNext(@NotNull BaseResponse<Boolean> response) {
            super.onNext(response);
            hideLoadingView();
            if (response.getCode() == 200
                && response.getData() != null) {
              mBaselovView.showToast("注销成功");
              // Logging out happens before the screen closes and the home page opens, so the home
              // page starts in the logged-out state.
              LoginManager.getInstance().logout();
              mBaselovView.finish();
              RouterUtils
                  .navigation("/main/home_page");
            } else {
              showErrorMsg(response);
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingView();
            mBaselovView.showToast(ResourcesUtils
                .getString(R.string.net_error));
          }
        });
  }

}
