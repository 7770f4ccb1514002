/*
 * Set-password screen: two entry fields must both be non-blank to enable submit. On submit the
 * password must equal its repeat, be 8 or more characters and contain three of four character
 * classes; it is then sent to the presenter with the phone and origin read from the launching
 * intent. onComplete reads the intent extras before wiring the watcher, so they are set before any
 * submit. The tip's colour is reset on each submit and turned red only on a strength failure.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;

import java.util.regex.Pattern;

import account.presenter.SetPasswordPresenter;

import app.view.callback.SetPasswordView;

/**
 * 设置密码页面：输入两次密码后提交
 */
@SuppressLint("NonConstantResourceId")
public class SetPassWordView extends BaseIovView<SetPasswordPresenter> implements SetPasswordView, TextWatcher {
    @BindView(R2.id.et_phone_password)
    EditText mEtPassWord;

    @BindView(R2.id.et_phone_password_again)
    EditText mEtPassWordAgain;

    @BindView(R2.id.btn_password_set)
    IovButton mBtnSubmit;

    @BindView(R2.id.tv_password_tip)
    TextView tvPasswordTip;

    /**
     * Read from the "account_phone_key" extra and passed to the presenter as is, including null
     * when the extra is absent.
     */
    private String mPhoneInfo;
    /**
     * Read from the "from" extra and passed unchanged to setPassword.
     */
    private String mPageForm;

    /**
     * Same rule as in ReSetPassWordView: three or more of digit, uppercase, lowercase and special.
     * Example: "Passw0rd" has three and passes.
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
        return Pattern.matches(".*[`_\\-~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]+.*",str);
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_password;
    }

    @Override
    public Class<SetPasswordPresenter> onCreatePresenter() {
        return SetPasswordPresenter.class;
    }

    @Override
    public void onComplete() {
        initData();

        mBtnSubmit.setEnabled(false);
        mEtPassWord.addTextChangedListener(this);
        mEtPassWordAgain.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed, so spaces alone keep the button disabled.
        String password = mEtPassWord.getText().toString().trim();
        boolean first = TextUtils.isEmpty(password);
        boolean second = !TextUtils.isEmpty(mEtPassWordAgain.getText().toString().trim());
        mBtnSubmit.setEnabled(!first && second);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R2.id.btn_password_set)
    public void onClickSubmit(){
        // Resets the tip's colour so red from an earlier failed attempt does not carry over.
        tvPasswordTip.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
        hideInputKeyboard(mEtPassWordAgain);

        String password = mEtPassWord.getText().toString().trim();
        String passwordAgain = mEtPassWordAgain.getText().toString().trim();

        // Unlike the change-password screen, the mismatch check runs before length and strength.
        if (!TextUtils.equals(password,passwordAgain)){
            showToast("两次密码输入不一致");
            return;
        }

        // Fewer than 8 characters is rejected; exactly 8 passes.
        if (password.length() < 8) {
            showToast("密码长度应该大于8");
            return;
        }

        // Only this failure turns the tip red, pointing the user at the rule it states.
        if(!isMatchPwd(password)){
            tvPasswordTip.setTextColor(ResourcesUtils.getColor(R.color.app_car_line_red));
            showToast("密码需符合大写字母、小写字母、数字、特殊符号至少三种");
            return;
        }

        showLoadingView();

        mPresenter.setPassword(mPhoneInfo,password,mPageForm);
    }

    /**
     * Called first in onComplete; getmIntent supplies the intent that opened this screen.
     */
    private void initData(){
        mPhoneInfo = getmIntent().getStringExtra("account_phone_key");
        mPageForm = getmIntent().getStringExtra("from");
    }
}
