/*
 * Binds SetPassWordView's two password fields, submit button and tip text from the inflated
 * layout, and forwards debounced submit clicks to onClickSubmit. Only the submit button gets a
 * listener, so it is the single view kept for unbind. unbind clears the target's fields and that
 * listener, and throws if called a second time.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;

public class SetPassWordView_ViewBinding implements Unbinder {
    public SetPassWordView target;

    /**
     * Kept so unbind can still remove the listener after the target's mBtnSubmit is nulled.
     */
    public View submitButtonView;

    @UiThread
    public SetPassWordView_ViewBinding(final SetPassWordView target, View source) {
        this.target = target;

        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'mEtPassWord'", EditText.class);
        target.mEtPassWordAgain = Utils.findRequiredViewAsType(source, R.id.et_phone_password_again, "field 'mEtPassWordAgain'", EditText.class);
        View submitBtn = Utils.findRequiredView(source, R.id.btn_password_set, "field 'mBtnSubmit' and method 'onClickSubmit'");
        target.mBtnSubmit = Utils.castView(submitBtn, R.id.btn_password_set, "field 'mBtnSubmit'", IovButton.class);
        submitButtonView = submitBtn;
        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickSubmit();
            }
        });
        target.tvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'tvPasswordTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPassWordView boundTarget = target;
        // target is nulled right after this check, so a second unbind throws here.
        if (boundTarget == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;
        boundTarget.mEtPassWord = null;
        boundTarget.mEtPassWordAgain = null;
        boundTarget.mBtnSubmit = null;
        boundTarget.tvPasswordTip = null;

        // The listener captures target, so it is removed along with the field references.
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
