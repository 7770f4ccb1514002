/*
 * ButterKnife binder that fills IDrivingView's two speed text views from a source view and clears
 * them on unbind.
 */
package com.zaldevik.wit.iov.car.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class IDrivingView_ViewBinding implements Unbinder {
  public IDrivingView target;

  @UiThread
  public IDrivingView_ViewBinding(IDrivingView target, View source) {
    this.target = target;

    // Throws if either id is missing or is not a TextView, naming the field in the message.
    target.mAverageSpeed = Utils.findRequiredViewAsType(source, R.id.tv_driving_average_speed, "field 'mAverageSpeed'", TextView.class);
    target.mMaximumSpeed = Utils.findRequiredViewAsType(source, R.id.tv_driving_maximum_speed, "field 'mMaximumSpeed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDrivingView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAverageSpeed = null;
    target.mMaximumSpeed = null;
  }
}
