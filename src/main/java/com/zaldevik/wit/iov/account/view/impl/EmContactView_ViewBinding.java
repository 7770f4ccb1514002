/*
 * Butter Knife binding for EmContactView: it assigns the two picker text views, both edit fields
 * and the submit button. It also attaches debounced click listeners that forward to
 * onClickRelation, onClickGender and onClickSubmit. unbind clears the target's fields and detaches
 * each listener.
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

public class EmContactView_ViewBinding implements Unbinder {
  public EmContactView target;

  /**
   * The three view fields keep the clicked views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  public View viewEmRelation;

  public View viewEmGender;

  public View viewEmContactSubmit;

  @UiThread
  public EmContactView_ViewBinding(final EmContactView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView then checks the type. The
    // description string names both the field and the handler in those errors.
    view = Utils.findRequiredView(source, R.id.tv_account_em_relation, "field 'mTvEmRelation' and method 'onClickRelation'");
    target.mTvEmRelation = Utils.castView(view, R.id.tv_account_em_relation, "field 'mTvEmRelation'", TextView.class);
    viewEmRelation = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRelation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_em_gender, "field 'mTvEmGender' and method 'onClickGender'");
    target.mTvEmGender = Utils.castView(view, R.id.tv_account_em_gender, "field 'mTvEmGender'", TextView.class);
    viewEmGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGender();
      }
    });
    // The edit fields have no bound handler here, because EmContactView.onComplete adds their text
    // watchers.
    target.mEtEmName = Utils.findRequiredViewAsType(source, R.id.et_account_em_name, "field 'mEtEmName'", EditText.class);
    target.mEtEmPhone = Utils.findRequiredViewAsType(source, R.id.et_account_em_phone, "field 'mEtEmPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_em_contact_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_em_contact_submit, "field 'mBtnSubmit'", IovButton.class);
    viewEmContactSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmContactView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmRelation = null;
    target.mTvEmGender = null;
    target.mEtEmName = null;
    target.mEtEmPhone = null;
    target.mBtnSubmit = null;

    viewEmRelation.setOnClickListener(null);
    viewEmRelation = null;
    viewEmGender.setOnClickListener(null);
    viewEmGender = null;
    viewEmContactSubmit.setOnClickListener(null);
    viewEmContactSubmit = null;
  }
}
