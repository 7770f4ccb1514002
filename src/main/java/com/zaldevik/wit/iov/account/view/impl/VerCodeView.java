/*
 * SMS verification-code page shared by several flows. The intent's "from" value picks both the
 * presenter, which sends and checks codes, and the title and tip text shown. On setup the page
 * reads the phone number, fills the text, and requests a first code at once. The submit button
 * stays disabled until exactly six characters are typed. The presenter reports back through
 * onCountDown, which locks the resend link while seconds remain, and through setError, which turns
 * the input red until the next edit.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.view.callback.CountDownView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ColorTextUtil;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.uikit.link.NoBackgroundLinkTouchMovementMethod;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.widget.ColorSpannableString;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.widget.WitInputCodeEditText;
import com.zaldevik.wit.iov.base.base.IVerCodePresenter;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.car.CarAuthRequest;

import java.util.ArrayList;
import java.util.List;

import account.presenter.VerCodePresenter;
import account.verify.BindPhonePresenter;
import account.verify.CancelAuthPresenter;
import account.verify.CarAuthPresenter;
import account.verify.ForgetPasswordPresenter;
import account.verify.PhoneBindCheckPresenter;
import account.verify.PhoneLoginPresenter;

public class VerCodeView extends BaseIovView<IVerCodePresenter> implements CountDownView {
    /**
     * Resend link; onCountDown also uses it to show the remaining seconds and locks it while they
     * run.
     */
    @BindView(R.id.tv_captcha_countdown)
    TextView mTvCountDown;
    /**
     * Enabled only while the trimmed input is exactly six characters long.
     */
    @BindView(R.id.btn_check_verification_code)
    IovButton mBtnCheckVerCode;
    @BindView(R.id.et_ver_captcha)
    WitInputCodeEditText mInputCodeView;
    @BindView(R.id.tv_ver_code_tips_info)
    TextView mTvTipsInfo;
    @BindView(R.id.ver_code_title)
    TextView mTvTitle;

    /**
     * The "from" extra. getPresenter sets it, and onComplete reads it again if it is still empty;
     * it selects both the presenter and the page text.
     */
    private String mPageForm;
    /**
     * The "account_phone_key" extra, sent with every code request and every code check.
     */
    private String mPhoneInfo;

    /**
     * Returns null; getPresenter builds the presenter instance itself from the intent.
     */
    @Override
    public Class<IVerCodePresenter> onCreatePresenter() {
        return null;
    }

    @Override
    public IVerCodePresenter getPresenter() {
        // Stored as a side effect so onComplete and initPageInfo can reuse the same flow key.
        mPageForm = getmIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(mPageForm)) {
            switch (mPageForm) {
                case "car_authorization":
                    // A missing extra yields a null request, which is handed on as is.
                    CarAuthRequest carAuthRequest = (CarAuthRequest) getmIntent().getSerializableExtra("car_authorization_info");
                    return new CarAuthPresenter(carAuthRequest);
                case "forget_password":
                    return new ForgetPasswordPresenter();
                case "set_new_phone":
                    return new BindPhonePresenter();
                case "change_phone":
                    return new VerCodePresenter();
                case "cancel_authorization":
                    return new CancelAuthPresenter();
                case "/car/car_bind_car":
                    return new PhoneBindCheckPresenter();
                case "vx_phone_login":
                    // Same presenter class as the phone_login cases, but built with the argument
                    // 1.
                    return new PhoneLoginPresenter(1);
                case "phone_login":
                case "error_login":
                    return new PhoneLoginPresenter();
            }
        }
        // Fallback for a null, empty or unrecognised "from" value, so a presenter is always
        // returned.
        return new PhoneLoginPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_ver_code;
    }

    @Override
    public void onComplete() {
        mPhoneInfo = getmIntent().getStringExtra("account_phone_key");
        // With no number there is nothing to send a code to, and initPageInfo would dereference
        // it, so the page closes before any setup.
        if (TextUtils.isEmpty(mPhoneInfo)) {
            showToast("手机号获取失败，请重试！");
            finish();
            return;
        }

        if (TextUtils.isEmpty(mPageForm)) {
            mPageForm = getmIntent().getStringExtra("from");
        }
        // Must run after mPhoneInfo is set, because the tip text is built from it.
        initPageInfo();
        mBtnCheckVerCode.setEnabled(false);
        // Requests the first code as soon as the page opens, through the same method the resend
        // link calls.
        onClickGetCode();
        mInputCodeView.requestFocus();
        mInputCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than the callback arguments, so pasted or
                // deleted text is judged the same way.
                String trim = mInputCodeView.getText().toString().trim();
                mBtnCheckVerCode.setEnabled(!TextUtils.isEmpty(trim) && trim.length() == 6);
                // Clears the red colour left by setError as soon as the user edits the code.
                mInputCodeView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Fills the title and tip text for the page the code is requested from and highlights its key parts.
    private void initPageInfo() {
        String phoneInfo;
        // For example, "13812345678" becomes "138****5678"; shorter numbers are shown unmasked.
        if (mPhoneInfo.length() >= 11) {
            phoneInfo = changPhoneNumber(mPhoneInfo);
        } else {
            phoneInfo = mPhoneInfo;
        }
        String tipsInfo = ResourcesUtils.getString(R.string.ver_code_com_tips, phoneInfo);
        String title = ResourcesUtils.getString(R.string.ver_code_com_title);
        List<String> highLightTexts = new ArrayList<String>();
        // The unmasked number is always highlighted, and the masked form too when it differs.
        highLightTexts.add(mPhoneInfo);
        if (!phoneInfo.equals(mPhoneInfo)) {
            highLightTexts.add(phoneInfo);
        }
        if (!TextUtils.isEmpty(mPageForm)) {
            switch (mPageForm) {
                case "car_authorization":
                    String vin = getmIntent().getStringExtra("car_vin");
                    String plateNo = getmIntent().getStringExtra("car_plate_no");
                    vin = StringUtils.hideHalfInfo(vin);
                    if (!TextUtils.isEmpty(plateNo)) {
                        // When a plate number is given it replaces the half-hidden VIN, so the tip
                        // names the car by its plate.
                        vin = WitComUtils.showPointPlate(plateNo);
                    }
                    tipsInfo = ResourcesUtils.getString(R.string.ver_code_error_car_authorization, vin, StringUtils.hidePhone(mPhoneInfo));
                    highLightTexts.add(StringUtils.hidePhone(mPhoneInfo));
                    highLightTexts.add(vin);
                    title = "授权短信验证码";
                    break;
                case "error_login":
                    // The login-error and phone-login pages show the full, unmasked number.
                    tipsInfo = ResourcesUtils.getString(R.string.ver_code_error_login_tips, mPhoneInfo);
                    title = ResourcesUtils.getString(R.string.ver_code_error_login_title);
                    break;
                case "phone_login":
                case "vx_phone_login":
                    tipsInfo = ResourcesUtils.getString(R.string.ver_code_com_tips, mPhoneInfo);
                    title = ResourcesUtils.getString(R.string.ver_code_com_title);
                    break;
                case "cancel_authorization":
                    CarAuthEntity carAuthEntity = (CarAuthEntity) getmIntent().getSerializableExtra("cancel_auth_user");
                    // Stays empty when no entity was passed, so the tip is formatted with a blank
                    // user.
                    String userInfo = "";
                    if (carAuthEntity != null) {
                        String userPhone = carAuthEntity.getPhone();
                        String userName = carAuthEntity.getUserName();
                        userInfo = userName + " " + userPhone;
                    }
                    tipsInfo = ResourcesUtils.getString(R.string.ver_code_car_cancel_authorization, userInfo, StringUtils.hidePhone(mPhoneInfo));
                    highLightTexts.add(StringUtils.hidePhone(mPhoneInfo));
                    title = "取消授权短信验证码";
                    break;
            }
        }
        mTvTipsInfo.setText(tipsInfo);
        mTvTitle.setText(title);
        // Applied after setText, because the highlighting works on the text already in the view.
        ColorTextUtil.setColorText(mTvTipsInfo, highLightTexts, ResourcesUtils.getColor(R.color.app_com_blue));
    }

    // Masks digits 4 to 7 of an 11-digit phone number; shorter input gives an empty string.
    public static String changPhoneNumber(String phoneNumber) {
        StringBuffer newPhone = new StringBuffer();
        if (phoneNumber.length() > 10) {
            String subPhone1 = phoneNumber.substring(0, 3);
            String subPhone2 = phoneNumber.substring(3, 7);
            String subPhone3 = phoneNumber.substring(7, 11);
            newPhone.append(subPhone1);
            String star = subPhone2.replace(subPhone2, "****");
            newPhone.append(star);
            newPhone.append(subPhone3);

            return newPhone.toString();
        }
        return "";
    }

    @Override
    public void setError() {
        // Only the colour changes; the watcher resets it on the next edit.
        mInputCodeView.setTextColor(ResourcesUtils.getColor(R.color.app_car_line_red));
    }


    @OnClick(R.id.btn_check_verification_code)
    public void onClickCheckCode() {
        String inputCode = mInputCodeView.getText().toString().trim();
        // The loading view is shown before the check, and the presenter's response is expected to
        // clear it.
        showLoadingView();
        mPresenter.checkVerCode(mPhoneInfo, inputCode);
    }

    @OnClick(R.id.tv_captcha_countdown)
    public void onClickGetCode() {
        // Used for both the first request from onComplete and later taps on the resend link.
        mPresenter.getVerCode(mPhoneInfo);
    }

    @Override
    public void onCountDown(Integer seconds) {
        // For example, 45 shows a blue "45" followed by the countdown suffix string, with the link
        // disabled. At zero or below, the plain resend text returns and the link is clickable
        // again.
        if (seconds > 0) {
            mTvCountDown.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_999));
            mTvCountDown.setClickable(false);
            mTvCountDown.setEnabled(false);
            mTvCountDown.setMovementMethod(NoBackgroundLinkTouchMovementMethod.getInstance());
            mTvCountDown.setText(new SpannableStringBuilder(
                    new ColorSpannableString("" + seconds, ResourcesUtils.getColor(R.color.app_com_blue)))
                    .append(ResourcesUtils.getString(R.string.get_telephone_captcha_time)));
        } else {
            mTvCountDown.setText(R.string.get_telephone_captcha);
            mTvCountDown.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
            mTvCountDown.setClickable(true);
            mTvCountDown.setEnabled(true);
        }
    }


}
