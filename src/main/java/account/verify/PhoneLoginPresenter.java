/*
 * Logs in with a phone and a verification code. sendVerCode requests the code, and checkVerCode
 * sends it with the JPushInterface registration ID, loginType and the stored wx_openId value.
 * onLoginSuccess stores the token and closes the login screens. fetchAccountInfo then loads the
 * profile, and only its response calls loginSuccess on LoginManager. A token without a password
 * set also opens the set-password page.
 */
package account.verify;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.UtilServices;
import com.tencent.cloud.iov.util.lifecycle.ActivityStackManager;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.bean.event.OnVehicleRefresh;

import api.AccountApiManager;
import app.auth.AccountAuthApi;

public class PhoneLoginPresenter extends IVerCodePresenter<VerCodeView> {

    /**
     * Forwarded as is to loginByVerCode; the no-argument constructor leaves it at 0.
     */
    public int loginType;

    public PhoneLoginPresenter(int type) {
        loginType = type;
    }

    public PhoneLoginPresenter() {
    }

    public final void onLoginSuccess(OauthToken token, String phone) {
        hideLoadingView();
        // The token is saved before any screen closes or request is made, so fetchAccountInfo at
        // the end runs with it already stored.
        CookieUtils.setOauthToken(token);
        //关闭登录页面和验证手机号页面
        ActivityStackManager.getInstance().finishActivity("PhoneActivity");
        // Along with PhoneActivity above, LoginActivity is closed by name from the activity stack,
        // then this screen finishes, so none of the three stays open.
        ActivityStackManager.getInstance().finishActivity("LoginActivity");
        LoginManager.getInstance().setCurrentRole(1002);
        mBaselovView.finish();
        // OnVehicleRefresh is posted once per login, before the set-password check.
        RxBus.getInstance().post(new OnVehicleRefresh());
        //设置密码
        if (!token.isSetPwd()) {
            //跳转至设置密码页面
            ARouter.getInstance().build("/account/PATH_SET_PASSWORD")
                    .withString("account_phone_key", phone)
                    .withString("from", "phone_login")
                    .navigation();
        }
        // Runs whether or not the set-password page was opened; loginSuccess waits for this
        // response.
        fetchAccountInfo();
    }

    private void fetchAccountInfo() {
        AccountApiManager.getInstance().getAccountInfo()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AccountInfo>>() {
                    @Override
                    public void onNext(BaseResponse<AccountInfo> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only a 200 with data saves the account info and calls loginSuccess; any
                        // other response leaves both undone.
                        if (response.getCode() == 200 && response.getData() != null) {
                            AccountInfoUtils.saveAccountInfo(response.getData());
                            LoginManager.getInstance().loginSuccess();
                        }
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void checkVerCode(String phone, String code) {
        // The registration ID and wx_openId are read on each check, so the values current at
        // submit time are sent.
        String deviceUniqueCode = JPushInterface.getRegistrationID(UtilServices.getContext());
        String weChatOpenId = TXSharedPreferencesUtils.getValue("wx_openId");
        AccountAuthApi.getInstance().loginByVerCode(phone, code, deviceUniqueCode, loginType, weChatOpenId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OauthToken>>() {
                    @Override
                    public void onNext(BaseResponse<OauthToken> response) {
                        super.onNext(response);
                        // Success needs code 200 and a token; otherwise loading is hidden, the
                        // message is shown and setError marks the input.
                        if (response.getCode() == 200 && response.getData() != null) {
                            onLoginSuccess(response.getData(), phone);
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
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
        AccountAuthApi.getInstance().sendLoginVerCode(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        // Only 200 shows the success toast and leaves loading as it is; other
                        // codes hide it and show the server message.
                        if (response.getCode() == 200) {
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
