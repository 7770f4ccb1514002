/*
 * Collects a name, a phone number and either a start/end time window or a long-term choice, and
 * submits them as a car authorization request for the VIN from the intent. Text edits, date picks
 * and the long-term checkbox all call checkSubmitState, which enables submit only when every input
 * has a value. On submit, checkAuthCar validates the phone, builds a CarAuthRequest and hands it
 * to the presenter. On success, setCheckResultSuccess navigates to the /account/path_ver_code
 * route with the request and vehicle ids, then closes this screen.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.bean.car.CarAuthRequest;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.presenter.impl.AuthCarInfoPresenter;
import com.zaldevik.wit.iov.car.view.CheckResultView;

import java.util.Date;

import com.alibaba.android.arouter.launcher.ARouter;

@SuppressLint("NonConstantResourceId")
public class AuthCarInfoView extends BaseIovView<AuthCarInfoPresenter>
        implements CheckResultView, TextWatcher {

    /**
     * Both values come from intent extras and are forwarded on success.
     */
    private String mVin;
    private String mPlate;

    @BindView(R2.id.btn_auth_iov_submit)
    IovButton mBtnAuthSubmit;

    @BindView(R2.id.et_auth_item_name)
    EditText mEtAuthName;

    @BindView(R2.id.et_auth_item_phone)
    EditText mEtAuthPhone;

    @BindView(R2.id.tv_auth_item_start_time)
    TextView mTvStartTime;

    @BindView(R2.id.tv_auth_item_end_time)
    TextView mTvEndTime;

    /**
     * Epoch milliseconds of the picked dates; they are sent only when the long-term option is off.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Created on the first picker tap and shared by both pickers.
     */
    private DatePickerHelper mDatePickerHelper = null;
    /**
     * Kept in a field because setCheckResultSuccess forwards the same request.
     */
    private CarAuthRequest mCarAuthRequest;

    /**
     * While true, the time fields show "-" and taps on them are ignored.
     */
    private boolean isLongTime;

    private void checkAuthCar() {
        String carAuthName = mEtAuthName.getText().toString().trim();
        String carAuthPhone = mEtAuthPhone.getText().toString().trim();
        // The phone format is checked before the self-authorization check; either failure shows a
        // toast and sends nothing.
        if (!PatternMatchingUtils.isWeakTelephone(carAuthPhone)) {
            showToast("请输入正确的电话号码");
            return;
        }
        String accountPhone = AccountInfoUtils.getAccountPhone();
        // carAuthPhone is never null here, so a null account phone never matches.
        if (TextUtils.equals(carAuthPhone, accountPhone)) {
            showToast("不能授权给自己");
            return;
        }

        mCarAuthRequest = new CarAuthRequest();
        mCarAuthRequest.setUserName(carAuthName);
        mCarAuthRequest.setPhone(carAuthPhone);
        // For long-term authorization the start and end are left unset on the request.
        if (!isLongTime) {
            mCarAuthRequest.setAuthorizedStartTime(mStartTime);
            mCarAuthRequest.setAuthorizedEndTime(mEndTime);
        }
        mCarAuthRequest.setVin(mVin);
        // The loading view is shown before the request goes out.
        showLoadingView();
        mPresenter.submitAuthInfo(mCarAuthRequest);
    }

    /**
     * Example: name and phone are filled, a start is picked, the end is empty and long-term is
     * off, so isTime is false and submit stays disabled. Ticking long-term makes isTime true.
     */
    private void checkSubmitState() {
        boolean isName = !TextUtils.isEmpty(mEtAuthName.getText().toString().trim());
        boolean isPhone = !TextUtils.isEmpty(mEtAuthPhone.getText().toString().trim());
        boolean isTime = (!TextUtils.isEmpty(mTvStartTime.getText().toString().trim())
                && !TextUtils.isEmpty(mTvEndTime.getText().toString().trim())) || isLongTime;
        mBtnAuthSubmit.setEnabled(isName && isPhone && isTime);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_auth_car_info;
    }

    @Override
    public void onComplete() {
        mVin = getmIntent().getStringExtra("car_vin");
        mPlate = getmIntent().getStringExtra("car_plate_no");
        // Starts disabled. Only the two text fields are watched, and the time fields are rechecked
        // from the picker and checkbox callbacks.
        mBtnAuthSubmit.setEnabled(false);
        mEtAuthName.addTextChangedListener(this);
        mEtAuthPhone.addTextChangedListener(this);
    }

    @Override
    public Class<AuthCarInfoPresenter> onCreatePresenter() {
        return AuthCarInfoPresenter.class;
    }

    @OnClick(R2.id.btn_auth_iov_submit)
    public void onClickSubmit() {
        checkAuthCar();
    }

    @OnClick(R2.id.tv_auth_item_start_time)
    public void onClickStarTime() {
        if (isLongTime) {
            return;
        }
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        mDatePickerHelper.showDatePickerView(getActivity(), "开始时间",
                new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        // The old end time may now fall before the new start, so its text is
                        // cleared; submit stays disabled until a new end is picked.
                        mStartTime = date.getTime();
                        String startTime = DateTimeUtils.getDateTime(date, "yyyy/MM/dd HH:mm");
                        mTvStartTime.setText(startTime);
                        mTvEndTime.setText("");
                        checkSubmitState();
                    }
                });
    }

    @OnClick(R2.id.tv_auth_item_end_time)
    public void onClickEndTime() {
        if (isLongTime) {
            return;
        }
        // The start text is read at tap time, and the callback below compares against that
        // captured value.
        String startTime = mTvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startTime)) {
            showToast("请先选择授权开始时间");
            return;
        }
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        mDatePickerHelper.showDatePickerView(getActivity(), "结束时间",
                new DatePickerHelper.OnDatePickedListener() {
                    @Override
                    public void onDatePicked(Date date) {
                        String endTime = DateTimeUtils.getDateTime(date, "yyyy/MM/dd HH:mm");
                        // If compareToTimes returns false, the pick is rejected with a toast and
                        // the end time stays as it was.
                        boolean isSuitable = DateTimeUtils.compareToTimes(startTime, endTime);
                        if (!isSuitable) {
                            StateToast.show(getActivity(), "开始时间必须早于结束时间！");
                            return;
                        }

                        mEndTime = date.getTime();
                        mTvEndTime.setText(endTime);
                        checkSubmitState();
                    }
                });
    }

    @OnCheckedChanged(R2.id.box_auth_long_time)
    public void onChecked(boolean checked) {
        isLongTime = checked;
        if (isLongTime) {
            // The "-" placeholders are non-empty, and isLongTime alone already satisfies the time
            // check.
            mTvStartTime.setText("-");
            mTvEndTime.setText("-");
        } else {
            // Unticking empties both texts, so submit stays disabled until both dates are picked
            // again; mStartTime and mEndTime keep their old values until then.
            mTvStartTime.setText(("") );
            mTvEndTime.setText(("") );
        }
        checkSubmitState();
    }

    @Override
    public void setCheckResultSuccess() {
        // mCarAuthRequest was built in checkAuthCar before the presenter call, so it is set by the
        // time this success callback runs.
        ARouter.getInstance().build("/account/path_ver_code")
                .withString("from", "car_authorization")
                .withString("account_phone_key", AccountInfoUtils.getAccountPhone())
                .withString("car_vin", mVin)
                .withString("car_plate_no", mPlate)
                .withSerializable("car_authorization_info", mCarAuthRequest)
                .navigation();
        // The form is closed after navigating.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no impl.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit to the name or phone re-evaluates the submit button.
        checkSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no impl.
    }
}
