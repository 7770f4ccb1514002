/*
 * Plays one video whose path comes from the intent's "video_path" extra, and drives its controls:
 * a seek bar on a 1000-step scale, a play icon, a rotation button, a buffering overlay, and an
 * error panel with a retry button. onComplete reads the path and wires the player callback, the
 * seek bar, the gestures and the auto-hide timer, then starts loading. After that, the player
 * callbacks (onPrepared, onBufferStart, onProgress, onPlayComplete, onError) update the overlays
 * and the progress. The flags isPlaying, isPlayEnd, isPlayComVisible and mPlayFailed tie these
 * together. While mPlayFailed is set, taps neither toggle playback nor show the controls until
 * hidePlayErrorUi clears it. Rotation and back clicks are handed to SingleClickAspect with a join
 * point instead of acting directly.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.MessageSortView;

import app.message.presenter.PlayVideoPresenter;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.aspectj.lang.JoinPoint;

@UnstableApi
@SuppressLint("NonConstantResourceId")
public class PlayVideoView extends BaseIovView<PlayVideoPresenter> implements MessageSortView, VideoPlayerView.OnVideoCallBack, SeekBar.OnSeekBarChangeListener {

    /**
     * Period of the auto-hide task, so the controls hide after more than five ticks, about six
     * seconds.
     */
    private final static long TIME_INTERVAL = 1000L;

    /**
     * 默认1000，进度条默认比例
     */
    private final int MAX = 1000;

    /**
     * One Timer for the life of the view, cancelled in onDestroy; each successful onComplete
     * schedules a task on it.
     */
    private final Timer timer;

    @BindView(R.id.vw_play_video)
    VideoPlayerView vwPlayVideo;

    @BindView(R.id.fl_video_buffering)
    View flVideoBuffering;

    @BindView(R.id.fl_video_error)
    View flVideoError;

    @BindView(R.id.tv_video_error_message)
    TextView tvVideoErrorMessage;

    @BindView(R.id.btn_video_retry)
    TextView btnVideoRetry;

    @BindView(R.id.seb_video_progress)
    SeekBar sebVideoProgress;

    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    @BindView(R.id.vw_screen_rotation)
    View vwScreenRotation;

    /**
     * Stored by onComplete. When it is null or empty, onError offers no retry and
     * onClickVideoRetry does nothing.
     */
    @Nullable
    private String mVideoUrl;

    @BindView(R.id.iv_back_icon)
    ImageView backImageView;

    /**
     * 播放状态：true 正在播放，false 暂停播放
     */
    private boolean isPlaying = true;

    /**
     * 播放结束
     */
    private boolean isPlayEnd = false;

    /**
     * true 竖屏 false 横屏
     */
    private boolean isPortrait = true;

    /**
     * Total length from onPrepared, used to turn a seek-bar position back into player time; it
     * stays 0 until then, so an earlier drag seeks to 0.
     */
    private long duration;

    /**
     * Stays null when the intent has no path, and onTouchEvent then ignores every touch.
     */
    private GestureDetector gestureDetector;

    /**
     * 播放上下组件是否显示 显示则为true
     */
    private boolean isPlayComVisible = false;

    /**
     * Seconds counted by the timer task while the controls are shown; it is written from the Timer
     * thread.
     */
    private int timingSecond = 0;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch, so the controls never auto-hide
     * in the middle of a drag.
     */
    private boolean isProgressChanging = false;

    /**
     * Set only by onPrepared and reset by each reload path, so onBufferStart shows the overlay
     * only for a loaded video.
     */
    private boolean videoPrepared = false;

    /**
     * Set and cleared inside the UI-thread blocks of showPlayErrorUi and hidePlayErrorUi.
     * switchPlay and switchPlayComponentVisible do nothing while it is set, and onResume does not
     * resume the player.
     */
    private boolean mPlayFailed = false;

    public PlayVideoView() {
        timer = new Timer();
    }

    /**
     * Flips isPortrait and requests the matching fixed orientation, and hides the player's own UI
     * in landscape; view and joinPoint are not read.
     */
    public static final void toggleOrientation(PlayVideoView target, View view, JoinPoint joinPoint) {
        target.isPortrait = !target.isPortrait;
        target.getActivity().setRequestedOrientation(target.isPortrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        target.vwPlayVideo.setUiVisibility(target.isPortrait ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Closes the hosting activity; view and joinPoint are not read.
     */
    public static final void finishActivity(PlayVideoView target, View view, JoinPoint joinPoint) {
        target.getActivity().finish();
    }

    /**
     * Runs the rotation click through SingleClickAspect
     */
    private void onClickScreenRotation(View view) {
        try {
            // The array holds this view, the clicked view and a join point built from
            // orientationJoinPoint. It goes to the aspect through the closure, so nothing rotates
            // directly here.
            Object[] args = {this, view, Factory.makeJP(orientationJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(
                    new PlayVideoViewRotationClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the closure, checked or not, leaves this method
            // unchanged through rethrowUnchecked.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Runs the back click through SingleClickAspect
     */
    private void onClickBack(View view) {
        try {
            // Same routing as onClickScreenRotation, but with the back join point.
            Object[] args = {this, view, Factory.makeJP(closeActivityJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(
                    new PlayVideoViewBackClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Shows the error panel with the message, or the default error text when it is null or empty,
     * and hides the seek bar, rotation button and play icon. It returns early once the views are
     * unbound, and showRetry false hides the retry button.
     */
    private void showPlayErrorUi(@Nullable String message, boolean showRetry) {
        if (flVideoError == null || tvVideoErrorMessage == null || btnVideoRetry == null) {
            return;
        }
        runOnUiThread(() -> {
            mPlayFailed = true;
            hideLoadingView();
            setBufferingOverlayVisible(false);
            // Cleared so a later onBufferStart cannot put the overlay over the error panel before
            // a new onPrepared.
            videoPrepared = false;
            String text = TextUtils.isEmpty(message)
                    ? ResourcesUtils.getString(R.string.play_video_error_default)
                    : message;
            tvVideoErrorMessage.setText(text);
            btnVideoRetry.setVisibility(showRetry ? View.VISIBLE : View.GONE);
            flVideoError.setVisibility(View.VISIBLE);
            sebVideoProgress.setVisibility(View.GONE);
            vwScreenRotation.setVisibility(View.GONE);
            ivVideoPlay.setVisibility(View.GONE);
        });
    }

    /**
     * Restores the controls from state rather than showing them all: the seek bar and rotation
     * button follow isPlayComVisible, and the play icon shows only when paused. The retry button
     * is made visible again for the next error.
     */
    private void hidePlayErrorUi() {
        if (flVideoError == null) {
            return;
        }
        runOnUiThread(() -> {
            mPlayFailed = false;
            flVideoError.setVisibility(View.GONE);
            if (btnVideoRetry != null) {
                btnVideoRetry.setVisibility(View.VISIBLE);
            }
            sebVideoProgress.setVisibility(isPlayComVisible ? View.VISIBLE : View.GONE);
            vwScreenRotation.setVisibility(isPlayComVisible ? View.VISIBLE : View.GONE);
            ivVideoPlay.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
        });
    }

    private void setBufferingOverlayVisible(boolean visible) {
        if (flVideoBuffering == null) {
            return;
        }
        // The null check above covers calls that arrive after unbind.
        runOnUiThread(() -> flVideoBuffering.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /**
     * 初始化播放控制组件自动隐藏的定时器
     */
    private void initPlayComTimer() {
        // The task runs on the Timer thread every second, starting at once. For example, with the
        // controls shown and no drag, ticks one to five only count. The sixth makes timingSecond
        // 6, which is greater than 5, so the counter resets and the controls hide.
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                //未显示UI，重置计数
                if (!isPlayComVisible) {
                    timingSecond = 0;
                    return;
                }
                //seekBar在进度变化中，重置计数
                if (isProgressChanging) {
                    timingSecond = 0;
                    return;
                }
                timingSecond++;
                if (timingSecond > 5) {
                    timingSecond = 0;
                    // Views may only change on the UI thread, not on the Timer thread.
                    runOnUiThread(this::hidePlayComponent);
                }
            }

            private void hidePlayComponent() {
                PlayVideoView.this.switchPlayComponentVisible(false);
            }
        };
        timer.schedule(task, 0, TIME_INTERVAL);
    }

    /**
     * Switch play or pause
     */
    private void switchPlay() {
        // Double taps and seek-bar handling leave playback alone while the error panel is shown.
        if (mPlayFailed) {
            return;
        }
        isPlaying = !isPlaying;
        if (isPlaying) {
            ivVideoPlay.setVisibility(View.GONE);
            // Playing again after the end rewinds first; isPlayEnd is set by onPlayComplete or by
            // dragging to the end.
            if (isPlayEnd) {
                isPlayEnd = false;
                //重置进度到起始
                vwPlayVideo.seekTo(0);
            }
            vwPlayVideo.resume();
        } else {
            ivVideoPlay.setVisibility(View.VISIBLE);
            vwPlayVideo.pause();
        }
    }

    /**
     * 切换播放、进度控件的显现状态
     *
     * @param isPlayComVisible Whether or not play com is visible
     */
    private void switchPlayComponentVisible(boolean isPlayComVisible) {
        // The controls stay hidden while the error panel is up, and hidePlayErrorUi restores them
        // from isPlayComVisible.
        if (mPlayFailed) {
            return;
        }
        // A call with the current value returns here, so the timer's repeated hide and repeated
        // single taps change nothing.
        if (this.isPlayComVisible == isPlayComVisible) return;
        this.isPlayComVisible = isPlayComVisible;
        LogUtils.d("isPlayComVisible:" + this.isPlayComVisible);
        sebVideoProgress.setVisibility(this.isPlayComVisible ? View.VISIBLE : View.GONE);
        vwScreenRotation.setVisibility(this.isPlayComVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_play_video;
    }

    @Override
    public void onBufferEnd() {
        LogUtils.d("onBufferEnd");
        setBufferingOverlayVisible(false);
    }



    @Override
    public void onBufferStart() {
        LogUtils.d("onBufferStart");
        // Before onPrepared, onComplete and onClickVideoRetry show the overlay themselves.
        if (videoPrepared) {
            setBufferingOverlayVisible(true);
        }
    }

    @OnClick(R.id.btn_video_retry)
    public void onClickVideoRetry() {
        // Without a path there is nothing to reload, and in that case the retry button is hidden
        // anyway.
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }
        hidePlayErrorUi();
        videoPrepared = false;
        setBufferingOverlayVisible(true);
        vwPlayVideo.retry();
    }

    @Override
    public void onComplete() {
        // getmIntent comes from the base class. A null or empty extra shows a non-retryable error
        // and returns before any listener, gesture detector or timer is set up, so the back icon
        // also gets no click handler.
        String videoPath = getmIntent().getStringExtra("video_path");
        if (TextUtils.isEmpty(videoPath)) {
            mVideoUrl = null;
            showPlayErrorUi(
                    ResourcesUtils.getString(R.string.play_video_invalid_url),
                    false);
            return;
        }
        mVideoUrl = videoPath;
        hidePlayErrorUi();
        //开始计时自动隐藏播放控制组件
        initPlayComTimer();
        videoPrepared = false;
        setBufferingOverlayVisible(false);
        vwPlayVideo.setAutoPlay(true);
        vwPlayVideo.setOnVideoCallBack(this);
        sebVideoProgress.setOnSeekBarChangeListener(this);
        vwScreenRotation.setOnClickListener(view -> onClickScreenRotation(view));
        backImageView.setImageTintList(ColorStateList.valueOf(0xFFCDCDCD));
        backImageView.setOnClickListener(view -> onClickBack(view));
        // Shown just before loading; onPrepared, onBufferEnd, onPlayComplete and the error path
        // hide it again.
        setBufferingOverlayVisible(true);
        vwPlayVideo.setVideoPath(videoPath, new HashMap<>());
        // The detector's main listener does nothing, so single and double taps arrive only through
        // the double-tap listener below. A single tap is confirmed only once a double tap is ruled
        // out, and it only ever shows the controls; hiding is left to the timer.
        gestureDetector = new GestureDetector(
                vwPlayVideo.getContext(),
                new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        LogUtils.d("这是单击");
                        switchPlayComponentVisible(true);
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        LogUtils.d("这是双击");
                        switchPlay();
                        return super.onDoubleTap(e);
                    }
                });
    }

    @Override
    public Class<PlayVideoPresenter> onCreatePresenter() {
        return PlayVideoPresenter.class;
    }

    @Override
    public void onDestroy() {
        // The player and timer are released before the base class tears down, so the task stops
        // running against a destroyed view.
        vwPlayVideo.onDestroy();
        //释放定时器
        timer.cancel();
        timer.purge();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        hideLoadingView();
        videoPrepared = false;
        setBufferingOverlayVisible(false);
        // Retry is offered only when onComplete stored a non-empty path.
        showPlayErrorUi(
                TextUtils.isEmpty(message) ? ResourcesUtils.getString(R.string.play_video_error_default) : message,
                !TextUtils.isEmpty(mVideoUrl));
    }

    @Override
    public void onPause() {
        // Pauses the player without changing isPlaying, so onResume can tell whether to start it
        // again.
        vwPlayVideo.pause();
        super.onPause();
    }

    @Override
    public void onPlayComplete() {
        LogUtils.d("onPlayComplete");
        // Marks the end so the next play rewinds, and fills the seek bar. switchPlay then turns
        // isPlaying false and shows the play icon.
        isPlayEnd = true;
        sebVideoProgress.setProgress(MAX);
        setBufferingOverlayVisible(false);
        hidePlayErrorUi();
        switchPlay();
    }

    @Override
    public void onPrepared(long totalDuration) {
        duration = totalDuration;
        videoPrepared = true;
        hideLoadingView();
        hidePlayErrorUi();
        setBufferingOverlayVisible(false);
        LogUtils.d("onPrepared:" + totalDuration);
    }

    @Override
    public void onProgress(long cur, long total) {
        // Maps the position onto the 0-1000 scale. For example, cur 30000 of total 120000 gives
        // 30000 * 1000 / 120000 = 250. Multiplying before dividing keeps precision, and the
        // product is computed as a long.
        int progress = (int) (cur * MAX / total);
        sebVideoProgress.setProgress(progress);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed player stays stopped until retry, and a paused or finished one stays paused.
        if (!mPlayFailed && isPlaying) {
            vwPlayVideo.resume();
        }
    }

    @Override
    public void onStartPrepare() {
        LogUtils.d("onStartPrepare");
        hidePlayErrorUi();
        videoPrepared = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Forcing isPlaying true first makes the switchPlay below always pause, whatever the state
        // before the drag.
        isPlaying = true;
        isProgressChanging = true;
        //拖拽前，切换播放状态，这里切换到暂停
        switchPlay();
        //拖拽前，切换播放UI状态，这里切换到显现
        switchPlayComponentVisible(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isProgressChanging = false;
        // When the bar is dropped at the end, isPlaying true makes the switchPlay below pause and
        // show the play icon, and isPlayEnd makes the next play rewind. Otherwise isPlaying is
        // still false from onStartTrackingTouch, so switchPlay resumes.
        if (seekBar.getProgress() >= MAX) {
            isPlaying = true;
            isPlayEnd = true;
        } else {
            isPlayEnd = false;
        }
        LogUtils.d("onStopTrackingTouch seekBar1:" + ((seekBar.getProgress() * duration) / MAX));
        // Converts back to player time. For example, progress 250 with duration 120000 seeks to
        // 250 * 120000 / 1000 = 30000; the int progress widens to long before the multiply.
        vwPlayVideo.seekTo((seekBar.getProgress() * duration) / MAX);
        //拖拽后，切换播放状态，这里切换到播放
        switchPlay();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returns false before onComplete has built the detector, or when the intent gave no path.
        return gestureDetector != null && gestureDetector.onTouchEvent(event);
    }

    /**
     * Built once at class load by initJoinPoints; onClickScreenRotation uses this one and
     * onClickBack uses closeActivityJoinPoint when calling Factory.makeJP.
     */
    private static JoinPoint.StaticPart orientationJoinPoint;

    private static JoinPoint.StaticPart closeActivityJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlayVideoView.java", PlayVideoView.class);
        closeActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$1", "com.zaldevik.wit.iov.message.view.impl.PlayVideoView",
                        "android.view.View", "view", "", "void"), 107);
        orientationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$0", "com.zaldevik.wit.iov.message.view.impl.PlayVideoView",
                        "android.view.View", "view", "", "void"), 102);
    }

    /**
     * Rethrows any throwable without declaring it
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so nothing is checked at run time and the original throwable
        // propagates as it is. Callers infer T as RuntimeException and can write throw around the
        // call, although the method never returns.
        throw (T) thrown;
    }
}
