/*
 * Butter Knife binding for ChangePhoneTipView: the constructor finds the tip TextView and the
 * confirm button in the source view, stores the text view on the target and forwards debounced
 * button clicks to onClickSure, and unbind undoes both.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.account.R;

public class ChangePhoneTipView_ViewBinding implements Unbinder {
  public ChangePhoneTipView target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  public View viewSureChangePhone;

  @UiThread
  public ChangePhoneTipView_ViewBinding(final ChangePhoneTipView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted description names the field in that error.
    target.mTvTipText = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_tips_info, "field 'mTvTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_change_phone, "method 'onClickSure'");
    viewSureChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneTipView target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTipText = null;

    viewSureChangePhone.setOnClickListener(null);
    viewSureChangePhone = null;
  }
}
