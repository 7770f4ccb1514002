/*
 * Drives a training-task page that shows the task's details and plays its videos one after another
 * while recording each video's progress. onComplete reads the intent extras, starts the
 * once-per-second control-hiding timer, wires the listeners and asks the presenter for the task
 * detail. onGetTrainingTaskDetailSuccess fills the header and calls playVideoAtIndex(0), which
 * either sets a direct URL or requests one through the presenter; playback of a requested item
 * starts once a URL reaches onGetTrainingVideoUrlSuccess. Player callbacks then run through
 * onPrepared (resume seek), onProgress (seek bar, currentPlayedSeconds, remaining time) and
 * onPlayComplete (mark finished, save, advance). currentVideoIndex and currentPlayedSeconds are
 * shared by playback and the three save paths, and fullscreen moves the player view into an
 * overlay on the activity content and back.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.adapter.TrainingVideoListAdapter;
import com.zaldevik.wit.iov.message.view.TrainingTaskDetailView;

import app.message.presenter.TrainingVideoPlayPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the page view, the player's callback target and the seek bar listener at once, so player
 * and seek events land directly on this object's fields.
 */
@SuppressLint("NonConstantResourceId")
@UnstableApi
public class TrainingVideoPlayView extends BaseIovView<TrainingVideoPlayPresenter> implements TrainingTaskDetailView,
        VideoPlayerView.OnVideoCallBack, SeekBar.OnSeekBarChangeListener {

    /**
     * Scale of the seek bar, so progress is per-mille of the video: at 30000 ms of 120000 ms,
     * onProgress sets 30000 * 1000 / 120000 = 250.
     */
    private final int MAX = 1000;

    @BindView(R.id.vw_play_video)
    VideoPlayerView vwPlayVideo;
    @BindView(R.id.sebVideoProgress)
    SeekBar sebVideoProgress;
    @BindView(R.id.ivVideoPlay)
    ImageView ivVideoPlay;
    @BindView(R.id.vw_screen_rotation)
    View vwScreenRotation;
    @BindView(R.id.iv_back)
    ImageView backImageView;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_remaining_time)
    TextView tvRemainingTime;
    @BindView(R.id.tv_training_progress)
    TextView tvTrainingProgress;
    @BindView(R.id.tv_task_remark)
    TextView tvTaskRemark;
    @BindView(R.id.tv_progress_count)
    TextView tvProgressCount;
    @BindView(R.id.tv_training_title)
    TextView tvTrainingTitle;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;

    private TrainingVideoListAdapter trainingVideoListAdapter;
    /**
     * Starts true because every loaded source is set to autoplay; switchPlay flips it, and
     * onResume uses it to decide whether to restart the player.
     */
    private boolean isPlaying = true;
    /**
     * Set when a video ends or the seek bar is released at MAX; the next switchPlay into playing
     * rewinds to 0 before resuming and clears it.
     */
    private boolean isPlayEnd = false;
    private boolean isPortrait = true; // 视频方向
    /**
     * Whether the seek bar and rotation button are shown; the timer only counts seconds while this
     * is true.
     */
    private boolean isPlayComVisible = false;
    /**
     * Cleared whenever the controls are hidden or the bar is being dragged; the controls hide on
     * the tick where it passes 5.
     */
    private int timingSecond = 0; // 计时已经过去的秒数
    private boolean isProgressChanging = false; // 是否正在调节进度
    /**
     * One timer for the page; its task runs on the timer's own thread, so it reaches views only
     * through runOnUiThread, and onDestroy cancels it.
     */
    private final Timer timer = new Timer();

    /**
     * Length in milliseconds from onPrepared; zeroed whenever a new URL is loaded, and used to
     * turn seek-bar progress into a position.
     */
    private long duration;

    // 视频列表
    private List<TrainingTaskDetailResponse.VideoItem> videoList;
    /**
     * Index into videoList shared by playback, the list highlight and every save helper, each of
     * which bounds-checks it before use.
     */
    private int currentVideoIndex = 0;
    /**
     * Kept from the detail callback even when null; updateProgressCountDisplay does nothing until
     * it is set.
     */
    private TrainingTaskDetailResponse taskDetailData;
    
    // 学习进度管理相关字段
    private String currentTaskId;
    /**
     * The intent's "type" extra (default 1); with 2, an item carrying its own URL is played
     * directly without asking the presenter.
     */
    private int currentType;
    private static final long TIME_INTERVAL = 1000; // 1秒

    /**
     * Playback position in whole seconds: seeded from the item's saved playTime, overwritten by
     * each onProgress, read by onPrepared for the resume seek and by every save.
     */
    private int currentPlayedSeconds = 0;

    /**
     * Set when a video finishes and cleared whenever a new item is loaded.
     */
    private boolean isVideoCompleted = false;

    // 全屏相关变量
    private boolean isInFullscreen = false;
    /**
     * The player's parent and layout params are captured on entering fullscreen so
     * exitFullscreenMode can put the player back as it was.
     */
    private View originalParent; // 原始父容器
    private RelativeLayout fullscreenBackgroundLayout; // 全屏背景布局
    private FrameLayout fullscreenVideoContainer; // 全屏内部的视频容器
    private ImageView fullscreenBackButton; // 全屏时的返回按钮
    private FrameLayout.LayoutParams originalParams; // 原始布局参数
    /**
     * True once a close has gone through the user's save-and-finish path, so onDestroy skips a
     * second save; onResume clears it.
     */
    private boolean isFinishingByUserAction = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_training_video_play;
    }

    @Override
    public Class<TrainingVideoPlayPresenter> onCreatePresenter() {
        return TrainingVideoPlayPresenter.class;
    }

    public RecyclerView getRvVideoList() {
        return rvVideoList;
    }

    @Override
    public void onGetTrainingTaskDetailSuccess(TrainingTaskDetailResponse taskDetailData) {

        // Hides the loading view before the null check, so the spinner shown in onComplete goes
        // away on both outcomes.
        hideLoadingView();
        this.taskDetailData = taskDetailData;

        if (taskDetailData == null) {
            showToast("获取培训详情失败");
            return;
        }

        displayTaskDetail(taskDetailData);

        // 处理视频列表
        if (taskDetailData.getVideos() != null && !taskDetailData.getVideos().isEmpty()) {
            // The response's list is kept as is, so onPlayComplete marks finished flags on the
            // same item objects the response holds.
            videoList = taskDetailData.getVideos();
            if (mPresenter != null) {
                mPresenter.showVideoList(videoList);
            }
            // Always starts from the first video; the saved position of that item is applied later
            // in onPrepared.
            playVideoAtIndex(0);
        } else {
            showToast("没有找到可播放的视频");
        }

        // The task_id extra, when present, is also passed to the presenter's showTitle after the
        // list has been set up.
        String data = getmIntent().getStringExtra("task_id");
        if (!TextUtils.isEmpty(data)) {
            if (mPresenter != null) {
                mPresenter.showTitle(data);
            }
        }
    }

    @Override
    public void onGetTrainingTaskDetailFailed(String msg) {
        hideLoadingView();
        showToast("获取培训详情失败: " + msg);
        LogUtils.e("获取培训详情失败: " + msg);
    }

    @Override
    public void onSaveTrainingLogSuccess(Boolean response) {
        LogUtils.d("保存学习日志成功: " + response);
    }

    @Override
    public void onSaveTrainingLogFailed(String msg) {
        LogUtils.e("保存学习日志失败: " + msg);
    }

    @Override
    public void onSaveVideoProgressSuccess(Integer errorCode) {
        LogUtils.d("保存视频进度成功: " + errorCode);
    }

    @Override
    public void onSaveVideoProgressFailed(String msg) {
        LogUtils.e("保存视频进度失败: " + msg);
    }

    private void displayTaskDetail(TrainingTaskDetailResponse response) {
        // Absent text fields are shown as empty strings rather than left with the layout's
        // placeholder.
        tvTaskName.setText(response.getTaskName() != null ? response.getTaskName() : "");

        tvCreateTime.setText(response.getAssignTime() != null ? response.getAssignTime() : "");

        // A positive overdue duration is formatted with formatDuration, e.g. 5400 gives "任务剩余:
        // 1小时30分钟"; zero, negative or absent shows "--".
        if (response.getOverdueDuration() != null && response.getOverdueDuration() > 0) {
            String remainingTime = formatDuration(response.getOverdueDuration());
            tvRemainingTime.setText("任务剩余: " + remainingTime);
        } else {
            tvRemainingTime.setText("--");
        }

        Integer completedCount = response.getCompletedVideoCount();
        Integer totalCount = response.getTotalVideoCount();
        String status = "";
        // Status needs both counts and a positive total: 3 of 3 shows the finished text and
        // colour, 2 of 3 the in-progress ones; otherwise "--" with the colour left unchanged.
        if (completedCount != null && totalCount != null && totalCount > 0) {
            if (completedCount >= totalCount) {
                status = "已完成";
                tvTrainingProgress.setText(status);
                tvTrainingProgress.setTextColor(getActivity().getResources().getColor(R.color.training_finish_color));
            } else {
                status = "进行中";
                tvTrainingProgress.setText(status);
                tvTrainingProgress.setTextColor(getActivity().getResources().getColor(R.color.training_doing_color));
            }
        } else {
            status = "--";
            tvTrainingProgress.setText(status);
        }

        tvTaskRemark.setText(response.getTaskRemark() != null ? response.getTaskRemark() : "");

        tvTrainingTitle.setText(response.getTaskName() != null ? response.getTaskName() : "");

        // The count line only needs both numbers to be present, so a total of 0 still shows "0/0
        // 已完成".
        if (completedCount != null && totalCount != null) {
            tvProgressCount.setText(completedCount + "/" + totalCount + " 已完成");
        } else {
            tvProgressCount.setText("--");
        }
    }

    @Override
    public void onGetTrainingVideoUrlSuccess(String videoUrl) {
        // Everything runs on the UI thread because the player and views are touched here.
        runOnUiThread(() -> {
            if (videoUrl != null && !videoUrl.isEmpty()) {
                // 显示加载进度
                showLoadingView();
                // Cleared so no seek uses the previous video's length before onPrepared reports
                // the new one; the loading view shown here is hidden in onPrepared.
                duration = 0;
                vwPlayVideo.setVideoPath(videoUrl, new HashMap<>());
                vwPlayVideo.setAutoPlay(true);
            } else {
                showToast("视频链接获取失败");
            }
        });
    }

    @Override
    public void onGetTrainingVideoUrlFailed(String msg) {
        runOnUiThread(() -> {
            showToast("获取视频链接失败: " + msg);
            LogUtils.e("获取视频链接失败: " + msg);
        });
    }

    private String formatDuration(long seconds) {
        // Turns seconds into Chinese hour/minute/second text: 3725 gives "1小时2分钟5秒", 3600 gives
        // "1小时0分钟", 125 gives "2分钟5秒", 45 gives "45秒", and zero or less gives "--".
        if (seconds <= 0) {
            return "--";
        }

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        // With hours present, minutes are always printed even when zero, and seconds only when
        // non-zero.
        if (hours > 0) {
            if (secs > 0) {
                return hours + "小时" + minutes + "分钟" + secs + "秒";
            } else {
                return hours + "小时" + minutes + "分钟";
            }
        } else if (minutes > 0) {
            if (secs > 0) {
                return minutes + "分钟" + secs + "秒";
            } else {
                return minutes + "分钟";
            }
        } else {
            return secs + "秒";
        }
    }

    @Override
    public void onComplete() {
        String videoPath = getmIntent().getStringExtra("video_path");
        String videoTitle = getmIntent().getStringExtra("video_title");

        String taskId = getmIntent().getStringExtra("task_id");
        String videoId = getmIntent().getStringExtra("video_id");
        int type = getmIntent().getIntExtra("type", 1);

        // Stored before any presenter request, because playVideoAtIndex and all save paths read
        // the task id and type from these fields.
        currentTaskId = taskId;
        currentType = type;

        // The timer is scheduled here with no delay, so it starts ticking as soon as the page is
        // set up.
        initPlayComTimer();
        initVideoList();

        vwPlayVideo.setOnVideoCallBack(this);
        sebVideoProgress.setOnSeekBarChangeListener(this);
        // The bar stays non-interactive; onProgress still moves it.
        sebVideoProgress.setEnabled(false);

        vwScreenRotation.setOnClickListener(this::onRotationClick);
        backImageView.setImageTintList(ColorStateList.valueOf(0xFFCDCDCD));
        backImageView.setOnClickListener(this::onBackClick);
        tvClose.setOnClickListener(this::onCloseClick);

        // onTouchEvent uses this detector, so touches are only handled once this setup has run.
        gestureDetector = new GestureDetector(vwPlayVideo.getContext(), new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {

            // A double tap toggles play and pause through switchPlay.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtils.d("这是双击");
                switchPlay();
                return super.onDoubleTap(e);
            }

            // A confirmed single tap only shows the controls; hiding is left to the timer.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                LogUtils.d("这是单击");
                switchPlayComponentVisible(true);
                return super.onSingleTapConfirmed(e);
            }
        });

        // Without a task id, or without a presenter, nothing can be loaded, so the page shows a
        // toast and finishes instead of staying empty.
        if (!TextUtils.isEmpty(taskId)) {
            if (mPresenter != null) {
                showLoadingView();
                mPresenter.onSelectionChanged(taskId, String.valueOf(currentType));
            } else {
                LogUtils.e("TrainingVideoPlayPresenter is not initialized yet");
                showToast("播放器初始化失败，请稍后重试");
                getActivity().finish();
            }
        } else {
            showToast("视频地址有误");
            getActivity().finish();
        }
    }

    //region 相关暂停，停止，销毁等代码
    @Override
    public void onPause() {
        // Pauses without touching isPlaying, so onResume can tell whether playback was running
        // before the pause.
        vwPlayVideo.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when the user had not paused, so a paused video stays paused after
        // returning.
        if (isPlaying) {
            vwPlayVideo.resume();
        }

        // A return to the page clears the user-close flag, so a later destroy saves progress
        // again.
        isFinishingByUserAction = false;

        // Reapplies the immersive flags because the system bars may have come back while the page
        // was paused.
        if (isInFullscreen) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }


    //region 控制进度变量值
    // 初始化计时器：操作栏显示超过5秒后自动隐藏
    private void initPlayComTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // While the controls are hidden, or the bar is being dragged, the count restarts
                // so the delay is measured from the last time they were idle and visible.
                if (!isPlayComVisible) {
                    timingSecond = 0;
                    return;
                }
                if (isProgressChanging) {
                    timingSecond = 0;
                    return;
                }
                timingSecond++;
                // The hide fires on the tick where the count reaches 6, about six seconds after
                // the controls appear.
                if (timingSecond > 5) {
                    timingSecond = 0;
                    runOnUiThread(TrainingVideoPlayView.this::hidePlayComponent);
                }
            }
        };
        // First run at once, then every 1000 ms until onDestroy cancels the timer.
        timer.schedule(task, 0, 1000);
    }
    //endregion

    private void initVideoList() {
        // The list gets its layout manager here; filling it is left to the presenter's
        // showTaskDetail and showVideoList.
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (mPresenter != null) {
            mPresenter.showTaskDetail(getActivity(), taskDetailData);
        }
    }

    @SingleClick
    private void onRotationClick(View view) {
        // Toggles fullscreen, with isPortrait following the chosen mode.
        if (isInFullscreen) {
            exitFullscreenMode();
            isPortrait = true;
        } else {
            enterFullscreenMode();
            isPortrait = false;
        }
    }

    @SingleClick
    private void onFullscreenBackClick(View view) {
        // The overlay's own back button only leaves fullscreen.
        exitFullscreenMode();
    }

    @Override
    public void onError(String msg) {
        showToast("视频加载失败");
    }

    private void hidePlayComponent() {
        switchPlayComponentVisible(false);
    }

    private void switchPlayComponentVisible(boolean isPlayComVisible) {
        // Returns early when nothing changes, so repeated taps do not re-log or re-apply
        // visibility.
        if (this.isPlayComVisible == isPlayComVisible) return;
        this.isPlayComVisible = isPlayComVisible;
        LogUtils.d("isPlayComVisible:" + this.isPlayComVisible);

        // Only the seek bar and rotation button are toggled; the play icon keeps its own state
        // from switchPlay.
        sebVideoProgress.setVisibility(this.isPlayComVisible ? View.VISIBLE : View.GONE);
        vwScreenRotation.setVisibility(this.isPlayComVisible ? View.VISIBLE : View.GONE);
    }
    //endregion

    //region 返回和关闭
    @SingleClick
    private void onBackClick(View view) {
        // In fullscreen, back only leaves fullscreen; otherwise progress is saved and the page
        // closes.
        if (isInFullscreen) {
            exitFullscreenMode();
            isPortrait = true;
        } else {
            saveCurrentVideoProgressAndFinish();
        }
    }

    @SingleClick
    private void onCloseClick(View view) {
        // Behaves exactly like the back button.
        if (isInFullscreen) {
            exitFullscreenMode();
            isPortrait = true;
        } else {
            saveCurrentVideoProgressAndFinish();
        }
    }
    //endregion

    @Override
    public void onDestroy() {
        // Fullscreen is undone first so the player is back in its own parent and the orientation
        // and system bars are restored before teardown.
        if (isInFullscreen) {
            exitFullscreenMode();
        }

        // 非用户主动关闭时，销毁前保存学习进度
        if (!isFinishingByUserAction) {
            saveCurrentVideoProgressOnDestroy();
        }

        // The player and timer are released after the save, which only reads fields and does not
        // depend on them.
        vwPlayVideo.onDestroy();
        timer.cancel();
        timer.purge();

        super.onDestroy();
    }

    //region 重写视频播放控件回调事件
    @Override
    public void onStartPrepare() {
        LogUtils.d("onStartPrepare");
    }

    @Override
    public void onPrepared(long duration) {
        // Stored first because later seek-bar releases turn progress into a position with it, even
        // when the resume seek below is skipped.
        this.duration = duration;
        // 视频准备完成，隐藏加载进度条
        hideLoadingView();
        LogUtils.d("onPrepared:" + duration);
        // The resume position in ms: a saved time of 95 s gives 95000.
        long positionMs = currentPlayedSeconds * 1000L;
        // Nothing to resume at 0 s; playback carries on from autoplay without the delayed resume.
        if (currentPlayedSeconds <= 0) {
            return;
        }
        if (duration <= 0) {
            return;
        }
        // 已完成的视频从头播放，否则跳转到上次播放位置
        boolean isRestarted = false;
        if (videoList != null && currentVideoIndex >= 0 && currentVideoIndex < videoList.size()) {
            TrainingTaskDetailResponse.VideoItem videoItem = videoList.get(currentVideoIndex);
            if (videoItem != null) {
                Integer finishFlag = videoItem.getFinishFlag();
                Integer playProgress = videoItem.getPlayProgress();
                // An item already finished (finishFlag 1 or progress 100 or more) restarts from 0
                // instead of its stored position.
                if ((finishFlag != null && finishFlag == 1) || (playProgress != null && playProgress >= 100)) {
                    LogUtils.d("视频已完成，从头开始播放");
                    vwPlayVideo.seekTo(0);
                    isRestarted = true;
                }
            }
        }

        // The stored position is used only when it lies inside the video: 95000 ms in a 120000 ms
        // video seeks there, 130000 ms is ignored.
        if (!isRestarted && positionMs < duration) {
            LogUtils.d("跳转到上次播放位置: " + positionMs + "ms");
            vwPlayVideo.seekTo(positionMs);
        }
        // Waits 200 ms so the seek can take effect, then resumes only if the user has not paused
        // meanwhile.
        vwPlayVideo.postDelayed(() -> resumeAfterSeek(), 200);
    }

    @Override
    public void onBufferEnd() {
        LogUtils.d("onBufferEnd");
    }

    @Override
    public void onBufferStart() {
        LogUtils.d("onBufferStart");
    }

    @Override
    public void onProgress(long curr, long total) {
        // Per-mille of the video; curr is a long, so the product cannot overflow: 30500 of 120000
        // gives 254.
        int progress = (int) (curr * MAX / total);
        sebVideoProgress.setProgress(progress);
        // 更新当前播放时间（秒）
        currentPlayedSeconds = (int) (curr / 1000);
        // 更新剩余时间显示
        updateRemainingTime(curr, total);
    }

    @Override
    public void onPlayComplete() {
        LogUtils.d("onPlayComplete");
        // isPlayEnd makes the next play tap on the last video restart from 0.
        isPlayEnd = true;

        // 标记视频已完成
        isVideoCompleted = true;
        sebVideoProgress.setProgress(MAX);

        // 更新该视频的完成状态为已完成（100%）
        if (videoList != null && currentVideoIndex >= 0 && currentVideoIndex < videoList.size()) {
            TrainingTaskDetailResponse.VideoItem v = videoList.get(currentVideoIndex);
            if (v != null) {
                // Updated on the local item before saving and recounting, so the completed count
                // below already includes this video.
                v.setFinishFlag(1);  // 标记为已完成
                v.setPlayProgress(100);  // 设置进度为100%
                // 刷新适配器UI，让视频列表立即显示已完成状态
                if (trainingVideoListAdapter != null) {
                    trainingVideoListAdapter.notifyDataSetChanged();
                }
            }
        }

        // 💾 保存当前视频学习进度（最终状态）
        saveCurrentVideoProgress();

        // The count and status labels are rebuilt from the local list's finish flags.
        runOnUiThread(() -> {
            // 刷新UI显示
            updateProgressCountDisplay();
        });

        // 自动播放下一个视频
        if (videoList != null && currentVideoIndex < videoList.size() - 1) {
            playVideoAtIndex(currentVideoIndex + 1);
        } else {
            // 已经是最后一个视频
            ivVideoPlay.setVisibility(View.VISIBLE);
            isPlaying = false;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Forced to true so switchPlay below always pauses during a drag, whatever the state
        // before; isProgressChanging keeps the timer from hiding the controls.
        isPlaying = true;
        isProgressChanging = true;
        switchPlay();
        switchPlayComponentVisible(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isProgressChanging = false;
        // 只有seekbar等于最大值时，才会判定为播放结束
        if (seekBar.getProgress() >= MAX) {
            isPlaying = true;
            isPlayEnd = true;
        } else {
            isPlayEnd = false;
        }
        LogUtils.d("onStopTrackingTouch seekBar1:" + (long) seekBar.getProgress() * duration / MAX);
        // Progress back to ms: 500 with a 120000 ms video seeks to 60000; the cast to long keeps
        // the product from overflowing int.
        vwPlayVideo.seekTo((long) seekBar.getProgress() * duration / MAX);
        // After a normal release isPlaying is false from the drag start, so this resumes playback.
        switchPlay();
    }
    //endregion

    //region 暂停播放
    private void switchPlay() {
        // Flips the state and applies it: playing hides the play icon, rewinds first if the end
        // was reached, and resumes; pausing shows the icon.
        isPlaying = !isPlaying;
        if (isPlaying) {
            ivVideoPlay.setVisibility(View.GONE);
            if (isPlayEnd) {
                isPlayEnd = false;
                vwPlayVideo.seekTo(0);
            }
            vwPlayVideo.resume();
        } else {
            ivVideoPlay.setVisibility(View.VISIBLE);
            vwPlayVideo.pause();
        }
    }
    //endregion

    //region 触摸屏幕触发操作栏的显示和隐藏
    private GestureDetector gestureDetector;

    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result is returned as whether the
        // event was consumed.
        return gestureDetector.onTouchEvent(event);
    }
    //endregion

    //region 视频列表相关功能
    // 加载视频：更新标题并获取真实播放地址
    private void loadVideo(String videoId, String videoName) {
        // 更新当前视频标题
        tvVideoTitle.setText(videoName);

        // The presenter's onDraftSaved gets the video id and the type as a string; this item
        // starts playing only once a URL reaches onGetTrainingVideoUrlSuccess.
        getRealVideoUrl(videoId, String.valueOf(currentType));
    }

    private void getRealVideoUrl(String videoId, String type) {
        if (mPresenter != null) {
            mPresenter.onDraftSaved(videoId, type);
        }
    }

    public void onVideoListItemClick(int position) {
        // Entry point for a tap on a list row; playVideoAtIndex sets the index again and loads
        // that video.
        currentVideoIndex = position;
        playVideoAtIndex(position);
    }

    // 播放指定索引的视频
    private void playVideoAtIndex(int index) {
        // An index outside the list leaves every field unchanged.
        if (videoList == null || index < 0 || index >= videoList.size()) {
            return;
        }

        currentVideoIndex = index;
        TrainingTaskDetailResponse.VideoItem videoItem = videoList.get(index);

        if (videoItem != null) {
            // 如果type为2，使用videoList中的videoUrl直接播放
            if (currentType == 2 && !TextUtils.isEmpty(videoItem.getVideoUrl())) {
                tvVideoTitle.setText(videoItem.getVideoName());
                showLoadingView();
                vwPlayVideo.setVideoPath(videoItem.getVideoUrl(), new HashMap<>());
                vwPlayVideo.setAutoPlay(true);
                // ✅ 记录上次播放位置
                currentPlayedSeconds = videoItem.getPlayTime() != null ? videoItem.getPlayTime() : 0;
                // 重置视频完成状态
                isVideoCompleted = false;
            } else if (!TextUtils.isEmpty(videoItem.getVideoId())) {
                loadVideo(videoItem.getVideoId(), videoItem.getVideoName());
                // ✅ 记录上次播放位置
                currentPlayedSeconds = videoItem.getPlayTime() != null ? videoItem.getPlayTime() : 0;
                // 重置视频完成状态
                isVideoCompleted = false;
            }
        }

        // 通知 Presenter 当前播放的索引
        if (mPresenter != null) {
            // The presenter is told the index even when the item itself had nothing to load.
            mPresenter.onStepChanged(index);
        }

        // 重置播放状态
        isPlaying = true;
        isPlayEnd = false;
        ivVideoPlay.setVisibility(View.GONE);

        // 通知适配器数据变化（更新选中状态）
        if (trainingVideoListAdapter != null) {
            // Redraws every row so the selection follows currentVideoIndex.
            trainingVideoListAdapter.notifyDataSetChanged();
        }

    }
    //endregion

    //region SeekBar进度管理相关方法
    // seek 后若处于播放状态则恢复播放
    private void resumeAfterSeek() {
        // Skips the resume when the user paused during the 200 ms delay after onPrepared's seek.
        if (isPlaying) {
            vwPlayVideo.resume();
            LogUtils.d("seekTo后恢复播放");
        }
    }
    
    private void saveCurrentVideoProgress() {
        // Nothing is sent without a valid current item that has a video id.
        if (videoList == null || currentVideoIndex < 0 || currentVideoIndex >= videoList.size()) {
            return;
        }
        
        TrainingTaskDetailResponse.VideoItem currentVideo = videoList.get(currentVideoIndex);
        if (currentVideo == null || TextUtils.isEmpty(currentVideo.getVideoId())) {
            return;
        }
        
        // 计算从视频开始的总播放时间

        // playTime = 当前播放位置（已包含上次进度）
        // The total is the current playback position, which already includes the time stored for the video.
        int newPlayTime = currentPlayedSeconds;
        
        // 确保newPlayTime不超过视频总时长
        Integer totalTime = currentVideo.getTotalTime();
        // Caps the reported time at the video length, as in the close path.
        if (totalTime != null && newPlayTime > totalTime) {
            newPlayTime = totalTime;
        }
        
        // Sent through the presenter's onTrainingSubmitted only when a task id is known; the
        // result comes back to the save-log or save-progress callbacks only if the presenter
        // reports it.
        if (mPresenter != null && !TextUtils.isEmpty(currentTaskId)) {
            mPresenter.onTrainingSubmitted(currentType, currentVideo.getVideoId(), newPlayTime, currentTaskId);
        }
    }

    // 页面关闭时保存学习进度
    private void saveCurrentVideoProgressAndFinish() {
        // Any missing piece closes the page at once without saving.
        if (videoList == null || currentVideoIndex < 0 || currentVideoIndex >= videoList.size()) {
            getActivity().finish();
            return;
        }

        TrainingTaskDetailResponse.VideoItem currentVideo = videoList.get(currentVideoIndex);
        if (currentVideo == null || TextUtils.isEmpty(currentVideo.getVideoId())) {
            getActivity().finish();
            return;
        }
        
        // 计算从视频开始的总播放时间

        // playTime = 当前播放位置（已包含上次进度）
        int totalPlayTime = currentPlayedSeconds;

        // 确保newPlayTime不超过视频总时长
        Integer totalTime = currentVideo.getTotalTime();
        // Caps the reported time at the video length; for example, a position of 150 seconds
        // with totalTime 120 sends 120.
        if (totalTime != null && totalPlayTime > totalTime) {
            totalPlayTime = totalTime;
        }

        // 保存进度并完成后关闭
        if (mPresenter != null && !TextUtils.isEmpty(currentTaskId)) {
            // The save is fired without waiting for its result; the finish is posted to the
            // player's message queue, and after 300 ms the flag is set again if the activity is
            // still not finishing.
            mPresenter.saveProgressSilently(currentType, currentVideo.getVideoId(), totalPlayTime, currentTaskId);
            // 直接关闭页面，不等待回调
            vwPlayVideo.post(() -> finishByUser());
            vwPlayVideo.postDelayed(() -> markFinishingIfActive(), 300);
        } else {
            getActivity().finish();
        }
    }

    private void markFinishingIfActive() {
        // Sets the flag only while the activity has not started finishing.
        if (!getActivity().isFinishing()) {
            isFinishingByUserAction = true;
        }
    }

    private void finishByUser() {
        // The flag is set before finish so the following onDestroy does not save a second time.
        isFinishingByUserAction = true;
        getActivity().finish();
    }

    /**
     * 页面销毁时静默保存学习进度（不关闭页面）
     */
    private void saveCurrentVideoProgressOnDestroy() {
        // Same checks and cap as the close path, but the page is left alone because it is already
        // being destroyed.
        if (videoList == null || currentVideoIndex < 0 || currentVideoIndex >= videoList.size()) {
            return;
        }

        TrainingTaskDetailResponse.VideoItem currentVideo = videoList.get(currentVideoIndex);
        if (currentVideo == null || TextUtils.isEmpty(currentVideo.getVideoId())) {
            return;
        }

        int totalPlayTime = currentPlayedSeconds;

        Integer totalTime = currentVideo.getTotalTime();
        if (totalTime != null && totalPlayTime > totalTime) {
            totalPlayTime = totalTime;
        }

        if (mPresenter != null && !TextUtils.isEmpty(currentTaskId)) {
            mPresenter.saveProgressSilently(currentType, currentVideo.getVideoId(), totalPlayTime, currentTaskId);
        }
    }
    
    // 更新剩余时间显示
    private void updateRemainingTime(long currentPosition, long totalDuration) {
        // Works only for a valid current item whose totalTime and playTime are both known.
        if (videoList == null || currentVideoIndex < 0 || currentVideoIndex >= videoList.size()) {
            return;
        }
        
        TrainingTaskDetailResponse.VideoItem currentVideo = videoList.get(currentVideoIndex);
        if (currentVideo == null) {
            return;
        }
        
        // 获取视频总时长和已学习时长
        Integer totalTime = currentVideo.getTotalTime();
        Integer playTime = currentVideo.getPlayTime();
        
        if (totalTime == null || playTime == null) {
            return;
        }

        // Remaining seconds from the live position: totalTime 300 with position 95 gives 205,
        // shown as "3分钟25秒"; zero or below shows "--".
        long remainingSeconds = (long) totalTime - currentPlayedSeconds;
        // 更新适配器中的剩余时间
        if (trainingVideoListAdapter != null) {
            trainingVideoListAdapter.notifyDataSetChanged();
        }
        
        // 同时更新主界面的剩余时间显示
        runOnUiThread(() -> {
            // Overwrites the label that displayTaskDetail filled with the task's overdue time.
            tvRemainingTime.setText(formatDuration(remainingSeconds));
        });
    }
    
    // 更新已完成视频数量和培训状态显示
    private void updateProgressCountDisplay() {
        // Needs both the detail and the list; counts only items with finishFlag 1, so an item
        // finished only by playProgress is not included.
        if (taskDetailData == null || videoList == null) {
            return;
        }

        int completedCount = 0;
        for (TrainingTaskDetailResponse.VideoItem video : videoList) {
            if (video.getFinishFlag() != null && video.getFinishFlag() == 1) {
                completedCount++;
            }
        }

        int totalCount = videoList.size();
        if (tvProgressCount != null) {
            tvProgressCount.setText(completedCount + "/" + totalCount + " 已完成");
        }
        if (tvTrainingProgress != null) {
            // 2 of 3 shows in progress and 3 of 3 finished; an empty list gives 0 of 0 and shows
            // the finished status.
            if (completedCount >= totalCount) {
                tvTrainingProgress.setText("已完成");
                tvTrainingProgress.setTextColor(getActivity().getResources().getColor(R.color.training_finish_color));
            } else {
                tvTrainingProgress.setText("进行中");
                tvTrainingProgress.setTextColor(getActivity().getResources().getColor(R.color.training_doing_color));
            }
        }
    }
    //endregion

    //region 全屏相关方法
    private void enterFullscreenMode() {
        // A second entry would overwrite the saved parent and params, so it returns at once.
        if (isInFullscreen) return;

        originalParent = (View) vwPlayVideo.getParent();
        // The cast means the player's original parent must hand out FrameLayout params.
        originalParams = (FrameLayout.LayoutParams) vwPlayVideo.getLayoutParams();

        // 加载全屏布局
        fullscreenBackgroundLayout = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_fullscreen_background, null);

        // 获取全屏容器
        fullscreenVideoContainer = fullscreenBackgroundLayout.findViewById(R.id.fl_fullscreen_video_container);

        // 设置全屏返回按钮
        fullscreenBackButton = fullscreenBackgroundLayout.findViewById(R.id.iv_fullscreen_back);
        // Only the overlay's back button is wired here; the page's own buttons stay under the
        // overlay.
        fullscreenBackButton.setOnClickListener(this::onFullscreenBackClick);

        // 从原父容器移除视频播放器
        ((ViewGroup) originalParent).removeView(vwPlayVideo);

        // 设置视频播放器占满容器
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Fills the container with no margins, so the video covers the whole overlay.
        videoParams.setMargins(0, 0, 0, 0);
        vwPlayVideo.setLayoutParams(videoParams);

        // 将视频播放器添加到全屏容器中
        fullscreenVideoContainer.addView(vwPlayVideo);

        // 将全屏背景布局添加到Activity的根容器
        ViewGroup rootView = getActivity().findViewById(android.R.id.content);
        // Added last to the activity content, so the overlay sits above the page.
        rootView.addView(fullscreenBackgroundLayout);

        // 隐藏系统UI元素
        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

        // 强制设置为横屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Set only after the move is complete, so exitFullscreenMode has all it needs to undo it.
        isInFullscreen = true;
    }

    private void exitFullscreenMode() {
        // Returns at once when not in fullscreen, so the close and destroy paths may call it
        // freely.
        if (!isInFullscreen) return;

        ViewGroup rootView = (ViewGroup) getActivity().findViewById(android.R.id.content);

        // 从全屏容器中移除视频播放器
        if (fullscreenVideoContainer != null) {
            // Each removal is skipped when that overlay part was never created.
            fullscreenVideoContainer.removeView(vwPlayVideo);
        }

        // 从根容器中移除全屏背景布局
        if (fullscreenBackgroundLayout != null) {
            rootView.removeView(fullscreenBackgroundLayout);
        }

        // 恢复视频播放器的原始布局参数
        vwPlayVideo.setLayoutParams(originalParams);

        // 将视频播放器重新添加到原父容器的固定位置（通常是第一个子视图）
        ((ViewGroup) originalParent).addView(vwPlayVideo, 0);

        // 恢复系统UI元素显示
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        // 恢复竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Cleared last so a later enterFullscreenMode can save the restored parent again.
        isInFullscreen = false;
    }
    //endregion
}
