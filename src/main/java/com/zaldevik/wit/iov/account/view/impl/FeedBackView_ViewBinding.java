/*
 * Butter Knife binding for FeedBackView: it assigns the counter, the edit field and the submit
 * button. It adds a TextWatcher whose afterTextChanged calls the view's beforeTextChanged method,
 * and it forwards debounced submit clicks to onClickSubmit. unbind clears the fields and removes
 * both listeners.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.text.Editable;
import android.text.TextWatcher;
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

public class FeedBackView_ViewBinding implements Unbinder {
  public FeedBackView target;

  public View viewFeedbackContent;

  /**
   * The watcher instance is kept so unbind can remove exactly this one from the edit field.
   */
  public TextWatcher viewFeedbackContentTextWatcher;

  public View viewFeedbackSubmit;

  @UiThread
  public FeedBackView_ViewBinding(final FeedBackView target, View source) {
    this.target = target;

    View view;
    target.mTvTextSize = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content_size, "field 'mTvTextSize'", TextView.class);
    // The description names both the field and the method, and it is used in the error if the
    // lookup or the cast fails.
    view = Utils.findRequiredView(source, R.id.et_feedback_content, "field 'mEtFeedbackInfo' and method 'beforeTextChanged'");
    target.mEtFeedbackInfo = Utils.castView(view, R.id.et_feedback_content, "field 'mEtFeedbackInfo'", EditText.class);
    viewFeedbackContent = view;
    // Only afterTextChanged forwards to the view, to match the AFTER_TEXT_CHANGED binding, and the
    // other two callbacks are empty.
    viewFeedbackContentTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.beforeTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewFeedbackContentTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "field 'mBtnSubmit' and method 'onClickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_feedback_submit, "field 'mBtnSubmit'", IovButton.class);
    viewFeedbackSubmit = view;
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
    FeedBackView target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTextSize = null;
    target.mEtFeedbackInfo = null;
    target.mBtnSubmit = null;

    ((TextView) viewFeedbackContent).removeTextChangedListener(viewFeedbackContentTextWatcher);
    // The watcher is removed while viewFeedbackContent still points at the edit field, and only
    // then are both references dropped.
    viewFeedbackContentTextWatcher = null;
    viewFeedbackContent = null;
    viewFeedbackSubmit.setOnClickListener(null);
    viewFeedbackSubmit = null;
  }
}
