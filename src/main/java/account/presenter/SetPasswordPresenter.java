/*
 * Sets a new account password in two network steps: setPassword fetches the server's RSA public
 * key, then submitPassword encrypts the password with that key and sends the request. The from
 * argument picks the request: "forget_password" sends a reset with the phone and a credential read
 * from the view's intent, and any other value sends only the encrypted password. Every failure
 * path hides the loading view and tells the user; success shows a toast and finishes the view.
 * Both requests run on the schedulers from applySchedulers.
 */
package account.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.RSAUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.SetPassWordView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import io.reactivex.Observable;

import service.LoginApiManager;

/**
 * 设置密码：忘记密码后重置（凭校验验证码返回的凭证），或首次验证码登录后设置
 */
public class SetPasswordPresenter extends WitIovPresenter<SetPassWordView> {

    public void setPassword(final String phone, final String password, final String from) {
        LoginApiManager.getInstance().getPublicKey()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PublicKeyResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PublicKeyResponse> response) {
                        super.onNext(response);
                        // A 200 code with no data counts as a failure here, because submitPassword
                        // cannot encrypt without the key.
                        if (response.getCode() == 200 && response.getData() != null) {
                            submitPassword(phone, password, from, response.getData().getPublicKey());
                        } else {
                            // The loading view is hidden only on failure; on success it stays up
                            // until submitPassword's request ends.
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
     * Encryption and request choice share one try, so a bad public key or an encryption error
     * returns before any request is sent; request is assigned on every path that reaches
     * subscribe.
     */
    public final void submitPassword(String phone, String password, String from, String publicKey) {
        Observable<BaseResponse<Boolean>> request;
        try {
            String encryptPwd = RSAUtils.encryptPwd(publicKey, password);
            // Any other from value, null included, takes the set-password branch.
            if ("forget_password".equals(from)) {
                // Whatever the extra "account_phone_ver_code" holds, null included, is sent
                // unchecked as the reset credential.
                String verCode = mBaselovView.getmIntent().getStringExtra("account_phone_ver_code");
                request = LoginApiManager.getInstance().resetPassword(phone, encryptPwd, verCode);
            } else {
                request = LoginApiManager.getInstance().setPassword(encryptPwd);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            hideLoadingView();
            mBaselovView.showToast("设置异常,请重试");
            return;
        }
        request.compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only the code decides success; the Boolean in data is not read.
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("密码设置成功！");
                            mBaselovView.finish();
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
