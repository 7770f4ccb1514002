/*
 * Binds AuthCarInfoView's form widgets from the inflated source and routes the submit, start-time
 * and end-time clicks and the long-term checkbox change to its handler methods. The clicked views
 * are also kept here so unbind can detach their listeners after nulling the target's fields.
 * unbind may run only once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.car.R;

public class AuthCarInfoView_ViewBinding implements Unbinder {
  public AuthCarInfoView target;

  public View submitButtonView;

  public View startTimeView;

  public View endTimeView;

  /**
   * The long-term checkbox is bound only for its change listener and has no field on the target.
   */
  public View longTimeView;

  @UiThread
  public AuthCarInfoView_ViewBinding(AuthCarInfoView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.btn_auth_iov_submit, "field 'mBtnAuthSubmit' and method 'onClickSubmit'");
    target.mBtnAuthSubmit = Utils.castView(view, R.id.btn_auth_iov_submit, "field 'mBtnAuthSubmit'", IovButton.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    target.mEtAuthName = Utils.findRequiredViewAsType(source, R.id.et_auth_item_name, "field 'mEtAuthName'", EditText.class);
    target.mEtAuthPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_item_phone, "field 'mEtAuthPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_item_start_time, "field 'mTvStartTime' and method 'onClickStarTime'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_auth_item_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStarTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_item_end_time, "field 'mTvEndTime' and method 'onClickEndTime'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_auth_item_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime();
      }
    });
    // The cast below throws ClassCastException if the element with this id is not a
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.box_auth_long_time, "method 'onChecked'");
    longTimeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the new checked state.
        target.onChecked(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCarInfoView target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAuthSubmit = null;
    target.mEtAuthName = null;
    target.mEtAuthPhone = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    // Removing the listeners drops the anonymous classes that hold the target.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    ((CompoundButton) longTimeView).setOnCheckedChangeListener(null);
    longTimeView = null;
  }
}
