/*
 * Wires the return and confirm buttons of a LeaseInfoConfirmView layout to its onClickReturn and
 * onClickConfirm handlers through debouncing listeners. Each button is kept so unbind can detach
 * its listener; the target's fields are left untouched.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class LeaseInfoConfirmView_ViewBinding implements Unbinder {
  public LeaseInfoConfirmView target;

  public View viewReturn;

  public View viewConfirm;

  @UiThread
  public LeaseInfoConfirmView_ViewBinding(LeaseInfoConfirmView target, View source) {
    this.target = target;

    View view;
    // Throws if bt_return is absent from source; the quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.bt_return, "method 'onClickReturn'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReturn();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call throw; the listeners capture the
    // constructor's target, so they are removed explicitly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
