/*
 * Drives the phone-number entry step of the account flow. onComplete reads the caller's "from" tag
 * and an optional prefilled number, adapts titles, hint, tip text and the agreement row to that
 * tag, and keeps the get-code button enabled only while the trimmed input has 11 characters and
 * isAgree is true. The text watcher and the agreement checkbox both feed that same check. A click
 * validates the number, then either hands it to PhonePresenter (onCode or onPhone, chosen by the
 * tag) or opens the verification-code screen directly, and a RESULT_OK coming back closes this
 * screen.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.widget.ColorClickableSpan;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;

import account.presenter.PhonePresenter;

import app.view.callback.IPhoneView;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The annotated fields are filled by PhoneView_ViewBinding and nulled by its unbind, so they are
 * only usable while that binding is active.
 */
@SuppressLint("NonConstantResourceId")
public class PhoneView extends BaseIovView<PhonePresenter> implements IPhoneView {
    @BindView(R2.id.tv_title)
    TextView mTitle;
    @BindView(R2.id.et_phone_number)
    EditText mEtPhone;
    @BindView(R2.id.ic_login_clear_phone)
    ImageView mIvPhoneClear;
    @BindView(R2.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R2.id.btn_get_verification_code)
    IovButton mBtnGetVerCode;
    private boolean isAgree; //是否同意隐私协议
    /**
     * Route tag from the "from" extra, which may be null; comparisons below therefore use
     * TextUtils.equals or check emptiness first. It selects the screen texts and the click branch,
     * and is passed on to the verification screen.
     */
    private String mPageFrom;
    @BindView(R2.id.tv_phone_view_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_phone_view_tips)
    TextView mTvTips;
    @BindView(R2.id.view_agree_privacy_agreement)
    View mViewPrivacy;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_phone;
    }

    @Override
    public void onComplete() {
        mPageFrom = getmIntent().getStringExtra("from");
        String phone = getmIntent().getStringExtra("account_phone_key");
        // A prefilled number is set before the watcher below is added, so its clear icon and button
        // state are applied once the watcher is in place.
        if (!TextUtils.isEmpty(phone)) {
            mEtPhone.setText(phone);
        }

        // initPageView runs before any button check because the car-binding route sets isAgree to
        // true there. The button then starts disabled and is re-enabled only through
        // checkLoginBtnState.
        initPageView();
        initPrivacyPolicyView();
        mBtnGetVerCode.setEnabled(false);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed from the field's whole trimmed text on every change, so input made
                // only of spaces counts as empty and keeps the clear icon invisible.
                mIvPhoneClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
                checkLoginBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!TextUtils.isEmpty(phone)) {
            mIvPhoneClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
            checkLoginBtnState();
        }

    }

    /**
     * Example: " 13912345678 " trims to 11 characters and enables the button once agreed, while 10
     * or 12 characters keep it disabled. Only length is tested here, not whether the characters
     * are digits.
     */
    private void checkLoginBtnState() {
        boolean isPhoneNumber = !TextUtils.isEmpty(mEtPhone.getText().toString().trim())
                && (mEtPhone.getText().toString().trim().length() == 11);
        mBtnGetVerCode.setEnabled(isPhoneNumber && isAgree);
    }

    private void initPageView() {
        // Without a tag, the texts and visibility stay as inflated and isAgree stays false until
        // the box is ticked.
        if (TextUtils.isEmpty(mPageFrom)) {
            return;
        }
        // The car-binding route hides the agreement row and treats agreement as already given, so
        // only the 11-character rule gates the button.
        if (mPageFrom.equals("/car/car_bind_car")) {
            mTitle.setText("");
            mTvTitle.setText("购车预留手机号");
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText("手机号为您购车时预留在经销处的手机号，若已更换或者忘记您可以先联系经销商确认");
            mViewPrivacy.setVisibility(View.GONE);
            mEtPhone.setHint("请输入购车时预留手机号");
            isAgree = true;
        } else {
            mTvTitle.setText("请输入手机号");
            mEtPhone.setHint("请输入手机号");
            mTvTips.setVisibility(View.GONE);
            mViewPrivacy.setVisibility(View.VISIBLE);
            // Other non-empty tags also get the generic texts but leave the top title as the
            // layout set it.
            if (mPageFrom.equals("phone_login")){
                mTitle.setText("短信登录");
            }
            if (mPageFrom.equals("forget_password")){
                mTitle.setText("忘记密码");
            }
        }
    }

    @Override
    public Class<PhonePresenter> onCreatePresenter() {
        return PhonePresenter.class;
    }

    @OnClick(R2.id.ic_login_clear_phone)
    public void onClickClearPhone() {
        mEtPhone.setText("");
    }

    @OnClick(R2.id.btn_get_verification_code)
    public void onClickGetCode() {
        //获取验证码
        String phone = mEtPhone.getText().toString().trim();
        // The button state only checks length, so the pattern check still runs here and stops with
        // a toast before any request or navigation.
        if (!PatternMatchingUtils.isWeakTelephone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // The forget-password and new-phone routes go through the presenter behind a loading view;
        // every other tag, including none, opens the verification screen at once.
        if (TextUtils.equals("forget_password", mPageFrom)) {
            showLoadingView();
            mPresenter.onCode(phone);
        } else if (TextUtils.equals("set_new_phone", mPageFrom)) {
            showLoadingView();
            mPresenter.onPhone(phone);
        } else {
            goToVerCode(phone);
        }
    }

    /**
     * Hides the loading view first, covering the presenter branches that showed one. The number
     * and route tag travel as extras, and request code 1 brings the result back to
     * onActivityResult.
     */
    @Override
    public void goToVerCode(String phone) {
        hideLoadingView();
        ARouter.getInstance().build("/account/path_ver_code")
                .withString("from", mPageFrom)
                .withString("account_phone_key", phone)
                .navigation(getActivity(),1);
    }

    /**
     * Any RESULT_OK closes this screen, whatever the request code, so success on the verification
     * screen also ends this phone step.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            finish();
        }
    }

    /**
     * Stores the box state and re-evaluates the button, so unticking disables it even when the
     * number is valid.
     */
    @OnCheckedChanged(R2.id.iv_login_agree_privacy_agreement)
    public void onChecked(boolean isChecked) {
        isAgree = isChecked;
        checkLoginBtnState();
    }

    /**
     * Builds the prefix followed by two bracketed link texts, each fully covered by its own
     * clickable span. EXCLUSIVE_EXCLUSIVE keeps a span from growing over text appended after it.
     */
    private void initPrivacyPolicyView() {
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");

        SpannableString ssUserAgreement = new SpannableString("《注册协议》");
        ssUserAgreement.setSpan(new ColorClickableSpan(
                        getActivity().getResources().getColor(R.color.app_com_blue),
                        v -> openUserAgreement(v)),
                0, ssUserAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(ssUserAgreement);

        SpannableString ssPrivacyPolicy = new SpannableString("《隐私政策》");
        ssPrivacyPolicy.setSpan(new ColorClickableSpan(
                        getActivity().getResources().getColor(R.color.app_com_blue),
                        v -> openPrivacyPolicy(v)),
                0, ssPrivacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(ssPrivacyPolicy);

        // A TextView passes taps to clickable spans only when a link-handling movement method is
        // installed, so without this the links would not respond.
        tvPrivacyPolicy.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
        tvPrivacyPolicy.setText(builder);
    }

    /**
     * Static, and ignores the tapped view; opens the shared web-view route with the close option
     * turned off.
     */
    private static void openUserAgreement(View v) {
        //注册协议 ConfigType==2
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=2&showType=2")
                .withBoolean("show_close_url", false)
                .navigation();
    }

    /**
     * Same as openUserAgreement except for the configType query value.
     */
    private static void openPrivacyPolicy(View v) {
        //隐私政策 ConfigType == 1
        ARouter.getInstance().build("/common/com_path_web_view")
                .withString("url", ApiConst.getH5Url2() + "/pages/agreement/protocol?configType=1&showType=2")
                .withBoolean("show_close_url", false)
                .navigation();
    }

    /**
     * Shows a one-button error dialog whose button only dismisses it; nothing else on the screen
     * changes.
     */
    @Override
    public void showPhoneCarError() {
        WitDialogUtils.showTipDialog(getActivity(), R.drawable.ic_icon_com_dialog_error,
                "当前手机号未查询到任何车辆", "", "确定", (di, which) -> di.dismiss());
    }
}
