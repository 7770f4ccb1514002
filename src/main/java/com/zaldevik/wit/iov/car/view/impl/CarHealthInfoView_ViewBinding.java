/*
 * ButterKnife binder that gives CarHealthInfoView's title a debounced click calling onBackClick
 * and removes it on unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class CarHealthInfoView_ViewBinding implements Unbinder {
  public CarHealthInfoView target;

  public View viewTitle;

  @UiThread
  public CarHealthInfoView_ViewBinding(CarHealthInfoView target, View source) {
    this.target = target;

    View view;
    // The title gets no field, only the click; the lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onBackClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops taps from reaching a view already unbound.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
