/*
 * Drives the bind-phone verification screen. sendVerCode requests a code and checkVerCode
 * validates the typed code. When the check succeeds, bindPhone submits the phone together with the
 * data the check returned. Each request runs through applySchedulers and reports to mBaselovView.
 * The loading view is hidden on each failure path, but not when the check succeeds, because
 * bindPhone hides it after its own response. A successful bind shows a dialog whose confirm button
 * logs the user out and routes to the login page.
 */
package account.verify;

import android.app.Activity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.VerCodeView;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;

import api.AccountApiManager;

public class BindPhonePresenter extends IVerCodePresenter<VerCodeView> {

    /**
     * Starts true, so the first sendVerCode call returns without a request and clears the flag;
     * each later call sends a code.
     */
    public boolean skipSend = true;

    /**
     * 绑定手机号
     *
     * @param phone 手机号
     * @param code  校验验证码返回的数据
     */
    public final void bindPhone(String phone, String code) {
        AccountApiManager.getInstance().bindPhone(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Only code 200 counts as bound; any other code shows the server message
                        // and calls setError, and the user stays on the screen to retry, while a
                        // network failure shows only a toast.
                        if (response.getCode() == 200) {
                            showBindSuccessDialog();
                        } else {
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

    /**
     * Shows a one-button tip dialog; nothing below runs until the user confirms.
     */
    public final void showBindSuccessDialog() {
        WitDialogUtils.showTipDialog(mBaselovView.getActivity(),
                R.drawable.ic_icon_com_dialog_right,
                "手机号绑定成功",
                "",
                "确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    // setResult comes before finish because Android only delivers a result set
                    // before the activity finishes.
                    mBaselovView.getActivity().setResult(Activity.RESULT_OK);
                    mBaselovView.finish();
                    //退出登录，跳转至登录页面
                    LoginManager.getInstance().logout();
                    // The role is set to 1002 after logout; home is routed to first and login
                    // second, so login is the last screen opened.
                    LoginManager.getInstance().setCurrentRole(1002);
                    RouterUtils.navigation("/main/home_page");
                    RouterUtils.navigation("/account/account_login_activity");
                });
    }

    @Override
    public void checkVerCode(String phone, String code) {
        //校验验证码
        AccountApiManager.getInstance().checkBindPhoneCode(phone, code)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // On 200 the loading view stays visible until bindPhone's response hides
                        // it, and response.getData() is forwarded instead of the typed code.
                        if (response.getCode() == 200) {
                            bindPhone(phone, response.getData());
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
        // Swallows only the first call after construction, as set by skipSend.
        if (skipSend) {
            skipSend = false;
            return;
        }
        AccountApiManager.getInstance().sendBindPhoneCode(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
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
