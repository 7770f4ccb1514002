/*
 * Sends and checks a phone verification code. sendVerCode requests a code and reports whether it
 * was sent. checkVerCode verifies the code. On code 200 it routes to the phone screen with the
 * extra from=set_new_phone and closes this one; otherwise it shows the error and marks the input
 * via setError.
 */
package account.presenter;

import accountapi.AccountRepository;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;

import org.jetbrains.annotations.NotNull;

public class VerCodePresenter extends IVerCodePresenter<VerCodeView> {

  @Override
  public void checkVerCode(String phone, String verCode) {
    AccountRepository.getInstance().checkVerCode(phone, verCode)
        .compose(applySchedulers())
        .subscribe(
            new SimpleObserver<BaseResponse<Boolean>>() {
              @Override
              public void onNext(@NotNull BaseResponse<Boolean> response) {
                super.onNext(response);
                // The success branch does not hide the loading view because the screen finishes
                // right away.
                if (response.getCode() == 200) {
                  RouterUtils.navigation(
                      "/account/account_path_phone", "from", "set_new_phone");
                  mBaselovView.finish();
                } else {
                  hideLoadingView();
                  showErrorMsg(response);
                  // setError is called only for a rejected code, not for a network failure.
                  mBaselovView.setError();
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
  public void sendVerCode(String phone) {
    AccountRepository.getInstance().sendVerCode(phone)
        .compose(applySchedulers())
        .subscribe(
            new SimpleObserver<BaseResponse<Boolean>>() {
              @Override
              public void onNext(@NotNull BaseResponse<Boolean> response) {
                super.onNext(response);
                // Both branches hide the loading view; they differ only in the message shown.
                if (response.getCode() == 200) {
                  hideLoadingView();
                  mBaselovView.showToast("验证码发送成功");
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
