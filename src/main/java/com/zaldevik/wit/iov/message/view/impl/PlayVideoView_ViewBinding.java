/*
 * Connects a PlayVideoView to its inflated layout: the constructor finds nine views by id and
 * assigns them to the target's fields. It also puts a listener on the retry button that calls
 * onClickVideoRetry. unbind nulls those fields, detaches the retry listener and throws if called
 * twice. The rotation and back click handlers are set by PlayVideoView itself in onComplete, so
 * they are not touched here.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.message.R;

public class PlayVideoView_ViewBinding implements Unbinder {
  public PlayVideoView target;

  /**
   * The same view as btnVideoRetry, kept so unbind can remove its listener after that field is
   * nulled.
   */
  public View viewVideoRetry;

  @UiThread
  public PlayVideoView_ViewBinding(final PlayVideoView target, View source) {
    this.target = target;

    target.vwPlayVideo = Utils.findRequiredViewAsType(source, R.id.vw_play_video, "field 'vwPlayVideo'", VideoPlayerView.class);
    // Typed as plain View, so there is no type check, but the id must still exist in the layout.
    target.flVideoBuffering = Utils.findRequiredView(source, R.id.fl_video_buffering, "field 'flVideoBuffering'");
    target.flVideoError = Utils.findRequiredView(source, R.id.fl_video_error, "field 'flVideoError'");
    target.tvVideoErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_video_error_message, "field 'tvVideoErrorMessage'", TextView.class);
    // Looked up once and used twice: castView checks that it is a TextView for the field, and the
    // same view gets the click listener. The description names both uses for the failure message.
    View view = Utils.findRequiredView(source, R.id.btn_video_retry, "field 'btnVideoRetry' and method 'onClickVideoRetry'");
    target.btnVideoRetry = Utils.castView(view, R.id.btn_video_retry, "field 'btnVideoRetry'", TextView.class);
    viewVideoRetry = view;
    viewVideoRetry.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickVideoRetry();
      }
    });
    target.sebVideoProgress = Utils.findRequiredViewAsType(source, R.id.seb_video_progress, "field 'sebVideoProgress'", SeekBar.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.vwScreenRotation = Utils.findRequiredView(source, R.id.vw_screen_rotation, "field 'vwScreenRotation'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the null checks in showPlayErrorUi, hidePlayErrorUi and
    // setBufferingOverlayVisible make those helpers return early.
    target.vwPlayVideo = null;
    target.flVideoBuffering = null;
    target.flVideoError = null;
    target.tvVideoErrorMessage = null;
    target.btnVideoRetry = null;
    target.sebVideoProgress = null;
    target.ivVideoPlay = null;
    target.vwScreenRotation = null;
    target.backImageView = null;

    viewVideoRetry.setOnClickListener(null);
    viewVideoRetry = null;
  }
}
