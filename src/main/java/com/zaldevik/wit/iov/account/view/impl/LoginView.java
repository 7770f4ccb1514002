/*
 * Runs a login screen on which a phone or account field, a password field, the selected role tab
 * and the agreement checkbox together decide whether the login button is enabled. A submit checks
 * the same rules again, shows loading and passes the role, account and password to the presenter's
 * onResult. WXManager sign-in and the insider dialog are two other ways into the presenter. Saved
 * credentials from LoginManager fill the fields only when their stored role matches the selected
 * tab. onComplete must run first, because it attaches the text watchers and picks the first role,
 * and its calls are ordered so that restored text fires those watchers.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.common.WXManager;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;

import app.ui.dashboard.InsiderLoginDialog;

import account.presenter.LoginPresenter;

import app.view.callback.LoginErrorView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录
 */
@SuppressLint("NonConstantResourceId")
public class LoginView extends BaseIovView<LoginPresenter> implements LoginErrorView {

    @BindView(R2.id.et_phone_number)
    EditText mEtPhone;
    @BindView(R2.id.et_password)
    EditText mEtPassWord;
    @BindView(R2.id.btn_login)
    IovButton mBtnLogin;
    @BindView(R2.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    @BindView(R2.id.iv_pwd_clear)
    ImageView mIvPassWordClear;
    @BindView(R2.id.iv_password_visibility)
    ImageView mIvPasswordVisibility;
    /**
     * Only applyPasswordVisibilityUi writes this flag, so the toggle click can flip the state from
     * it instead of inspecting the EditText's transformation method.
     */
    private boolean mPasswordVisible;
    @BindView(R2.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R2.id.cb_remember_password)
    CheckBox cbRememberPassword;
    @BindView(R2.id.tv_driver_login_label)
    TextView tvDriverLoginLabel;
    @BindView(R2.id.tv_manager_login_label)
    TextView tvManagerLoginLabel;
    @BindView(R2.id.vw_driver_login_bg)
    View vwDriverLoginBg;
    @BindView(R2.id.vw_manager_login_bg)
    View vwManagerLoginBg;
    @BindView(R2.id.tv_insider_login)
    TextView tvInsiderLogin;
    @BindView(R2.id.login_operate_bg)
    View loginOperateBg;

    /**
     * 用户协议是否勾选
     */
    private boolean isAgree;

    /**
     * 是否需要记住密码
     */
    private boolean isRememberPassword;

    /**
     * Holds the role submitted with a phone login: 1002 (driver) at start, and 1001 (manager) or
     * 1002 after a tab handler runs. Insider login and the weak-password path use 1003 directly
     * and do not read this field.
     */
    private int currentLoginRole = 1002;

    // 内部账号登录弹窗
    private InsiderLoginDialog insiderLoginDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_login;
    }

    @Override
    public Class<LoginPresenter> onCreatePresenter() {
        return LoginPresenter.class;
    }

    /**
     * 清空手机号
     */
    @OnClick(R2.id.iv_phone_clear)
    public void onClickClearPhone() {
        // Setting empty text fires the phone watcher, which hides the clear icon and disables the
        // login button.
        mEtPhone.setText("");
    }

    /**
     * 清空密码
     */
    @OnClick(R2.id.iv_pwd_clear)
    public void onClickClearPassword() {
        mEtPassWord.setText("");
        // Clearing also goes back to masked mode, so a new password is never typed in plain view
        // after a clear.
        applyPasswordVisibilityUi(false);
    }

    /**
     * 密码可见/隐藏
     */
    @OnClick(R2.id.iv_password_visibility)
    public void onClickTogglePasswordVisibility() {
        // Flips the mode and keeps the cursor where it was, since applyPasswordVisibilityUi
        // restores the selection.
        applyPasswordVisibilityUi(!mPasswordVisible);
    }

    /**
     * 勾选
     */
    @OnCheckedChanged(R2.id.rb_privacy_policy)
    public void onChecked(boolean isAgree) {
        this.isAgree = isAgree;
        // Agreement is one of the three conditions for an enabled button, so a change here must
        // re-run the check.
        checkLoginBtnState();
    }

    /**
     * 勾选记住密码（勾选后立即生效）
     */
    @OnCheckedChanged(R2.id.cb_remember_password)
    public void onCheckedRememberPass(boolean isRememberPassword) {
        this.isRememberPassword = isRememberPassword;
        // Saved as soon as the box changes, not when a login succeeds.
        LoginManager.saveIsRememberAccount(this.isRememberPassword);
    }

    /**
     * 登录
     */
    @OnClick(R2.id.btn_login)
    public void onClickLogin() {
        // Values are trimmed before checking and before they go to the presenter, so " 13800000000
        // " is sent as "13800000000".
        String phoneNumber = mEtPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入账号！");
            return;
        }

        String password = mEtPassWord.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        // Counts the trimmed length, so "1234567" followed by spaces is rejected.
        // checkLoginBtnState applies the same limit of 8 to enable the button; keep the two in
        // step.
        if (password.length() < 8) {
            showToast("密码由至少8位数字或者字母组成，请重新填写");
            return;
        }

        if (!isAgree) {
            showToast("未勾选同意《注册协议》和《隐私政策》");
            return;
        }

        // Loading is shown before the presenter call, whose outcome comes back through
        // showWeakPassword, loginError or other view callbacks.
        showLoadingView();
        mPresenter.onResult(currentLoginRole, phoneNumber, password);
    }

    /**
     * 关闭
     */
    @OnClick(R2.id.iv_close)
    public void onClickClose() {
        finish();
    }

    // 忘记密码
    @OnClick(R2.id.tv_forget_password)
    public void onClickForgetPassword() {
        // onClickLoginForPhone uses the same route and only the "from" value differs, so the
        // target page must branch on that value.
        RouterUtils.navigation("/account/account_path_phone",
                "from", "forget_password");
    }

    /**
     * 微信登录
     */
    @OnClick(R2.id.ll_wx_login)
    public void onClickWxLogin() {
        // The WXManager path needs only the agreement. The phone and password fields are not read.
        if (!isAgree) {
            showToast("未勾选同意《注册协议》和《隐私政策》");
            return;
        }

        WXManager.getInstance().signIn(getActivity(), new WXManager.WXAuthListener() {
            @Override
            public void onSuccess(String code) {
                // The authorization code goes to the presenter's onError unchanged, with the same
                // loading view as a password login.
                showLoadingView();
                mPresenter.onError(code);
            }

            @Override
            public void onFailure(int errorCode) {
                // Every failure shows the same dialog, and errorCode is not used.
                DialogUtils.showError(getActivity(), "微信关联登录失败");
            }
        });
    }

    private void applyPasswordVisibilityUi(boolean visible) {
        mPasswordVisible = visible;
        // Reads the selection before switching transformations so the cursor can be put back
        // afterwards. Math.max turns -1 (no selection) into 0.
        int selStart = Math.max(0, mEtPassWord.getSelectionStart());
        int selEnd = Math.max(0, mEtPassWord.getSelectionEnd());
        if (visible) {
            mEtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPasswordVisibility.setImageResource(R.drawable.ic_login_password_show);
        } else {
            mEtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPasswordVisibility.setImageResource(R.drawable.ic_login_password_hide);
        }
        Editable editable = mEtPassWord.getText();
        if (editable != null) {
            int len = editable.length();
            // Limits the saved positions to the current text length. For example, positions 12 and
            // 12 with an 8-character text become 8 and 8, so setSelection never gets an index past
            // the end.
            int safeStart = Math.min(selStart, len);
            int safeEnd = Math.min(selEnd, len);
            Selection.setSelection(editable, safeStart, safeEnd);
        }
    }

    /**
     * Order matters here. The button is disabled and the watchers are attached before the role
     * handler calls setRememberAccount, so restored text updates the clear icons and the button
     * state.
     */
    @Override
    public void onComplete() {

        // 用户协议与隐私政策
        initPrivacyPolicyView();

        // 默认不可点击
        mBtnLogin.setEnabled(false);

        // 手机号输入事件
        mEtPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int end) {
                mIvPhoneClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                checkLoginBtnState();
            }
        });

        // 密码输入事件
        mEtPassWord.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int end) {
                mIvPassWordClear.setVisibility(TextUtils.isEmpty(mEtPassWord.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                checkLoginBtnState();
            }
        });

        // Starts in masked mode with the icon set to match, whatever the layout's initial state
        // is.
        applyPasswordVisibilityUi(false);

        // 未保存密码时，记住密码默认勾选
        if (TextUtils.isEmpty(LoginManager.getPassword())) {
            this.isRememberPassword = true;
            LoginManager.saveIsRememberAccount(isRememberPassword);
        } else {
            this.isRememberPassword = LoginManager.isRememberAccount();
        }

        // 将值赋值给复选框
        cbRememberPassword.setChecked(isRememberPassword);

        // 判断默认登录角色 1001-管理员 1002-驾驶员
        if (1001 == LoginManager.getInstance().getCurrentRole()) {
            // 管理员登录
            onClickManagerLogin();
        } else {
            // 驾驶员登录
            onClickDriverLogin();
        }

        // 设置记住密码
        setRememberAccount();
    }

    // 设置记住密码
    public void setRememberAccount() {
        // Fills the fields only when the saved account belongs to the selected role. When the
        // roles differ, the fields keep whatever text they already have.
        if (currentLoginRole == LoginManager.getAccountRole()) {
            if (!TextUtils.isEmpty(LoginManager.getAccount())) {
                // 取出登录的账号
                mEtPhone.setText(LoginManager.getAccount());
            }

            if (!TextUtils.isEmpty(LoginManager.getPassword())) {
                // 取出登录的密码
                mEtPassWord.setText(LoginManager.getPassword());
                // After the saved password is set, masking is applied again and the selection is
                // kept within the new text.
                applyPasswordVisibilityUi(false);
            }
        }
    }


    /**
     * 用户协议与隐私政策
     */
    private void initPrivacyPolicyView() {
        // Builds the agreement sentence from plain text plus two fully clickable spans. The
        // registration-agreement span opens the H5 protocol page with configType=2 and the privacy
        // span with configType=1, both in the shared web view route.
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
        SpannableString spannable1 = new SpannableString("《注册协议》");
        spannable1.setSpan(new ColorClickableSpan(ResourcesUtils.getColor(R.color.app_com_blue), v -> {
            ARouter.getInstance().build("/common/com_path_web_view")
                    .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=2&showType=2")
                    .withBoolean("show_close_url", false)
                    .navigation();
        }), 0, spannable1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable1);

        SpannableString spannable2 = new SpannableString("《隐私政策》");
        spannable2.setSpan(new ColorClickableSpan(ResourcesUtils.getColor(R.color.app_com_blue), v -> {
            ARouter.getInstance().build("/common/com_path_web_view")
                    .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=1&showType=2")
                    .withBoolean("show_close_url", false)
                    .navigation();
        }), 0, spannable2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable2);

        // A ClickableSpan only gets taps when the TextView has a link movement method, so it is
        // set here along with the text.
        tvPrivacyPolicy.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
        tvPrivacyPolicy.setText(builder);
    }

    /**
     * 检查登录按钮是否可用
     */
    private void checkLoginBtnState() {
        boolean isPhoneValid = !TextUtils.isEmpty(mEtPhone.getText().toString().trim());
        // Trims the password and requires at least 8 characters, matching onClickLogin. For
        // example, "abcdefg" (7) keeps the button disabled and "abcdefgh" enables it.
        boolean isPassWordValid = !TextUtils.isEmpty(mEtPassWord.getText().toString().trim()) && mEtPassWord.getText().toString().trim().length() >= 8;

        mBtnLogin.setEnabled(isPhoneValid && isPassWordValid && isAgree);
    }

    /**
     * 检测到用户密码太弱，需要修改密码
     */
    @Override
    public void showWeakPassword() {
        // The dialog's only action closes it, sets the LoginManager role to 1003 and then opens
        // the reset-password route, in that order, so the target page sees the new role.
        WitDialogUtils.showTipDialog(getActivity(),
                "检测到您当前密码太弱，需要修改密码",
                "",
                "去修改",
                (dialog, which) -> {
                    // 跳转到修改密码页面
                    dialog.dismiss();
                    LoginManager.getInstance().setCurrentRole(1003);
                    RouterUtils.navigation("/account/re_set_password");
                });
    }

    /**
     * 登录失败时跳转到验证码登录页面
     *
     * @param accountPhone 手机号，跳转到验证码登录页面需要带过去
     */
    @Override
    public void loginError(String accountPhone) {
        // Sends the phone number to the verification-code page marked as coming from a failed
        // login, then closes this screen so back does not return to it.
        ARouter.getInstance().build("/account/path_ver_code")
                .withString("from", "error_login")
                .withString("account_phone_key", accountPhone)
                .navigation();
        finish();
    }

    // 驾驶员选中
    @OnClick(R2.id.tv_driver_login_label)
    public void onClickDriverLogin() {
        // 驾驶员-选中
        tvDriverLoginLabel.setTextSize(20f);
        // The selected tab gets 20sp bold dark text and a visible background. The other tab gets
        // 14sp normal lighter text and an invisible background, which still takes its space.
        tvDriverLoginLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        tvDriverLoginLabel.setTypeface(null, Typeface.BOLD);
        vwDriverLoginBg.setVisibility(View.VISIBLE);
        // 管理员-取消选中
        tvManagerLoginLabel.setTextSize(14f);
        tvManagerLoginLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        tvManagerLoginLabel.setTypeface(null, Typeface.NORMAL);
        vwManagerLoginBg.setVisibility(View.INVISIBLE);

        // The driver role shows loginOperateBg and removes the insider-login entry, and the
        // manager handler does the reverse. The saved-credential check then runs again for the new
        // role.
        currentLoginRole = 1002;
        loginOperateBg.setVisibility(View.VISIBLE);
        tvInsiderLogin.setVisibility(View.GONE);
        // 设置记住密码
        setRememberAccount();
    }

    // 管理员选中
    @OnClick(R2.id.tv_manager_login_label)
    public void onClickManagerLogin() {
        // 管理员-选中
        tvManagerLoginLabel.setTextSize(20f);
        tvManagerLoginLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
        tvManagerLoginLabel.setTypeface(null, Typeface.BOLD);
        vwManagerLoginBg.setVisibility(View.VISIBLE);
        // 驾驶员-取消选中
        tvDriverLoginLabel.setTextSize(14f);
        tvDriverLoginLabel.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        tvDriverLoginLabel.setTypeface(null, Typeface.NORMAL);
        vwDriverLoginBg.setVisibility(View.INVISIBLE);

        // Because setRememberAccount runs after this assignment, it compares the saved account
        // role with 1001.
        currentLoginRole = 1001;
        loginOperateBg.setVisibility(View.GONE);
        tvInsiderLogin.setVisibility(View.VISIBLE);
        // 设置记住密码
        setRememberAccount();
    }

    // 手机号登录
    @OnClick(R2.id.tv_login_for_phone)
    public void onClickLoginForPhone() {
        // Same route as forgot password, opened with "from" set to phone_login.
        RouterUtils.navigation("/account/account_path_phone",
                "from", "phone_login");
    }

    // 内部人员登录
    @OnClick(R2.id.tv_insider_login)
    public void onInsiderLogin() {
        // The dialog is created on first use and reused later, so its listener is attached only
        // once.
        if (insiderLoginDialog == null) {
            insiderLoginDialog = new InsiderLoginDialog(getActivity(), null);
            insiderLoginDialog.setOnLoginClickListener(view -> {
                // 标签中依次为账号和密码
                String[] tag = (String[]) view.getTag();
                // The clicked view's tag is read as a String[] of account then password. A null
                // tag or fewer than two entries does nothing, with no message and no loading view.
                if (tag != null && tag.length >= 2) {
                    String account = tag[0];
                    String password = tag[1];
                    showLoadingView();
                    // Insider logins always send role 1003 and leave currentLoginRole unchanged.
                    mPresenter.onResult(1003, account, password);
                }
            });
        }

        insiderLoginDialog.show();
    }
}
