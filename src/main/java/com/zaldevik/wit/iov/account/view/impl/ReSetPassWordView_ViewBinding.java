/*
 * Binds ReSetPassWordView's fields to views in the inflated layout and routes clicks to its
 * handlers. The constructor finds each required view by id, casts it to the field's type, assigns
 * it on the target, and wraps clicks on the three eye icons, the submit button and the forgot link
 * in DebouncingOnClickListener so rapid repeat taps are dropped. It keeps its own reference to
 * each clickable view so unbind can detach the listeners. unbind works once; a second call throws.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;

public class ReSetPassWordView_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public ReSetPassWordView target;

    /**
     * Kept apart from the target's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    public View oldPasswordVisibilityView;
    public View newPasswordVisibilityView;
    public View newPasswordAgainVisibilityView;

    public View submitButtonView;
    public View forgetView;

    @UiThread
    public ReSetPassWordView_ViewBinding(final ReSetPassWordView target, View source) {
        this.target = target;

        target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'mEtPassWord'", EditText.class);
        target.mEtPassWordNew = Utils.findRequiredViewAsType(source, R.id.et_phone_new_password, "field 'mEtPassWordNew'", EditText.class);
        target.mEtPassWordNewAgain = Utils.findRequiredViewAsType(source, R.id.et_phone_new_password_again, "field 'mEtPassWordNewAgain'", EditText.class);

        // The view is found once and used both for the field, after casting, and for the click
        // listener, since it backs a field and a handler.
        View oldPasswordBtn = Utils.findRequiredView(source, R.id.iv_old_password_visibility, "field 'mIvOldPasswordVisibility' and method 'onClickTogglePasswordVisibility'");
        target.mIvOldPasswordVisibility = Utils.castView(oldPasswordBtn, R.id.iv_old_password_visibility, "field 'mIvOldPasswordVisibility'", ImageView.class);
        oldPasswordVisibilityView = oldPasswordBtn;
        // All three eye icons call the same handler and pass the clicked view, whose id the
        // handler dispatches on.
        oldPasswordBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickTogglePasswordVisibility(p);
            }
        });

        View newPasswordBtn = Utils.findRequiredView(source, R.id.iv_new_password_visibility, "field 'mIvNewPasswordVisibility' and method 'onClickTogglePasswordVisibility'");
        target.mIvNewPasswordVisibility = Utils.castView(newPasswordBtn, R.id.iv_new_password_visibility, "field 'mIvNewPasswordVisibility'", ImageView.class);
        newPasswordVisibilityView = newPasswordBtn;
        newPasswordBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickTogglePasswordVisibility(p);
            }
        });

        View newPasswordAgainBtn = Utils.findRequiredView(source, R.id.iv_new_password_again_visibility, "field 'mIvNewPasswordAgainVisibility' and method 'onClickTogglePasswordVisibility'");
        target.mIvNewPasswordAgainVisibility = Utils.castView(newPasswordAgainBtn, R.id.iv_new_password_again_visibility, "field 'mIvNewPasswordAgainVisibility'", ImageView.class);
        newPasswordAgainVisibilityView = newPasswordAgainBtn;
        newPasswordAgainBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickTogglePasswordVisibility(p);
            }
        });

        // Submit calls onClickSubmit without the view, matching that method's no-argument
        // signature.
        View submitBtn = Utils.findRequiredView(source, R.id.btn_password_set, "field 'mBtnSubmit' and method 'onClickSubmit'");
        target.mBtnSubmit = Utils.castView(submitBtn, R.id.btn_password_set, "field 'mBtnSubmit'", IovButton.class);
        submitButtonView = submitBtn;
        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickSubmit();
            }
        });

        View forgetBtn = Utils.findRequiredView(source, R.id.tv_change_password_forget, "field 'mTvPasswordForget' and method 'onClickForget'");
        target.mTvPasswordForget = Utils.castView(forgetBtn, R.id.tv_change_password_forget, "field 'mTvPasswordForget'", TextView.class);
        forgetView = forgetBtn;
        forgetBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickForget();
            }
        });

        // The tip text has no click handler, so it is only assigned.
        target.mTvPasswordTip = Utils.findRequiredViewAsType(source, R.id.tv_password_tip, "field 'mTvPasswordTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then nulled before anything else, so a second call finds null and
        // throws.
        ReSetPassWordView boundTarget = target;
        if (boundTarget == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;
        // Nulling the fields drops the target's references to the layout's views.
        boundTarget.mEtPassWord = null;
        boundTarget.mEtPassWordNew = null;
        boundTarget.mEtPassWordNewAgain = null;
        boundTarget.mIvOldPasswordVisibility = null;
        boundTarget.mIvNewPasswordVisibility = null;
        boundTarget.mIvNewPasswordAgainVisibility = null;
        boundTarget.mBtnSubmit = null;
        boundTarget.mTvPasswordForget = null;
        boundTarget.mTvPasswordTip = null;

        // Removing listeners matters because each anonymous listener captures target.
        oldPasswordVisibilityView.setOnClickListener(null);
        oldPasswordVisibilityView = null;
        newPasswordVisibilityView.setOnClickListener(null);
        newPasswordVisibilityView = null;
        newPasswordAgainVisibilityView.setOnClickListener(null);
        newPasswordAgainVisibilityView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
    }
}
