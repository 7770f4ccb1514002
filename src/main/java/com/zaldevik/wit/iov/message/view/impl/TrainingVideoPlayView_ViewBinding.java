/*
 * Looks up the fifteen views of a TrainingVideoPlayView layout and assigns them to its fields: the
 * player, seek bar, play and back icons, rotation view, text fields, video list and close text.
 * unbind sets each of those fields back to null. Each lookup fails if the id is missing or the
 * view has the wrong type. No click listeners are bound here, so any taps on these views must be
 * handled by the view itself.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.message.R;

public class TrainingVideoPlayView_ViewBinding implements Unbinder {
  public TrainingVideoPlayView target;

  @UiThread
  public TrainingVideoPlayView_ViewBinding(TrainingVideoPlayView target, View source) {
    this.target = target;

    target.vwPlayVideo = Utils.findRequiredViewAsType(source, R.id.vw_play_video, "field 'vwPlayVideo'", VideoPlayerView.class);
    target.sebVideoProgress = Utils.findRequiredViewAsType(source, R.id.seb_video_progress, "field 'sebVideoProgress'", SeekBar.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // Found as a plain View without a type check, so any view class at this id is accepted.
    target.vwScreenRotation = Utils.findRequiredView(source, R.id.vw_screen_rotation, "field 'vwScreenRotation'");
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvTrainingProgress = Utils.findRequiredViewAsType(source, R.id.tv_training_progress, "field 'tvTrainingProgress'", TextView.class);
    target.tvTaskRemark = Utils.findRequiredViewAsType(source, R.id.tv_task_remark, "field 'tvTaskRemark'", TextView.class);
    target.tvTrainingTitle = Utils.findRequiredViewAsType(source, R.id.tv_training_title, "field 'tvTrainingTitle'", TextView.class);
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'tvProgressCount'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingVideoPlayView target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments. A view added there and left out here
    // stays referenced after unbind.
    target.vwPlayVideo = null;
    target.sebVideoProgress = null;
    target.ivVideoPlay = null;
    target.vwScreenRotation = null;
    target.backImageView = null;
    target.tvVideoTitle = null;
    target.tvTaskName = null;
    target.tvCreateTime = null;
    target.tvRemainingTime = null;
    target.tvTrainingProgress = null;
    target.tvTaskRemark = null;
    target.tvTrainingTitle = null;
    target.tvProgressCount = null;
    target.rvVideoList = null;
    target.tvClose = null;
  }
}
