/*
 * Shows a login dialog with account and password fields, clear and visibility icons, a remember
 * option and a consent checkbox with two agreement links. The constructor inflates the layout,
 * wires listeners, restores stored credentials from LoginManager, and sets the initial mask and
 * button state. Icon, remember and link taps go through on…Click methods that pack a join point
 * and arguments into a closure for SingleClickAspect. When the aspect proceeds, the closure calls
 * the matching static action. Watchers and the checkbox keep the clear icons and login button in
 * step, and validateAndSubmit repeats the checks before handing credentials to the caller's
 * listener.
 */
package app.ui.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.LoginManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import com.alibaba.android.arouter.launcher.ARouter;

public class InsiderLoginDialog {
    /**
     * Join point static parts, one per routed click handler, filled once by initStaticParts from
     * the static initializer. Each on…Click method reads only its own part.
     */
    public static JoinPoint.StaticPart rememberClickPart;
    public static JoinPoint.StaticPart privacyPolicyClickPart;
    public static JoinPoint.StaticPart userAgreementClickPart;
    public static JoinPoint.StaticPart passwordVisibilityClickPart;
    public static JoinPoint.StaticPart clearPasswordClickPart;
    public static JoinPoint.StaticPart clearUsernameClickPart;
    public static JoinPoint.StaticPart closeClickPart;
    /**
     * Context used for inflation, for building the dialog and for the toasts in validateAndSubmit.
     */
    public final Activity activity;
    public final TextView rememberPasswordView;
    public final Dialog dialog;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final ImageView clearUsernameButton;
    public final ImageView clearPasswordButton;
    public final ImageView passwordVisibilityButton;
    public final TextView privacyText;
    public final IovButton loginButton;
    public final CheckBox agreeCheckBox;
    /**
     * Whether the password is currently shown as plain text. Only updatePasswordVisibility writes
     * it, and togglePasswordVisibility inverts it.
     */
    public boolean passwordVisible;
    /**
     * Mirrors the consent checkbox through onAgreeChanged. It starts false, so the login button
     * stays disabled until the box is checked.
     */
    public boolean agreed;
    /**
     * Remember choice, shown as the selected state of rememberPasswordView. toggleRemember changes
     * only this field and that view.
     */
    public boolean rememberAccount;

    static {
        // Every on…Click handler passes one of these parts to Factory.makeJP, so they must exist
        // before the first click can arrive.
        initStaticParts();
    }

    /**
     * Listeners for close, clear and visibility are set directly here. The consent, remember and
     * text listeners are set in setupViews.
     */
    public InsiderLoginDialog(Activity activity, ViewGroup parent) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_insider_login, parent);
        ImageView ivClose = view.findViewById(R.id.iv_dialog_close);
        usernameInput = view.findViewById(R.id.et_username);
        passwordInput = view.findViewById(R.id.et_password);
        clearUsernameButton = view.findViewById(R.id.ic_login_clear_username);
        clearPasswordButton = view.findViewById(R.id.ic_login_clear_password);
        passwordVisibilityButton = view.findViewById(R.id.iv_login_password_visibility);
        loginButton = view.findViewById(R.id.btn_login);
        privacyText = view.findViewById(R.id.tv_privacy_policy);
        rememberPasswordView = view.findViewById(R.id.tv_remember_password);
        agreeCheckBox = view.findViewById(R.id.iv_login_agree_privacy_agreement);
        dialog = DialogUtils.showDialog(activity, view);
        dialog.setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(this::onCloseClick);
        clearUsernameButton.setOnClickListener(this::onClearUsernameClick);
        clearPasswordButton.setOnClickListener(this::onClearPasswordClick);
        passwordVisibilityButton.setOnClickListener(this::onPasswordVisibilityClick);
        // setupViews must run before the prefill below, so its text watchers see the restored
        // text, show the clear icons and update the login button.
        setupViews();
        // With no stored password, the remember flag is forced on and saved back. Otherwise the
        // previously saved flag is used.
        if (TextUtils.isEmpty(LoginManager.getPassword())) {
            rememberAccount = true;
            LoginManager.saveIsRememberAccount(true);
        } else {
            rememberAccount = LoginManager.isRememberAccount();
        }
        // Prefill happens only when remembering and the stored role equals 1003. The password is
        // set only if one is stored, so an empty stored value leaves the field untouched.
        if (rememberAccount && 1003 == LoginManager.getAccountRole()) {
            usernameInput.setText(LoginManager.getAccount());
            if (!TextUtils.isEmpty(LoginManager.getPassword())) {
                passwordInput.setText(LoginManager.getPassword());
            }
        }
        rememberPasswordView.setSelected(rememberAccount);
        // Always start masked. The explicit button update covers the case with no prefill, where
        // no watcher has fired yet.
        updatePasswordVisibility(false);
        updateLoginButtonState();
    }

    /**
     * Action behind the close icon. It dismisses only while the dialog is still showing.
     */
    public static final void closeDialog(InsiderLoginDialog loginDialog, View view, JoinPoint joinPoint) {
        if (loginDialog.dialog.isShowing()) {
            loginDialog.dialog.dismiss();
        }
    }

    /**
     * Emptying the field fires the username watcher, which hides the clear icon and disables the
     * login button.
     */
    public static final void clearUsername(InsiderLoginDialog loginDialog, View view, JoinPoint joinPoint) {
        loginDialog.usernameInput.setText("");
    }

    /**
     * Besides emptying the field, it forces the password back to masked, so the next entry starts
     * hidden whatever the icon showed before.
     */
    public static final void clearPassword(InsiderLoginDialog loginDialog, View view, JoinPoint joinPoint) {
        loginDialog.passwordInput.setText("");
        loginDialog.updatePasswordVisibility(false);
    }

    /**
     * Inverts the current state, e.g. masked (passwordVisible false) becomes shown (true), and
     * updatePasswordVisibility swaps the icon to match.
     */
    public static final void togglePasswordVisibility(InsiderLoginDialog loginDialog, View view, JoinPoint joinPoint) {
        loginDialog.updatePasswordVisibility(false == loginDialog.passwordVisible);
    }

    // Static parts of the click join points handed to SingleClickAspect
    public static void initStaticParts() {
        // One factory serves the whole class. Each makeSJP builds a method-execution static part
        // whose signature SingleClickAspect later sees through the join point made from it.
        Factory factory = new Factory("InsiderLoginDialog.java", InsiderLoginDialog.class);
        rememberClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initView$7", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog",
                "android.view.View", "view", "", "void"), 135);
        privacyPolicyClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$initView$5", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog",
                "android.view.View", "v", "", "void"), 123);
        userAgreementClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$initView$4", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog",
                "android.view.View", "v", "", "void"), 114);
        passwordVisibilityClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$3", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog", "android.view.View",
                "view", "", "void"), 86);
        clearPasswordClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$2", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog", "android.view.View",
                "view", "", "void"), 83);
        clearUsernameClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$1", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog", "android.view.View",
                "view", "", "void"), 81);
        closeClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$0", "com.zaldevik.wit.iov.account.widget.InsiderLoginDialog", "android.view.View",
                "view", "", "void"), 76);
    }

    // Runs openUserAgreement through SingleClickAspect
    public static void onUserAgreementClick(View view) {
        try {
            // The link handlers are static and have no dialog instance, so the join point's this
            // and target are null. The state holds only two slots, matching the indexes
            // UserAgreementClosure reads.
            Object[] state = {view, Factory.makeJP(userAgreementClickPart, null, null, view)};
            // linkClosureAndJoinPoint ties the closure to the join point, so openUserAgreement
            // runs only if the aspect proceeds.
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new UserAgreementClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the aspect leave a click callback that declares
            // none, without wrapping them.
            throw rethrow(thrown);
        }
    }

    public static final void openUserAgreement(View view, JoinPoint joinPoint) {
        // Opens the web view route with a URL built from the configured H5 base plus the agreement
        // page query, and turns the close link off.
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=2&showType=2")
                .withBoolean("show_close_url", false)
                .navigation();
    }

    // Runs openPrivacyPolicy through SingleClickAspect
    public static void onPrivacyPolicyClick(View view) {
        try {
            Object[] state = {view, Factory.makeJP(privacyPolicyClickPart, null, null, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new PrivacyPolicyClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same route and flag as openUserAgreement; only the configType query value differs.
     */
    public static final void openPrivacyPolicy(View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=1&showType=2")
                .withBoolean("show_close_url", false)
                .navigation();
    }

    /**
     * Flips the flag and mirrors it in the view's selected state, so the remembered look always
     * matches rememberAccount.
     */
    public static final void toggleRemember(InsiderLoginDialog loginDialog, View view, JoinPoint joinPoint) {
        loginDialog.rememberAccount = !loginDialog.rememberAccount;
        loginDialog.rememberPasswordView.setSelected(loginDialog.rememberAccount);
    }

    // Runs clearUsername through SingleClickAspect
    public final void onClearUsernameClick(View view) {
        try {
            // Instance handlers store the dialog first, then the view, then the join point,
            // matching the indexes ClearUsernameClosure reads. The join point records this dialog
            // as both this and target.
            Object[] state = {this, view, Factory.makeJP(clearUsernameClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ClearUsernameClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs clearPassword through SingleClickAspect
    public final void onClearPasswordClick(View view) {
        try {
            // Same three-slot layout as onClearUsernameClick, read back in that order by
            // ClearPasswordClosure.
            Object[] state = {this, view, Factory.makeJP(clearPasswordClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new ClearPasswordClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs togglePasswordVisibility through SingleClickAspect
    public final void onPasswordVisibilityClick(View view) {
        try {
            Object[] state = {this, view, Factory.makeJP(passwordVisibilityClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new PasswordVisibilityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Repeats the rules of updateLoginButtonState, stopping at the first failure with a toast. The
     * order is: empty account, empty password, password under 8 characters after trimming, consent
     * not given.
     */
    public final void validateAndSubmit(View.OnClickListener listener, View loginView) {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            StateToast.show(activity, "请输入账号！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            StateToast.show(activity, "请输入密码");
            return;
        }
        // Example: "  abc1234 " trims to "abc1234", length 7, so it is rejected here even though
        // it is not empty.
        if (password.length() < 8) {
            StateToast.show(activity, "密码由至少8位数字或者字母组成，请重新填写");
            return;
        }
        if (false == agreed) {
            StateToast.show(activity, "未勾选同意《注册协议》和《隐私政策》");
            return;
        }
        // Credentials reach the listener as the clicked view's tag: a two-element array of the
        // trimmed username, then the password.
        loginView.setTag(new String[]{username, password});
        if (null != listener) {
            listener.onClick(loginView);
        }
        // Dismissed after the listener returns, whatever the listener did with the credentials.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void setOnLoginClickListener(View.OnClickListener listener) {
        // The lambda's view is the login button, which becomes the tag carrier in
        // validateAndSubmit. A later call replaces this listener.
        loginButton.setOnClickListener(view -> validateAndSubmit(listener, view));
    }

    public void show() {
        dialog.show();
    }

    /**
     * Selection is read before the transformation method changes and restored afterwards, clamped
     * to the text length. getSelectionStart gives -1 when there is no selection, hence the max
     * with 0, e.g. -1 becomes 0.
     */
    public final void updatePasswordVisibility(boolean visible) {
        passwordVisible = visible;
        int start = Math.max(0, passwordInput.getSelectionStart());
        int end = Math.max(0, passwordInput.getSelectionEnd());
        if (visible) {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibilityButton.setImageResource(R.drawable.ic_login_password_show);
        } else {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibilityButton.setImageResource(R.drawable.ic_login_password_hide);
        }
        Editable text = passwordInput.getText();
        if (null != text) {
            int len = text.length();
            Selection.setSelection(text, Math.min(start, len), Math.min(end, len));
        }
    }

    /**
     * Example: username "tom", password "12345678" and agreed true enable the button. A
     * seven-character password, a blank username or an unchecked box disables it.
     */
    public final void updateLoginButtonState() {
        String username = usernameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        //启用登录按钮取决于用户是否输入用户名和密码，并同意隐私政策
        boolean active = false == TextUtils.isEmpty(username)
                && false == TextUtils.isEmpty(password)
                && password.length() >= 8
                && agreed;
        loginButton.setEnabled(active);
    }

    public final void setupViews() {
        // Builds the consent line as plain lead-in text followed by two links. Each span covers
        // its whole bracketed title.
        SpannableStringBuilder privacyBuilder = new SpannableStringBuilder("我已阅读并同意");
        // 用户协议
        SpannableString userAgreement = new SpannableString("《注册协议》");
        // The click callbacks are the static handlers, so the links hold no reference to this
        // dialog.
        userAgreement.setSpan(new ColorClickableSpan(ResourcesUtils.getColor(R.color.app_com_blue), InsiderLoginDialog::onUserAgreementClick), 0, userAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.append(userAgreement);
        // 隐私政策
        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new ColorClickableSpan(ResourcesUtils.getColor(R.color.app_com_blue), InsiderLoginDialog::onPrivacyPolicyClick), 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyBuilder.append(privacyPolicy);
        privacyText.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
        privacyText.setText(privacyBuilder);

        // The watchers below re-run updateLoginButtonState after every edit, so the button tracks
        // input live without waiting for submit.
        agreeCheckBox.setOnCheckedChangeListener(this::onAgreeChanged);
        rememberPasswordView.setOnClickListener(this::onRememberClick);
        usernameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // 根据输入内容更新清除按钮可见性
                clearUsernameButton.setVisibility(TextUtils.isEmpty(usernameInput.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                updateLoginButtonState();
            }
        });
        passwordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 根据输入内容更新清除按钮可见性
                clearPasswordButton.setVisibility(TextUtils.isEmpty(passwordInput.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                updateLoginButtonState();
            }
        });
    }

    public final void onAgreeChanged(CompoundButton view, boolean checked) {
        // Store first, then recompute, because updateLoginButtonState reads agreed.
        agreed = checked;
        updateLoginButtonState();
    }

    // Runs toggleRemember through SingleClickAspect
    public final void onRememberClick(View view) {
        try {
            // Same three-slot layout as the other instance handlers, read back by
            // RememberToggleClosure.
            Object[] state = {this, view, Factory.makeJP(rememberClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new RememberToggleClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Runs closeDialog through SingleClickAspect
    public final void onCloseClick(View view) {
        try {
            // CloseDialogClosure reads the dialog, view and join point from these slots, and
            // closeDialog then checks isShowing.
            Object[] state = {this, view, Factory.makeJP(closeClickPart, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new CloseDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type variable is erased, so the original throwable is thrown
        // unchanged. The RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
