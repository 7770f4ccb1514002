/*
 * Logs a user in as a chain of asynchronous requests. onResult may save the credentials, then
 * fetches a public key from UserMenuApi for role 1003 or from LoginApiManager for any other role.
 * loginWithPublicKey encrypts the password and hands off to loginWithDmsAccount or
 * loginWithPassword. Each ends in onLoginToken, which stores the token and finishes through
 * completeLogin, in some cases after fetching account info and menus. The token field and
 * LoginManager's current role carry state from one step to the next. onError(String) is a separate
 * entry point that logs in with a received code through wechatLogin.
 */
package account.presenter;

import android.text.TextUtils;

import service.LoginApiManager;
import service.UserMenuApi;
import api.AccountApiManager;

import cn.jpush.android.api.JPushInterface;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.MD5EncryptUtils;
import com.tencent.cloud.iov.util.RSAUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.LoginView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;
import com.zaldevik.wit.iov.bean.account.DMSAccountInfo;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.bean.base.PublicKeyResponse;

import app.callback.ResultCallback;

public class LoginPresenter extends WitIovPresenter<LoginView> implements ResultCallback {
    /**
     * Assigned only by the role-1003 public-key callback in onResult and sent by
     * loginWithDmsAccount, so that key request must complete before the DMS login is sent; other
     * roles never set it.
     */
    public String token;

    @Override
    public void onResult(int role, String username, String passWord) {
        // The role, username and plain password are saved before any request is made, so they stay
        // stored even if the login later fails.
        if (LoginManager.isRememberAccount()) {
            //自动存密码
            LoginManager.saveAccountRole(role);
            LoginManager.saveAccount(username);
            LoginManager.savePassword(passWord);
        }
        // 1003: DMS account, which uses its own public key and login token
        if (1003 == role) {
            // UserMenuApi returns a bare PublicKeyResponse with no status code; if its key is
            // empty nothing else happens beyond hiding the loading view, with no toast.
            UserMenuApi.getInstance().getPublicKey()
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<PublicKeyResponse>() {
                        @Override
                        public void onNext(PublicKeyResponse publicKeyResponse) {
                            super.onNext(publicKeyResponse);
                            if (!TextUtils.isEmpty(publicKeyResponse.getPublicKey())) {
                                token = publicKeyResponse.getToken();
                                loginWithPublicKey(role, username, passWord, publicKeyResponse.getPublicKey());
                            }
                            hideLoadingView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            hideLoadingView();
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        }
                    });
        } else {
            // Other roles read the key from the data of a wrapped BaseResponse, and continue only
            // when the code is 200 and the data is non-null.
            LoginApiManager.getInstance().getPublicKey()
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<PublicKeyResponse>>() {
                        @Override
                        public void onNext(BaseResponse<PublicKeyResponse> response) {
                            super.onNext(response);
                            if (response.getCode() == 200 && response.getData() != null) {
                                loginWithPublicKey(role, username, passWord, response.getData().getPublicKey());
                            } else {
                                showErrorMsg(response);
                            }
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
    }

    /**
     * Both branches get the password passed through RSAUtils.encryptPwd with the fetched key, and
     * role 1003 also gets the MD5 digest of the plain password. Any exception thrown in the try
     * block, including from encryption, is logged and shown as a retry toast.
     */
    public final void loginWithPublicKey(final int role, final String username, final String passWord, String publicKey) {
        try {
            String encryptPwd = RSAUtils.encryptPwd(publicKey, passWord);
            if (1003 == role) {
                loginWithDmsAccount(username, encryptPwd, MD5EncryptUtils.MD5Encryption(passWord));
            } else {
                loginWithPassword(role, username, encryptPwd);
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
            hideLoadingView();
            mBaselovView.showToast("登录异常,请重试");
        }
    }

    /**
     * Code 200 builds an OauthToken in which the response's single token serves as both access and
     * refresh token, saves the account info and continues in onLoginToken. Code 422 saves whatever
     * account info can be built and calls showWeakPassword, and any other code toasts the server
     * message when there is one.
     */
    public final void loginWithDmsAccount(String username, String passWordNew, String passWordOld) {

        String RegId = JPushInterface.getRegistrationID(UtilServices.getContext());
        // A null registration ID is replaced by an empty string before the request is sent.
        if (RegId == null) {
            RegId = "";
        }

        // The token argument here is the field captured from the public-key response in onResult.
        UserMenuApi.getInstance().dmsLogin(username, passWordNew, passWordOld, token, RegId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DMSAccountInfo>>() {
                    @Override
                    public void onNext(BaseResponse<DMSAccountInfo> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The role is recorded only on success and before onLoginToken, which
                            // reads it so that role 1003 skips fetchAccountInfo.
                            LoginManager.getInstance().setCurrentRole(1003);
                            // This local token shadows the token field inside the callback, so the
                            // field is left unchanged.
                            OauthToken token = new OauthToken();
                            token.setAccessToken(response.getData().getToken());
                            token.setUserId(response.getData().getUserId());
                            token.setRefreshToken(response.getData().getToken());
                            // An empty phone in the response is filled with a fixed number before
                            // the info is saved.
                            if (TextUtils.isEmpty(response.getData().getUserPhone())) {
                                response.getData().setUserPhone("16666666666");
                            }
                            AccountInfo accountInfo = new AccountInfo();
                            accountInfo.setDMSAccountInfo(response.getData());
                            AccountInfoUtils.saveAccountInfo(accountInfo);
                            onLoginToken(token);
                        } else if (response.getCode() == 422) {
                            // The record is built from the response data when present, or else
                            // from the username as the phone. Any phone or user ID still empty
                            // after that is filled with the username, so the saved record has both
                            // values.
                            AccountInfo accountInfo = new AccountInfo();
                            DMSAccountInfo dmsAccountInfo = response.getData();
                            if (dmsAccountInfo != null) {
                                if (TextUtils.isEmpty(dmsAccountInfo.getUserPhone())) {
                                    dmsAccountInfo.setUserPhone(username);
                                }
                                accountInfo.setDMSAccountInfo(dmsAccountInfo);
                            } else {
                                accountInfo.setPhone(username);
                            }
                            if (TextUtils.isEmpty(accountInfo.getPhone())) {
                                accountInfo.setPhone(username);
                            }
                            if (TextUtils.isEmpty(accountInfo.getUserId())) {
                                accountInfo.setUserId(username);
                            }
                            AccountInfoUtils.saveAccountInfo(accountInfo);
                            if (mBaselovView != null) {
                                mBaselovView.showWeakPassword();
                            }
                        } else {
                            if (mBaselovView != null && !TextUtils.isEmpty(response.getMsg())) {
                                mBaselovView.showToast(response.getMsg());
                            }
                        }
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

    /**
     * Role 1001 sends type "0" and every other role sends "1". Unlike the DMS path, the role is
     * recorded before the request is sent. Code 100116 passes the username to the view's
     * loginError, and other failures go to showErrorMsg.
     */
    public final void loginWithPassword(int role, final String username, String passWordNew) {

        String RegId = JPushInterface.getRegistrationID(UtilServices.getContext());
        String type;
        if (1001 == role) {
            type = "0";
        } else {
            type = "1";
        }
        LoginManager.getInstance().setCurrentRole(role);

        LoginApiManager.getInstance().login(username, passWordNew, type, RegId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OauthToken>>() {
                    @Override
                    public void onNext(BaseResponse<OauthToken> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            onLoginToken(response.getData());
                        } else if (response.getCode() == 100116) {
                            mBaselovView.loginError(username);
                        } else {
                            showErrorMsg(response);
                        }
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

    /**
     * The token is stored with CookieUtils first. Role 1003 then completes at once because
     * loginWithDmsAccount has already saved its account info, while every other role fetches the
     * account info first.
     */
    public final void onLoginToken(OauthToken token) {
        hideLoadingView();
        CookieUtils.setOauthToken(token);
        if (1003 != LoginManager.getInstance().getCurrentRole()) {
            fetchAccountInfo();
        } else {
            completeLogin();
        }
    }

    /**
     * Role 1001 passes the info to loadMenus, which saves it together with the menus. Other roles
     * save it here and complete directly, so completeLogin is only reached after account info has
     * been saved.
     */
    private void fetchAccountInfo() {
        //获取用户信息
        AccountApiManager.getInstance()
                .getAccountInfo()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AccountInfo>>() {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (1001 == LoginManager.getInstance().getCurrentRole()) {
                                loadMenus(response.getData());
                            } else {
                                AccountInfoUtils.saveAccountInfo(response.getData());
                                completeLogin();
                            }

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

    /**
     * The menu list is attached to the given account info before it is saved. A non-200 code shows
     * the network-error string instead of the server message, and the login then never completes.
     */
    public final void loadMenus(final AccountInfo accountInfo) {
        AccountApiManager.getInstance().getAccountMenus()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<AccountMenuBean>>() {
                    @Override
                    public void onNext(BaseListResponse<AccountMenuBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            LogUtils.d("BaseIovKernel menuBeanList:" + response.getData());
                            accountInfo.setMenuBeansAll(response.getData());
                            AccountInfoUtils.saveAccountInfo(accountInfo);
                            completeLogin();
                        } else {
                            mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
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
     * Last step of every successful path: marks the login as done in LoginManager and closes the
     * view.
     */
    public final void completeLogin() {
        LoginManager.getInstance().loginSuccess();
        LogUtils.d("BaseIovKernel loginFinish");
        mBaselovView.finish();
    }


    /**
     * Role 1002 is recorded before the request, so onLoginToken sends this path through
     * fetchAccountInfo. Code 100201 stores the openid from the response under "wx_openId" and
     * routes to the phone screen with "from" set to "vx_phone_login"; other failures go to
     * showErrorMsg.
     */
    @Override
    public void onError(String code) {
        String RegId = JPushInterface.getRegistrationID(UtilServices.getContext());
        LoginManager.getInstance().setCurrentRole(1002);
        LoginApiManager.getInstance().wechatLogin(code, RegId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OauthToken>>() {
                    @Override
                    public void onNext(BaseResponse<OauthToken> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            onLoginToken(response.getData());
                        } else if (response.getCode() == 100201) {//接口回传错误码
                            //User has not binded
                            TXSharedPreferencesUtils.setValue("wx_openId", response.getData().getOpenid());
                            RouterUtils.navigation("/account/account_path_phone", "from", "vx_phone_login");
                        } else {
                            showErrorMsg(response);
                        }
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
}
