/*
 * Butter Knife binding for VerCodeView. The constructor finds each required view in the source
 * layout, stores it in the page's fields, and wires the two click targets to onClickGetCode and
 * onClickCheckCode. unbind undoes this once: it clears the page's fields and removes both
 * listeners.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.widget.WitInputCodeEditText;

public class VerCodeView_ViewBinding implements Unbinder {
  public VerCodeView target;

  /**
   * Kept so unbind can remove the resend link's listener.
   */
  public View countDownView;

  public View checkCodeView;

  @UiThread
  public VerCodeView_ViewBinding(final VerCodeView target, View source) {
    this.target = target;

    View tv_captcha_countdown;
    // Throws if the layout lacks this id; the message names the field and the method that depend
    // on it.
    tv_captcha_countdown = Utils.findRequiredView(source, R.id.tv_captcha_countdown, "field 'mTvCountDown' and method 'onClickGetCode'");
    target.mTvCountDown = Utils.castView(tv_captcha_countdown, R.id.tv_captcha_countdown, "field 'mTvCountDown'", TextView.class);
    countDownView = tv_captcha_countdown;
    // The debouncing listener drops repeated clicks that arrive too quickly, so a double tap does
    // not send two code requests.
    tv_captcha_countdown.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    View btn_check_verification_code;
    btn_check_verification_code = Utils.findRequiredView(source, R.id.btn_check_verification_code, "field 'mBtnCheckVerCode' and method 'onClickCheckCode'");
    target.mBtnCheckVerCode = Utils.castView(btn_check_verification_code, R.id.btn_check_verification_code, "field 'mBtnCheckVerCode'", IovButton.class);
    checkCodeView = btn_check_verification_code;
    btn_check_verification_code.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckCode();
      }
    });
    target.mInputCodeView = Utils.findRequiredViewAsType(source, R.id.et_ver_captcha, "field 'mInputCodeView'", WitInputCodeEditText.class);
    target.mTvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_ver_code_tips_info, "field 'mTvTipsInfo'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.ver_code_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerCodeView target = this.target;
    // A second call fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountDown = null;
    target.mBtnCheckVerCode = null;
    target.mInputCodeView = null;
    target.mTvTipsInfo = null;
    target.mTvTitle = null;

    // Removing the listeners stops them from holding the page after it is unbound.
    countDownView.setOnClickListener(null);
    countDownView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
  }
}
