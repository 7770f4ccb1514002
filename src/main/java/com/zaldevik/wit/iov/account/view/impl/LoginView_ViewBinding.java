/*
 * Connects a LoginView to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view by id, stores it in the target's fields, and attaches
 * listeners that forward clicks or checked-state changes to the target's handler methods. Views
 * that carry a handler are also kept in this binding's own fields so their listeners can be found
 * again. unbind reverses all of this once, and calling it a second time throws.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Holds the bound target and each view that received a listener, so unbind can detach exactly
 * those listeners; views bound only as fields on the target get no entry here.
 */
public class LoginView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null value marks the binding as already cleared.
   */
  public LoginView target;

  public View viewClearPhone;

  public View viewClearPassword;

  public View viewPasswordVisibility;

  public View viewLogin;

  public View viewDriverLogin;

  public View viewManagerLogin;

  public View viewInsiderLogin;

  public View viewRememberPassword;

  /**
   * Bound for its listener only; the target has no field for this checkbox.
   */
  public View viewAgreePrivacy;

  public View viewWxLogin;

  public View viewClose;

  public View viewLoginForPhone;

  public View viewForgetPassword;

  /**
   * Must run on the main thread with source as the inflated root. Each findRequired call throws
   * IllegalStateException naming the field or method when the id is missing, and castView throws
   * the same when the view has the wrong type, so a layout mismatch fails here rather than as a
   * later null.
   */
  @UiThread
  public LoginView_ViewBinding(final LoginView target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhone'", EditText.class);
    target.mEtPassWord = Utils.findRequiredViewAsType(source, R.id.et_phone_password, "field 'mEtPassWord'", EditText.class);
    // The same view serves as both the field and the click source, so it is fetched untyped once,
    // cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ic_login_clear_phone, "field 'mIvPhoneClear' and method 'onClickClearPhone'");
    target.mIvPhoneClear = Utils.castView(view, R.id.ic_login_clear_phone, "field 'mIvPhoneClear'", ImageView.class);
    viewClearPhone = view;
    // Clicks are debounced: a second click arriving before the main looper's next pass is dropped,
    // so a fast double tap calls the handler once. The listener captures the constructor's target
    // parameter, not this.target, so it keeps calling that object until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_login_clear_password, "field 'mIvPassWordClear' and method 'onClickClearPassword'");
    target.mIvPassWordClear = Utils.castView(view, R.id.ic_login_clear_password, "field 'mIvPassWordClear'", ImageView.class);
    viewClearPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password_visibility, "field 'mIvPasswordVisibility' and method 'onClickTogglePasswordVisibility'");
    target.mIvPasswordVisibility = Utils.castView(view, R.id.iv_login_password_visibility, "field 'mIvPasswordVisibility'", ImageView.class);
    viewPasswordVisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTogglePasswordVisibility();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClickLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", IovButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // This field, the driver and manager background views and the operate area below get no
    // listener, so unbind only nulls them on the target.
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_login_label, "field 'tvDriverLoginLabel' and method 'onClickDriverLogin'");
    target.tvDriverLoginLabel = Utils.castView(view, R.id.tv_driver_login_label, "field 'tvDriverLoginLabel'", TextView.class);
    viewDriverLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDriverLogin();
      }
    });
    target.vwDriverLoginBg = Utils.findRequiredView(source, R.id.vw_tv_driver_login_bg, "field 'vwDriverLoginBg'");
    view = Utils.findRequiredView(source, R.id.tv_manager_login_label, "field 'tvManagerLoginLabel' and method 'onClickManagerLogin'");
    target.tvManagerLoginLabel = Utils.castView(view, R.id.tv_manager_login_label, "field 'tvManagerLoginLabel'", TextView.class);
    viewManagerLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManagerLogin();
      }
    });
    target.vwManagerLoginBg = Utils.findRequiredView(source, R.id.vw_tv_manager_login_bg, "field 'vwManagerLoginBg'");
    target.loginOperateBg = Utils.findRequiredView(source, R.id.ll_login_operate, "field 'loginOperateBg'");
    view = Utils.findRequiredView(source, R.id.tv_insider_login, "field 'tvInsiderLogin' and method 'onInsiderLogin'");
    target.tvInsiderLogin = Utils.castView(view, R.id.tv_insider_login, "field 'tvInsiderLogin'", TextView.class);
    viewInsiderLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsiderLogin();
      }
    });
    // The remember-password box must be a CompoundButton for this cast. Each change passes the new
    // checked state to the target instead of a click event, and no debouncing applies.
    view = Utils.findRequiredView(source, R.id.iv_login_remember_password, "field 'cbRememberPassword' and method 'onCheckedRememberPass'");
    target.cbRememberPassword = Utils.castView(view, R.id.iv_login_remember_password, "field 'cbRememberPassword'", CheckBox.class);
    viewRememberPassword = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedRememberPass(p1);
      }
    });
    // Only the handler is bound here; the agreement box is kept in viewAgreePrivacy for unbind but
    // is never stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_login_agree_privacy_agreement, "method 'onChecked'");
    viewAgreePrivacy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChecked(p1);
      }
    });
    // This view and the next three likewise bind handlers only, so the target holds no reference
    // to them.
    view = Utils.findRequiredView(source, R.id.btn_wx_login, "method 'onClickWxLogin'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWxLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_close, "method 'onClickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_for_phone, "method 'onClickLoginForPhone'");
    viewLoginForPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginForPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClickForgetPassword'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgetPassword();
      }
    });
  }

  /**
   * Detaches the target once: the target is read and this.target is nulled before anything else,
   * so a second call hits the null check and throws. Overrides must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields lets the views be released while the target object lives
    // on; using them after this gives a NullPointerException.
    target.mEtPhone = null;
    target.mEtPassWord = null;
    target.mIvPhoneClear = null;
    target.mIvPassWordClear = null;
    target.mIvPasswordVisibility = null;
    target.mBtnLogin = null;
    target.tvPrivacyPolicy = null;
    target.tvDriverLoginLabel = null;
    target.vwDriverLoginBg = null;
    target.tvManagerLoginLabel = null;
    target.vwManagerLoginBg = null;
    target.loginOperateBg = null;
    target.tvInsiderLogin = null;
    target.cbRememberPassword = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // still hold the target and would keep invoking its handlers.
    viewClearPhone.setOnClickListener(null);
    viewClearPhone = null;
    viewClearPassword.setOnClickListener(null);
    viewClearPassword = null;
    viewPasswordVisibility.setOnClickListener(null);
    viewPasswordVisibility = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewDriverLogin.setOnClickListener(null);
    viewDriverLogin = null;
    viewManagerLogin.setOnClickListener(null);
    viewManagerLogin = null;
    viewInsiderLogin.setOnClickListener(null);
    viewInsiderLogin = null;
    ((CompoundButton) viewRememberPassword).setOnCheckedChangeListener(null);
    viewRememberPassword = null;
    ((CompoundButton) viewAgreePrivacy).setOnCheckedChangeListener(null);
    viewAgreePrivacy = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLoginForPhone.setOnClickListener(null);
    viewLoginForPhone = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
  }
}
