/*
 * Connects a PhoneView to its inflated layout. The constructor fills the view's annotated fields
 * by id and wires the clear icon and get-code button to click handlers and the agreement box to
 * onChecked. unbind undoes all of this exactly once, and views that carry a handler are also kept
 * here so their listeners can be removed.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.CompoundButton;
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

public class PhoneView_ViewBinding implements Unbinder {
  public PhoneView target;

  public View viewClearPhone;

  public View viewGetVerCode;

  public View viewAgreePrivacy;

  /**
   * Must run on the main thread. A missing id or a view of the wrong type throws
   * IllegalStateException naming the field, so layout mismatches surface at bind time; the
   * agreement view must also be a CompoundButton for the cast below.
   */
  @UiThread
  public PhoneView_ViewBinding(final PhoneView target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_view_title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_view_tips, "field 'mTvTips'", TextView.class);
    target.mViewPrivacy = Utils.findRequiredView(source, R.id.view_agree_privacy_agreement, "field 'mViewPrivacy'");
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ic_login_clear_phone, "field 'mIvPhoneClear' and method 'onClickClearPhone'");
    target.mIvPhoneClear = Utils.castView(view, R.id.ic_login_clear_phone, "field 'mIvPhoneClear'", ImageView.class);
    viewClearPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'mBtnGetVerCode' and method 'onClickGetCode'");
    target.mBtnGetVerCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'mBtnGetVerCode'", IovButton.class);
    viewGetVerCode = view;
    // Debounced, so a fast double tap arriving before the main looper's next pass calls
    // onClickGetCode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    // The agreement box is bound for its handler only, and onChecked keeps the button state in
    // step with it.
    view = Utils.findRequiredView(source, R.id.iv_login_agree_privacy_agreement, "method 'onChecked'");
    viewAgreePrivacy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p1);
      }
    });
  }

  /**
   * Nulling this.target first makes a repeat call throw. The target's fields are cleared next,
   * then each of the three listeners is removed so the views stop calling into the released
   * screen.
   */
  @Override
  @CallSuper
  public void unbind() {
    PhoneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTitle = null;
    target.mTvTips = null;
    target.mViewPrivacy = null;
    target.mEtPhone = null;
    target.mIvPhoneClear = null;
    target.mBtnGetVerCode = null;
    target.tvPrivacyPolicy = null;

    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewGetVerCode.setOnClickListener(null);
    viewGetVerCode = null;
    ((CompoundButton) viewAgreePrivacy).setOnCheckedChangeListener(null);
    viewAgreePrivacy = null;
  }
}
