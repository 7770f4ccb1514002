/*
 * Edits the stored user profile: head image, birthday, nickname, email and signature, all
 * prefilled from AccountInfoUtils. Every keystroke, picked date or new image runs isChange, which
 * compares the form with the stored AccountInfo and recolors the toolbar save menu. Save and back
 * taps pass through SingleClickAspect via invoker closures. Save reaches doSaveInfo only when
 * something changed, and back asks before discarding edits. doSaveInfo validates the form and
 * hands an AccountRequest to AccountEditPresenter; setResultSuccess then clears the pending image
 * and reloads the fields.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.constant.PermissionConst;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountRequest;

import tracker.PageTracker;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.util.Date;
import java.util.List;

import account.presenter.AccountEditPresenter;
import app.view.callback.ResultSuccessView;

import org.aspectj.lang.JoinPoint;

/**
 * The view is its own TextWatcher for all three edit fields, so any edit re-evaluates whether the
 * form differs from stored info.
 */
@SuppressLint("NonConstantResourceId")
public class AccountInfoView extends BaseIovView<AccountEditPresenter> implements ResultSuccessView, TextWatcher {
    // 标题栏点击切点的静态信息
    private static JoinPoint.StaticPart saveClickStaticPart;
    private static JoinPoint.StaticPart backClickStaticPart;

    @BindView(R2.id.civ_personal_head_img)
    CircleImageView mCivHeadView;
    /**
     * Not bound by ButterKnife; initTitle assigns it, so checkChangeData must not run before
     * initTitle.
     */
    IovToolbar mIovToolbar;
    @BindView(R2.id.tv_account_birthday)
    TextView mTvBirthdayText;
    @BindView(R2.id.et_account_info_name)
    EditText mEtNickName;
    @BindView(R2.id.et_account_info_email)
    EditText mEtEmail;
    @BindView(R2.id.et_account_info_sign)
    EditText mEtSign;
    /**
     * Birthday in epoch milliseconds; it stays 0 while none is stored or picked, which matches a
     * stored 0 in isChange.
     */
    private long mBirthdayInfo;
    /**
     * Local path of a newly chosen head image; while non-empty, isChange reports a change whatever
     * the other fields hold.
     */
    private String newHeadImgPath;
    /**
     * Created on the first birthday tap and reused afterwards.
     */
    private DatePickerHelper mDatePickerHelper;
    PicSelectorHelper mSelectorHelper;

    static {
        // Fills both toolbar join point statics before any click can use them.
        initJoinPointStaticParts();
    }

    /**
     * Builds one method-execution signature per toolbar handler, back and save; the trailing
     * numbers are passed as given.
     */
    private static void initJoinPointStaticParts() {
        Factory factory = new Factory("AccountInfoView.java", AccountInfoView.class);
        saveClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initTitle$1", "com.zaldevik.wit.iov.account.view.impl.AccountInfoView",
                        "android.view.View", "v", "", "void"), 140);
        backClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initTitle$0", "com.zaldevik.wit.iov.account.view.impl.AccountInfoView",
                        "android.view.View", "v", "", "void"), 137);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_account_info;
    }

    @Override
    public Class<AccountEditPresenter> onCreatePresenter() {
        return AccountEditPresenter.class;
    }

    @Override
    public void onComplete() {
        // Records the page view under a fixed page title.
        PageTracker.trackPage("\u4e2a\u4eba\u8d44\u6599");
        initTitle();
        initData();
        // Listeners are attached only after initData, so prefilling the fields does not run
        // checkChangeData.
        mEtNickName.addTextChangedListener(this);
        mEtEmail.addTextChangedListener(this);
        mEtSign.addTextChangedListener(this);
        // Caps the signature at 50 characters for later input; text already set is not
        // re-filtered.
        mEtSign.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    }

    private void initTitle() {
        // Keeps the returned toolbar so checkChangeData can recolor its menu later.
        mIovToolbar = SystemUiUtils.showActionBar(getActivity(), "\u4e2a\u4eba\u8d44\u6599");
        mIovToolbar.setHomeAsUpListener(this::onBackClicked);
        mIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // The save menu starts in the hint color and turns blue only once checkChangeData finds an
        // edit.
        mIovToolbar.setMenu("\u4fdd\u5b58", this::onSaveClicked);
        mIovToolbar.setMenuTextColor(R.color.app_text_hint_999);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every keystroke in any of the three fields re-runs the change check.
        checkChangeData();
    }

    private void checkChangeData() {
        // Changes only the menu color; handleSaveClick checks isChange again on its own before
        // saving.
        mIovToolbar.setMenuTextColor(isChange() ? R.color.app_com_blue : R.color.app_text_hint_999);
    }

    /**
     * Does nothing if no account info is stored. A stored birthday of 0 means none: the text is
     * cleared and mBirthdayInfo keeps its current value. Null or empty strings are shown as empty.
     */
    private void initData() {
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        if (null != accountInfo) {
            IovImageUtils.bindImageView(getActivity(), mCivHeadView,
                    accountInfo.getHeadUrl(), R.drawable.ic_icon_com_default_head_img, R.drawable.ic_icon_com_default_head_img);
            if (accountInfo.getBirthday() == 0L) {
                mTvBirthdayText.setText("");
            } else {
                mBirthdayInfo = accountInfo.getBirthday();
                mTvBirthdayText.setText(DateTimeUtils.getDateTime(accountInfo.getBirthday(), "yyyy-MM-dd"));
            }
            mEtNickName.setText(TextUtils.isEmpty(accountInfo.getNickname()) ? "" : accountInfo.getNickname());
            mEtEmail.setText(TextUtils.isEmpty(accountInfo.getEmail()) ? "" : accountInfo.getEmail());
            mEtSign.setText(TextUtils.isEmpty(accountInfo.getSignature()) ? "" : accountInfo.getSignature());
        }
    }

    @OnClick({R2.id.civ_personal_head_img})
    public void onClickHeadImg() {
        // Created once with the picture type and reused on later head taps.
        if (mSelectorHelper == null) {
            mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
        }
        showSelectorDialog();
    }

    @OnClick({R2.id.tv_account_birthday})
    public void modityBir() {
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        mDatePickerHelper.showSpecificDatePickerView(getActivity(), "", new DatePickerHelper.OnDatePickedListener() {


            @Override
            public void onDatePicked(Date date) {
                // A date later than the current time is rejected with a toast, leaving the stored
                // millis and the label as they were.
                if (TimeUtils.date2Millis(date) > System.currentTimeMillis()) {
                    StateToast.show(getActivity(), "\u751f\u65e5\u4e0d\u5f97\u5728\u5f53\u524d\u65f6\u95f4\u4e4b\u540e\uff01");
                    return;
                }
                // Stored before checkChangeData runs, so the comparison sees the newly picked
                // birthday.
                mBirthdayInfo = TimeUtils.date2Millis(date);

                String birthday = DateTimeUtils.getDateTime(date, "yyyy-MM-dd");
                mTvBirthdayText.setText(birthday);
                checkChangeData();
            }
        });
    }

    /**
     * The trimmed nickname must be non-empty. The email may be empty, but if given it must pass
     * isEmail. The signature has no check beyond the 50-character input filter. A failed check
     * shows a toast and sends nothing.
     */
    private void doSaveInfo() {
        //昵称
        String nickName = mEtNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("\u6635\u79f0\u957f\u5ea61-10\u4e2a\u5b57");
            return;
        }
        //邮箱
        String email = mEtEmail.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !PatternMatchingUtils.isEmail(email)) {
            showToast("\u90ae\u7bb1\u586b\u5199\u4e0d\u6b63\u786e\uff0c\u8bf7\u91cd\u65b0\u586b\u5199");
            return;
        }
        //个性签名
        String sign = mEtSign.getText().toString().trim();

        AccountRequest request = new AccountRequest();
        request.setNickname(nickName);
        request.setBirthday(mBirthdayInfo);
        request.setEmail(email);
        request.setSignature(sign);
        // The loading view is shown before the request is built and sent.
        showLoadingView();
        // Sends the newly picked local path if there is one, otherwise the stored head URL
        // unchanged.
        if (!TextUtils.isEmpty(newHeadImgPath)) {
            request.setHeadUrl(newHeadImgPath);
        } else {
            request.setHeadUrl(AccountInfoUtils.getAccountInfo().getHeadUrl());
        }
        mPresenter.onAccountRequest(request);
    }

    private void showSelectorDialog() {
        PicSelectorHelper.OnPicSelectedListener onPicSelectedListener = new PicSelectorHelper.OnPicSelectedListener() {

            @Override
            public void onSelected(List<String> paths) {
                // A null or empty result is ignored. Only the first path is used: it is shown at
                // once from the local file and kept as the pending head image.
                if (paths != null && !paths.isEmpty()) {
                    com.bumptech.glide.Glide.with(getActivity()).load(new File(paths.get(0))).into(mCivHeadView);
                    newHeadImgPath = paths.get(0);
                    checkChangeData();
                }
            }

            @Override
            public void onError() {

            }

            @Override
            public void requestPermission(boolean isPermissionPermanentDenied) {
                // The selector's permission request is routed to the camera and storage handling
                // below.
                requestCameraAndStoragePermissions(isPermissionPermanentDenied);
            }
        };

        mSelectorHelper.selectUserIcon(getActivity(), onPicSelectedListener);
    }

    private void requestCameraAndStoragePermissions(boolean isPermissionPermanentDenied) {
        // When permission is not permanently denied, the album opens directly and no rationale is
        // shown.
        if (!isPermissionPermanentDenied) {
            mSelectorHelper.onUserIconOpenAlbum(getActivity());
            return;
        }
        // Built only for the AlertDialog branch, where the confirm button passes it to
        // requestPermissions.
        String requirePermissions = ResourcesUtils.getString(R.string.permission_rationale,
                ResourcesUtils.getString(R.string.app_name));
        // Brand index 1 uses PermissionUtils' denied dialog plus a direct camera request; any
        // other index shows this rationale dialog first. Both paths use request code 101.
        if (1 != AppConfigUtils.getInstance().getDefaultBrandIndex()) {
            new AlertDialog
                    .Builder(getActivity(), R.style.dialog_permission_style)
                    .setTitle("\u6743\u9650\u7533\u8bf7\u63d0\u793a")
                    .setMessage("\u4e3a\u62cd\u7167\u5e76\u4e0a\u4f20\u5934\u50cf\uff0cAPP\u9700\u7533\u8bf7\u76f8\u673a\u6743\u9650\uff0c\u70b9\u51fb\u786e\u5b9a\u8fdb\u884c\u6388\u6743\uff0c\u5982\u60a8\u62d2\u7edd\u6388\u6743\uff0c\u5219\u76f8\u5173\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\u3002")
                    .setPositiveButton("\u786e\u5b9a", (dialog, which) -> onCameraRationaleConfirmed(requirePermissions, dialog, which))
                    .setNegativeButton("\u53d6\u6d88", AccountInfoView::onCameraRationaleCancelled)
                    .create()
                    .show();
        } else {
            PermissionUtils.getInstance()
                    .showPermissionDeniedDialog(getActivity(),
                            "\u4e3a\u62cd\u7167\u5e76\u4e0a\u4f20\u5934\u50cf\uff0cAPP\u9700\u7533\u8bf7\u76f8\u673a\u6743\u9650\uff0c\u70b9\u51fb\u786e\u5b9a\u8fdb\u884c\u6388\u6743\uff0c\u5982\u60a8\u62d2\u7edd\u6388\u6743\uff0c\u5219\u76f8\u5173\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\u3002");
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
        }
    }

    /**
     * Cancelling only dismisses the dialog; no permission is requested.
     */
    private static void onCameraRationaleCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Request code 101 matches the check in onPermissionsGranted, which then starts photo capture.
     */
    private void onCameraRationaleConfirmed(String requirePermissions, DialogInterface dialog, int which) {
        PermissionUtils.getInstance().requestPermissions(getActivity(), 101,
                requirePermissions, PermissionConst.PERMISSION_CAMERA);
    }

    @Override
    public void setResultSuccess() {
        // Clears the pending image so isChange stops counting it. initData then rewrites the
        // watched fields, and their onTextChanged callbacks recolor the menu against the freshly
        // saved info.
        newHeadImgPath = "";
        initData();
        isChange();
    }

    /**
     * Checks run in order: pending image, missing account info (no change), nickname, email,
     * birthday, signature. Form text is trimmed before comparison, and stored null is treated as
     * empty, so stored "Ann" against a field holding "Ann " counts as unchanged. Birthdays are
     * compared as raw milliseconds.
     */
    private boolean isChange() {
        if (!TextUtils.isEmpty(newHeadImgPath))
            return true;
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        if (null == accountInfo)
            return false;
        String nickName = mEtNickName.getText().toString().trim();
        if (!TextUtils.equals(nickName, TextUtils.isEmpty(accountInfo.getNickname()) ? "" : accountInfo.getNickname())) {
            return true;
        }
        //邮箱
        String email = mEtEmail.getText().toString().trim();
        if (!TextUtils.equals(email, TextUtils.isEmpty(accountInfo.getEmail()) ? "" : accountInfo.getEmail())) {
            return true;
        }
        if (mBirthdayInfo != accountInfo.getBirthday()) {
            return true;
        }
        //个性签名
        String sign = mEtSign.getText().toString().trim();
        if (!TextUtils.equals(sign, TextUtils.isEmpty(accountInfo.getSignature()) ? "" : accountInfo.getSignature())) {
            return true;
        }

        return false;
    }

    /**
     * With unsaved edits, shows a tip dialog whose confirm button finishes the page; otherwise the
     * page finishes at once.
     */
    public void checkContent() {
        if (isChange()) {
            WitDialogUtils.showTipDialog(getActivity(),
                    "\u60a8\u7f16\u8f91\u7684\u5185\u5bb9\u5c1a\u672a\u4fdd\u5b58\uff0c\u7ee7\u7eed\u8fd4\u56de\u5c06\u4e0d\u4fdd\u5b58\u5df2\u7f16\u8f91\u5185\u5bb9\uff0c\u786e\u8ba4\u8fd4\u56de\u5417\uff1f",
                    "\u786e\u8ba4\u8fd4\u56de", this::confirmLeave);
        } else {
            finish();
        }
    }

    private void confirmLeave(DialogInterface dialogInterface, int i) {
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("onPermissionsGranted: requestCode = [" + requestCode + "], perms = [" + perms + "]");
        // The denied dialog is hidden whatever the request code; only code 101 goes on to take a
        // photo.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            mSelectorHelper.onUserIconTakePhoto(getActivity());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // Only code 101 shows the toast asking the user to allow camera access in settings.
        if (requestCode == 101) {
            showToast("\u8bf7\u5230\u8bbe\u7f6e\u4e2d\u5fc3\u540c\u610f\u76f8\u673a\u6743\u9650");
        }
    }

    private void onBackClicked(View v) {
        try {
            // State holds this view, the toolbar view and a join point built from
            // backClickStaticPart, in that order.
            Object[] state = {this, v, Factory.makeJP(backClickStaticPart, this, this, v)};
            // 经 SingleClickAspect 过滤重复点击后再执行 handleBackClick
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new AccountInfoBackClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Back runs the unsaved-changes check instead of closing the page directly.
     */
    public static final void handleBackClick(AccountInfoView view, View v, JoinPoint joinPoint) {
        view.checkContent();
    }

    private void onSaveClicked(View v) {
        try {
            // Same state layout as the back click, but with the save join point.
            Object[] state = {this, v, Factory.makeJP(saveClickStaticPart, this, this, v)};
            // 经 SingleClickAspect 过滤重复点击后再执行 handleSaveClick
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new AccountInfoSaveClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Save does nothing when the form matches the stored info, consistent with the grey menu
     * color.
     */
    public static final void handleSaveClick(AccountInfoView view, View v, JoinPoint joinPoint) {
        if (view.isChange()) {
            view.doSaveInfo();
        }
    }

    // 原样抛出，无需声明受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Checked exceptions pass through unchanged without a throws clause.
        throw (T) thrown;
    }
}
