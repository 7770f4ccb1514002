/*
 * Changes the password of the logged-in user, choosing a path from the role stored in
 * LoginManager. Role 1003 fetches a key and a token from UserMenuApi and keeps the token in a
 * field. Other roles fetch a key from LoginApiManager. Both paths meet in
 * encryptAndChangePassword, which encrypts with the fetched key and then calls
 * submitDmsPasswordChange or submitPasswordChange. On success each path logs out, closes the view
 * and routes to the home page and then to the login screen.
 */
package account.presenter;

import android.text.TextUtils;

import service.LoginApiManager;
import service.UserMenuApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.MD5EncryptUtils;
import com.tencent.cloud.iov.util.RSAUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.ReSetPassWordView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import app.callback.PairCallback;

public class ResetPasswordPresenter extends WitIovPresenter<ReSetPassWordView> implements PairCallback {
    /**
     * Assigned only by resetDmsPassword's key response and read by submitDmsPasswordChange, so
     * that key request must finish before the change is sent.
     */
    public String token;

    @Override
    public void onPairResult(String oldPass, String newPass) {
        // encryptAndChangePassword checks the same role again, so the role must stay unchanged
        // between the two checks for the DMS path to reach submitDmsPasswordChange.
        if (1003 == LoginManager.getInstance().getCurrentRole()) {
            resetDmsPassword(oldPass, newPass);
        } else {
            resetPasswordWithKey(oldPass, newPass);
        }
    }

    public void resetDmsPassword(final String oldPass, final String newPass) {
        UserMenuApi.getInstance().getPublicKey()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<PublicKeyResponse>() {
                    @Override
                    public void onNext(PublicKeyResponse publicKeyResponse) {
                        super.onNext(publicKeyResponse);
                        // An empty key stops the flow with the network-error string and sends no
                        // change request.
                        if (!TextUtils.isEmpty(publicKeyResponse.getPublicKey())) {
                            token = publicKeyResponse.getToken();
                            encryptAndChangePassword(oldPass, newPass, publicKeyResponse.getPublicKey());
                        } else {
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        }
                        // hideLoadingView runs after encryptAndChangePassword has returned, so it
                        // runs for both branches.
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    public void resetPasswordWithKey(final String oldPass, final String newPass) {
        LoginApiManager.getInstance().getPublicKey()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PublicKeyResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PublicKeyResponse> response) {
                        super.onNext(response);
                        // On success the loading view stays up here, and it is hidden later by the
                        // submit callbacks or by the exception handler in
                        // encryptAndChangePassword.
                        if (response.getCode() == 200 && response.getData() != null) {
                            encryptAndChangePassword(oldPass, newPass, response.getData().getPublicKey());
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
     * All three values are computed before the branch. Role 1003 sends the encrypted new password
     * and its MD5 digest without the old password, and other roles send both encrypted passwords.
     * An exception during encryption is logged and shown as a retry toast.
     */
    public final void encryptAndChangePassword(String oldPass, String newPass, String publicKey) {
        try {
            String passWordOld = RSAUtils.encryptPwd(publicKey, oldPass);
            String passWordNew = RSAUtils.encryptPwd(publicKey, newPass);
            String passWordMD5 = MD5EncryptUtils.MD5Encryption(newPass);
            if (1003 == LoginManager.getInstance().getCurrentRole()) {
                submitDmsPasswordChange(passWordNew, passWordMD5);
            } else {
                submitPasswordChange(passWordOld, passWordNew);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            hideLoadingView();
            mBaselovView.showToast("设置异常,请重试");
        }
    }

    public final void submitDmsPasswordChange(String passWord, String passWordMD5) {
        // Sends the token stored by resetDmsPassword together with the two forms of the new
        // password.
        UserMenuApi.getInstance().dmsChangePassword(passWord, passWordMD5, token)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("密码修改成功！请重新登录");
                            mBaselovView.finish();
                            // Logout runs after finish(), and the two navigations open the home
                            // page first and then the login screen.
                            LoginManager.getInstance().logout();
                            RouterUtils.navigation("/main/home_page");
                            RouterUtils.navigation("/account/account_login_activity");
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

    public final void submitPasswordChange(String passWordOld, String passWordNew) {
        String type;
        // Uses the same mapping as the login flow: role 1001 sends type "0", and every other role
        // sends "1".
        if (1001 == LoginManager.getInstance().getCurrentRole()) {
            type = "0";
        } else {
            type = "1";
        }
        LoginApiManager.getInstance().changePassword(passWordOld, passWordNew, type)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("密码修改成功！请重新登录");
                            mBaselovView.finish();
                            LoginManager.getInstance().logout();
                            RouterUtils.navigation("/main/home_page");
                            RouterUtils.navigation("/account/account_login_activity");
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
