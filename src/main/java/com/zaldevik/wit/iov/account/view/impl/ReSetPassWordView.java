/*
 * Change-password screen: the submit button stays disabled until the old password and both
 * new-password fields are non-blank, each field can switch between masked and plain text, and on
 * submit the new password is checked against role-dependent rules before old and new values go to
 * the presenter. onComplete wires the shared text watcher and masks all three fields, so it needs
 * the views already bound. The role from LoginManager decides whether the forgot-password link
 * shows (1002), whether the tip text is replaced (1003) and which strength rules apply (1003 or
 * any other).
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;

import java.util.regex.Pattern;

import account.presenter.ResetPasswordPresenter;

import app.view.callback.ResetPasswordView;

/**
 * 修改密码页面：输入旧密码和两次新密码后提交
 */
@SuppressLint("NonConstantResourceId")
public class ReSetPassWordView extends BaseIovView<ResetPasswordPresenter> implements ResetPasswordView, TextWatcher {
    @BindView(R2.id.et_phone_password)
    EditText mEtPassWord;

    @BindView(R2.id.et_phone_new_password)
    EditText mEtPassWordNew;

    @BindView(R2.id.et_phone_new_password_again)
    EditText mEtPassWordNewAgain;

    @BindView(R2.id.iv_old_password_visibility)
    ImageView mIvOldPasswordVisibility;

    @BindView(R2.id.iv_new_password_visibility)
    ImageView mIvNewPasswordVisibility;

    @BindView(R2.id.iv_new_password_again_visibility)
    ImageView mIvNewPasswordAgainVisibility;

    @BindView(R2.id.btn_password_set)
    IovButton mBtnSubmit;

    @BindView(R2.id.tv_change_password_forget)
    TextView mTvPasswordForget;

    @BindView(R2.id.tv_password_tip)
    TextView mTvPasswordTip;

    /**
     * Per-field visibility flags start false to match the masked state that onComplete applies;
     * each eye-icon click flips one and re-applies it.
     */
    private boolean mOldPasswordVisible;
    private boolean mNewPasswordVisible;
    private boolean mNewPasswordAgainVisible;

    /**
     * Counts how many of four character classes (digit, uppercase, lowercase, special) occur and
     * accepts three or more; null or empty input returns false before any regex runs. Example:
     * "abcDEF12" has lowercase, uppercase and digit, so the count is 3 and it passes; "abcdef12"
     * counts 2 and fails.
     */
    public static boolean isMatchPwd(String password){
        if (TextUtils.isEmpty(password)) return false;

        boolean b1 = hasNum(password);
        boolean b2 = hasUpLetter(password);
        boolean b3 = hasLowLetter(password);
        boolean b4 = hasSpecialChar(password);

        int result = (b1?1:0)+(b2?1:0)+(b3?1:0)+(b4?1:0);
        boolean match = result >= 3;

        LogUtils.d("b1:"+b1+",b2:"+b2+",b3:"+b3+",b4:"+b4);
        LogUtils.d("是否符合:"+match);
        return match;
    }

    //小写字母
    public static boolean hasLowLetter(String str){
        // Pattern.matches must match the whole string, so the surrounding .* let a single matching
        // character sit anywhere; a null argument throws, which is why callers check for empty
        // first.
        return Pattern.matches(".*[a-z]+.*",str);
    }

    //大写字母
    public static boolean hasUpLetter(String str){
        return Pattern.matches(".*[A-Z]+.*",str);
    }

    // 数字
    public static boolean hasNum(String str){
        return Pattern.matches(".*[0-9]+.*$",str);
    }

    //特殊符号
    public static boolean hasSpecialChar(String str){
        // The class holds ASCII punctuation plus full-width CJK punctuation, with the hyphen and
        // square brackets escaped so they count as literal characters; one such character anywhere
        // satisfies the check.
        return Pattern.matches(".*[`_\\-~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]+.*",str);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_change_password;
    }

    @Override
    public Class<ResetPasswordPresenter> onCreatePresenter() {
        return ResetPasswordPresenter.class;
    }

    @Override
    public void onComplete() {
        // Starts disabled because all three fields begin empty; onTextChanged is the only place
        // that enables it again.
        mBtnSubmit.setEnabled(false);
        // One watcher serves all three fields, so an edit in any field re-evaluates the button
        // from all three, not just the edited one.
        mEtPassWord.addTextChangedListener(this);
        mEtPassWordNew.addTextChangedListener(this);
        mEtPassWordNewAgain.addTextChangedListener(this);

        applyPasswordVisibilityUi(mEtPassWord, mIvOldPasswordVisibility, false);
        applyPasswordVisibilityUi(mEtPassWordNew, mIvNewPasswordVisibility, false);
        applyPasswordVisibilityUi(mEtPassWordNewAgain, mIvNewPasswordAgainVisibility, false);

        // Only role 1002 sees the forgot-password link; every other role hides it.
        if (LoginManager.getInstance().getCurrentRole() == 1002){
            mTvPasswordForget.setVisibility(View.VISIBLE);
        }else {
            mTvPasswordForget.setVisibility(View.GONE);
        }

        // Role 1003 gets a tip matching the stricter 10-character, four-class rule enforced in
        // onClickSubmit; other roles keep the layout's tip.
        if (LoginManager.getInstance().getCurrentRole() == 1003){
            mTvPasswordTip.setText("密码长度最小10位；需包括字母大小写、数字及特殊符号(~!@#$%^&*-_=+[{}.)");
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Values are trimmed, so whitespace-only input counts as empty. Example: old "a", new "b",
        // repeat "" leaves third false and the button disabled.
        String oldPassword = mEtPassWord.getText().toString().trim();
        boolean first = TextUtils.isEmpty(oldPassword);
        boolean second = !TextUtils.isEmpty(mEtPassWordNew.getText().toString().trim());
        boolean third = !TextUtils.isEmpty(mEtPassWordNewAgain.getText().toString().trim());
        mBtnSubmit.setEnabled(!first && third && second);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * One handler for the three eye icons; it tells them apart by view id, flips that field's flag
     * and re-applies masking with the new value.
     */
    @OnClick({R2.id.iv_old_password_visibility, R2.id.iv_new_password_visibility, R2.id.iv_new_password_again_visibility})
    public void onClickTogglePasswordVisibility(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_old_password_visibility) {
            mOldPasswordVisible = !mOldPasswordVisible;
            applyPasswordVisibilityUi(mEtPassWord, mIvOldPasswordVisibility, mOldPasswordVisible);
        } else if (viewId == R.id.iv_new_password_visibility) {
            mNewPasswordVisible = !mNewPasswordVisible;
            applyPasswordVisibilityUi(mEtPassWordNew, mIvNewPasswordVisibility, mNewPasswordVisible);
        } else if (viewId == R.id.iv_new_password_again_visibility) {
            mNewPasswordAgainVisible = !mNewPasswordAgainVisible;
            applyPasswordVisibilityUi(
                mEtPassWordNewAgain, mIvNewPasswordAgainVisibility, mNewPasswordAgainVisible);
        }
     }

    /**
     * Swaps between HideReturnsTransformationMethod (plain) and PasswordTransformationMethod
     * (masked) and switches the icon to match. Setting a transformation method can move the
     * cursor, so the selection is read before and restored after.
     */
    private void applyPasswordVisibilityUi(EditText editText, ImageView imageView, boolean visible) {
        // getSelectionStart and getSelectionEnd return -1 when there is no selection, so both are
        // clamped to 0.
        int selectionStart = Math.max(0, editText.getSelectionStart());
        int selectionEnd = Math.max(0, editText.getSelectionEnd());

        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_password_show);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.drawable.ic_login_password_hide);
        }

        // 切换显示方式后恢复光标位置
        Editable text = editText.getText();
        if (text != null) {
            // Clamping to the current length keeps setSelection within the text's bounds.
            int textLength = text.length();
            Selection.setSelection(text, Math.min(selectionStart, textLength), Math.min(selectionEnd, textLength));
        }
    }

    /**
     * Checks run in order: new password non-empty, role-dependent strength, repeat equals new, new
     * differs from old. The first failure shows a toast and returns; only a full pass shows the
     * loading view and calls the presenter.
     */
    @OnClick(R2.id.btn_password_set)
    public void onClickSubmit(){
        String str_new = mEtPassWordNew.getText().toString().trim();
        String str_again = mEtPassWordNewAgain.getText().toString().trim();
        String str_old = mEtPassWord.getText().toString().trim();

        if (TextUtils.isEmpty(str_new)) {
            showToast("密码不能为空！");
            return;
        }

        // Role 1003 needs 10 or more characters and all four classes. Example: "Abcdefgh1!" is 10
        // long with all four and passes; "abcdefgh1!" lacks an uppercase letter and is rejected.
        if (LoginManager.getInstance().getCurrentRole() == 1003){
            if (str_new.length() < 10) {
                showToast("密码长度应该大于等于10");
                return;
            }

            if(!hasNum(str_new) || !hasUpLetter(str_new) || !hasLowLetter(str_new) || !hasSpecialChar(str_new)) {
                showToast("密码需包括大写字母、小写字母、数字及特殊符号");
                return;
            }
        }else {
            // Other roles need 8 or more characters and three of the four classes via isMatchPwd.
            if (str_new.length() < 8) {
                showToast("密码长度应该大于等于8");
                return;
            }

            if(!isMatchPwd(str_new)){
                showToast("密码需符合大写字母、小写字母、数字、特殊符号至少三种");
                return;
            }
        }


        // Comes after the strength checks, so a weak new password reports its strength problem
        // even when the repeat also differs.
        if (!TextUtils.equals(str_new, str_again)) {
            showToast("两次密码输入不一致");
            return;
        }

        // The old password is only compared here; its non-blank state is what the button's enable
        // rule requires.
        if (TextUtils.equals(str_old, str_new)) {
            showToast("新密码不应与旧密码一致");
            return;
        }

        showLoadingView();
        mPresenter.onPairResult(str_old, str_new);
    }

    @OnClick(R2.id.tv_change_password_forget)
    public void onClickForget(){
        // Passes "from" = "forget_password" and the stored phone under "account_phone_key", the
        // same extra keys SetPassWordView.initData reads.
        RouterUtils.navigation("/account/account_path_phone",
                "from", "forget_password",
                "account_phone_key", AccountInfoUtils.getAccountPhone());

    }
}
