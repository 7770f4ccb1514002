/*
 * Fills AccountInfoView's view fields from an inflated layout, and wires head-image and birthday
 * taps to onClickHeadImg and modityBir through debouncing listeners. The constructor must run
 * before those fields are read. unbind nulls the fields, detaches both listeners and clears the
 * target, after which a second unbind throws.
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

import com.tencent.cloud.uikit.widget.imageview.CircleImageView;
import com.zaldevik.wit.iov.account.R;

public class AccountInfoView_ViewBinding implements Unbinder {
    public AccountInfoView target;

    /**
     * Kept so unbind can detach the listener from the same head-image view.
     */
    public View viewCivPersonalHeadImg;

    public View viewTvAccountBirthday;

    @UiThread
    public AccountInfoView_ViewBinding(final AccountInfoView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.civ_personal_head_img, "field 'mCivHeadView' and method 'onClickHeadImg'");
        target.mCivHeadView = Utils.castView(view, R.id.civ_personal_head_img, "field 'mCivHeadView'", CircleImageView.class);
        viewCivPersonalHeadImg = view;
        // DebouncingOnClickListener drops rapid repeat taps before doClick reaches the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHeadImg();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_birthday, "field 'mTvBirthdayText' and method 'modityBir'");
        target.mTvBirthdayText = Utils.castView(view, R.id.tv_account_birthday, "field 'mTvBirthdayText'", TextView.class);
        viewTvAccountBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modityBir();
            }
        });
        // The edit fields have no click handler, so they are only looked up and cast.
        target.mEtNickName = Utils.findRequiredViewAsType(source, R.id.et_account_info_name, "field 'mEtNickName'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_account_info_email, "field 'mEtEmail'", EditText.class);
        target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_account_info_sign, "field 'mEtSign'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountInfoView target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mCivHeadView = null;
        target.mTvBirthdayText = null;
        target.mEtNickName = null;
        target.mEtEmail = null;
        target.mEtSign = null;

        // Detaching the listeners stops the views from calling into a target that has been
        // unbound.
        viewCivPersonalHeadImg.setOnClickListener(null);
        viewCivPersonalHeadImg = null;
        viewTvAccountBirthday.setOnClickListener(null);
        viewTvAccountBirthday = null;

        this.target = null;
    }
}
