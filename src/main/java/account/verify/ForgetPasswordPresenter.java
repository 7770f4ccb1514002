/*
 * Drives the forgot-password verification screen. sendVerCode requests a code, checkVerCode
 * validates the typed code, and on success navigateToSetPassword routes to the set-password page
 * with the phone and the data the check returned. The first sendVerCode call is swallowed through
 * skipSend. Failures keep the screen open with the server message, and network errors show a
 * toast.
 */
package account.verify;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;

import app.auth.AccountAuthApi;

public class ForgetPasswordPresenter extends IVerCodePresenter<VerCodeView> {
    /**
     * True until the first sendVerCode call, which it turns into a no-op; later calls send a code.
     */
    public boolean skipSend = true;

    /**
     * 忘记密码-校验验证码回调
     *
     * @param phone: 手机号
     * @param code:  验证码
     */
    public final void navigateToSetPassword(String phone, String code) {
        // The from extra is forget_password here and phone_login in PhoneLoginPresenter, which
        // routes to the same path.
        ARouter.getInstance().build("/account/PATH_SET_PASSWORD")
                .withString("account_phone_key", phone)
                .withString("account_phone_ver_code", code)
                .withString("from", "forget_password")
                .navigation();
        // The new page is routed to first, then RESULT_OK is set before finish so that it reaches
        // the caller.
        mBaselovView.getActivity().setResult(Activity.RESULT_OK);
        mBaselovView.finish();
    }

    @Override
    public void checkVerCode(String phone, String code) {
        //校验验证码
        AccountAuthApi.getInstance().checkForgetPasswordCode(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // On 200 the loading view is not hidden; the screen finishes instead, and
                        // the check's data, not the typed code, is forwarded.
                        if (response.getCode() == 200) {
                            navigateToSetPassword(phone, response.getData());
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
        if (skipSend) {
            skipSend = false;
            return;
        }
        //发送验证码
        AccountAuthApi.getInstance().sendForgetPasswordCode(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("验证码发送成功");
                        } else if (response.getCode() == 100100) {
                            // Code 100100 shows a not-registered toast and closes the screen
                            // without hiding loading; every other non-200 code keeps it open.
                            mBaselovView.showToast("手机号未注册，请检查是否正确");
                            mBaselovView.finish();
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
