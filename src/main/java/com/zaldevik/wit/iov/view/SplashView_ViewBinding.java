/*
 * Stores the splash image view on SplashView when bound, and clears it on unbind, which throws if
 * called twice.
 */
package com.zaldevik.wit.iov.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.R;

public class SplashView_ViewBinding implements Unbinder {
  public SplashView target;

  @UiThread
  public SplashView_ViewBinding(SplashView target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no ImageView with this id.
    target.mSplashImage = Utils.findRequiredViewAsType(source, R.id.image_view_splash, "field 'mSplashImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashImage = null;
  }
}
