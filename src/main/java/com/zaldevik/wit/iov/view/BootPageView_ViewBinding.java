/*
 * Binds BootPageView's three views from the inflated layout and wires a debounced click on the
 * countdown label to jumpToTargetActivity. unbind clears the fields and the listener and may run
 * only once.
 */
package com.zaldevik.wit.iov.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.R;

public class BootPageView_ViewBinding implements Unbinder {
  public BootPageView target;

  public View timeView;

  @UiThread
  public BootPageView_ViewBinding(BootPageView target, View source) {
    this.target = target;

    target.mSplashVideo = Utils.findRequiredViewAsType(source, R.id.video_view_splash, "field 'mSplashVideo'", PlayerView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout and uses the description string
    // in the error message.
    view = Utils.findRequiredView(source, R.id.tv_video_time, "field 'mTvVideoTime' and method 'jumpToTargetActivity'");
    target.mTvVideoTime = Utils.castView(view, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
    // The label is kept so unbind can remove its click listener after the target's fields have
    // been cleared.
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.jumpToTargetActivity();
      }
    });
    target.mSplashImage = Utils.findRequiredViewAsType(source, R.id.image_view_splash, "field 'mSplashImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BootPageView target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashVideo = null;
    target.mTvVideoTime = null;
    target.mSplashImage = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
