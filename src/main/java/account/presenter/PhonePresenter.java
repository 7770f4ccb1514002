/*
 * Requests a verification code for a phone number and, when the code is 200, moves the view to the
 * code-entry step through goToVerCode with a success toast. onPhone uses
 * AccountApiManager.sendRegisterCode, and onCode uses LoginApiManager.sendLoginCode. Both hide the
 * loading view before handling the response, and both show the network-error string on a transport
 * failure.
 */
package account.presenter;

import service.LoginApiManager;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.PhoneView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;

import api.AccountApiManager;
import app.callback.PhoneCodeCallback;

public class PhonePresenter extends WitIovPresenter<PhoneView> implements PhoneCodeCallback {

    @Override
    public void onPhone(final String phone) {
        AccountApiManager.getInstance()
                .sendRegisterCode(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            // The same phone number is handed to the next step, so the view does
                            // not need to keep it.
                            mBaselovView.goToVerCode(phone);
                            mBaselovView.showToast("验证码发送成功！");
                        } else {
                            // An empty server message is replaced with the already-registered
                            // text, so the response passed to showErrorMsg always carries a
                            // message.
                            if (TextUtils.isEmpty(response.getMsg())) {
                                response.setMsg("该手机号已被注册");
                            }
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
     * The login-code counterpart of onPhone, with a separate failure branch for an unregistered
     * number.
     */
    @Override
    public void onCode(final String phone) {
        LoginApiManager.getInstance().sendLoginCode(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.goToVerCode(phone);
                            mBaselovView.showToast("验证码发送成功！");
                        } else if (response.getCode() == 100100) {
                            mBaselovView.showToast("手机号未注册，请检查是否正确");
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
