/*
 * Wraps a Media3 ExoPlayer in a RelativeLayout hosting a control-less PlayerView, loads a URL with
 * optional HTTP headers, and reports events through PlaybackCallback. setVideoPath rebuilds the
 * player only when headers change, then prepares it and starts a 15 s timeout; PlayerEventListener
 * routes the ready state into handlePrepared, which marks the view prepared, records the video
 * size, then seeks to a saved position or auto-plays. Errors and timeouts go to handleError, which
 * schedules delayed reloads until the retry limit is reached. Three Runnables posted on the view's
 * own message queue drive progress polling, timeout and reload, and release() cancels them and
 * frees the player. A nested listener tells single taps from double taps.
 */
package com.zaldevik.wit.iov.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.Map;

/**
 * ExoPlayer 视频播放器封装，扩展支持断点播放和自定义请求头
 *
 */
@UnstableApi
public class VideoPlayerView extends RelativeLayout {
    public static final long PROGRESS_INTERVAL_MS = 100;         // 进度回调间隔
    public static final long PREPARE_TIMEOUT_MS = 15_000;         // 准备超时时间
    public static final int MAX_RETRY_COUNT = 2;                   // 最大重试次数
    public static final long RETRY_DELAY_MS = 3000;               // 重试延迟时间

    public PlayerView playerView;
    public ExoPlayer player;                                 // ExoPlayer 实例
    public PlaybackCallback callback;                         // 回调接口
    public String videoPath;                                  // 当前播放器视频路径
    public Map<String, String> headers;                               // 用户传入的自定义 headers
    public Map<String, String> currentHeaders;                        // 上次成功初始化 player 的 headers
    public boolean prepared;                                  // 播放器是否已准备好
    public boolean autoPlay;                                  // 是否自动播放
    public int retryCount;                                    // 当前重试计数
    /**
     * -1 is the sentinel for "nothing to restore"; any other value makes handlePrepared seek there
     * on the next ready state.
     */
    public long resumePosition = -1;                          // 记录恢复播放的位置（ms）
    /**
     * Both dimensions stay 0 until handlePrepared copies them from the player's VideoSize.
     */
    public int videoHeight;                                   // 视频高度
    public int videoWidth;                                   // 视频宽度

    /**
     * Each task is a single instance so removeCallbacks can cancel the exact Runnable that was
     * posted earlier.
     */
    public final ProgressTask progressRunnable = new ProgressTask();
    public final TimeoutTask timeoutRunnable = new TimeoutTask();
    public final ReloadTask reloadRunnable = new ReloadTask();

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayerView(context);
    }

    private void initPlayerView(Context context) {
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setClickable(false);
        playerView.setFocusableInTouchMode(false);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        playerView.setLayoutParams(params);
        addView(playerView);
    }

    /**
     * 设置视频路径和自定义请求头
     *
     * @param url     视频地址
     * @param headers 自定义请求头
     */
    public void setVideoPath(String url, Map<String, String> headers) {
        if (url == null || url.isEmpty()) return;

        // Keeping resumePosition for the same URL lets a reload, whether after an error or via
        // retry, continue from where playback stopped.
        if (!url.equals(videoPath)) {
            resumePosition = -1; //换资源清空上次记录
            prepared = false;
        }

        this.videoPath = url;
        this.headers = headers;

        // 仅当 headers 改变时重新创建 player
        initPlayer(headers);

        // Stops any current playback so the new media item replaces it cleanly before prepare.
        stopPlayer();

        try {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();

            // 如果之前 prepared，说明是重新加载继续播放
            if (prepared) {
                notifyBufferStart();
                LogUtils.i("重新准备播放，恢复位置：" + resumePosition);
            } else {
                notifyStartPrepare();
            }

            // Cleared again so the next STATE_READY goes through handlePrepared in full.
            prepared = false;
            startTimeout();
            LogUtils.i("开始准备：" + url);

        } catch (Exception e) {
            LogUtils.e("setVideoPath error: " + e.getMessage());
            notifyError(e.getMessage());
        }
    }

    /**
     * 开始/继续播放
     */
    public void play() {
        // When the player is not yet ready, ExoPlayer keeps the play request and starts once it
        // becomes ready.
        if (player == null) return;
        player.play();
    }

    /**
     * 暂停播放
     */
    public void pause() {
        // Only a prepared player saves its position, so pausing during loading leaves
        // resumePosition unchanged.
        if (player != null && prepared) {
            player.pause();
            resumePosition = player.getCurrentPosition(); // 保存播放位置
        }
    }

    /**
     * 重新加载上次的视频（失败重试）
     */
    public void retry() {
        // Resetting the counter gives a manual retry the full set of automatic retries again.
        retryCount = 0;
        resetPlayback();
        setVideoPath(this.videoPath, this.headers);
    }

    /**
     * 恢复播放；播放结束或空闲时重新加载
     */
    public void resume() {
        // Does nothing before preparation completes; the ENDED/IDLE branch reloads the same URL
        // from the start.
        if (player != null && prepared) {
            int state = player.getPlaybackState();
            switch (state) {
                case Player.STATE_BUFFERING:
                case Player.STATE_READY:
                    player.play(); //继续
                    break;

                case Player.STATE_ENDED:
                case Player.STATE_IDLE:
                    //之前播放完成，需要重新加载
                    prepared = false; // 标记为“未准备好”，重新走 setup 流程

                    resumePosition = -1; // 重新加载后，不要恢复进度
                    setVideoPath(this.videoPath, this.headers);

                    // Sets playWhenReady on the player just built or reused, so playback starts
                    // when the reload becomes ready.
                    player.play();  // 自动播放
                    break;
            }
        }
    }

    /**
     * 已准备好且正在播放时，启动进度定时器
     */
    public void maybeStartProgress() {
        if (!prepared || player == null) {
            return;
        }
        if (player.isPlaying()) {
            startProgressTimer();
            return;
        }
    }

    /**
     * 停止进度回调
     */
    public void stopProgress() {
        removeCallbacks(progressRunnable);
    }

    /**
     * 跳转到指定位置
     *
     * @param position 播放位置（毫秒）
     */
    public void seek(int position) {
        // Storing the target in resumePosition means a later same-URL reload restores this
        // position rather than an older one.
        if (prepared && player != null) {
            resumePosition = position;
            player.seekTo(position);
        }
    }

    /**
     * 重新初始化 ExoPlayer
     *
     * @param headers 自定义请求头
     */
    private void initPlayer(Map<String, String> headers) {
        // 如果 player 已存在且 headers 相同，直接复用
        if (player != null && headersEqual(currentHeaders, headers)) return;

        // Releasing also detaches the view, so the new player is attached just below.
        if (player != null) {
            releasePlayer();
        }

        ExoPlayer.Builder builder = new ExoPlayer.Builder(getContext());

        // Null or empty headers keep the builder's default media source; only a non-empty map
        // installs an HTTP data source that sends them with every request.
        if (headers != null && !headers.isEmpty()) {
            DefaultHttpDataSource.Factory dataSourceFactory =
                    new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers);
            builder.setMediaSourceFactory(
                    new DefaultMediaSourceFactory(getContext()).setDataSourceFactory(dataSourceFactory)
            );
        }

        player = builder.build();
        playerView.setPlayer(player);
        player.addListener(new PlayerEventListener());

        // 记录当前 headers 供下次比较
        currentHeaders = headers;
    }

    /**
     * 判断两个 Map 是否相同
     */
    public static boolean headersEqual(Map<String, String> a, Map<String, String> b) {
        // Same reference, including both null, counts as equal; otherwise contents are compared
        // with Map.equals, so null and an empty map differ and switching between them rebuilds the
        // player.
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    /**
     * 处理播放错误，并根据重试次数决定是否重试
     *
     * @param message 错误提示信息
     * @param code    错误码
     */
    private void handleError(String message, int code) {
        resetPlayback();
        // With MAX_RETRY_COUNT 2: the first failure sets the count to 1 and reloads after 3000 ms,
        // the second sets it to 2 and reloads, and the third reports the error and pause and
        // resets the count to 0.
        if (retryCount >= MAX_RETRY_COUNT) {
            retryCount = 0;
            notifyError(message);
            notifyPause();
            LogUtils.e("播放失败：" + PlaybackException.getErrorCodeName(code));
        } else {
            retryCount++;
            LogUtils.e("准备重试，第 " + retryCount + " 次");
            postDelayed(reloadRunnable, RETRY_DELAY_MS);
        }
    }

    /**
     * 加载超时处理
     */
    private void onLoadTimeout() {
        LogUtils.e("加载超时");
        handleError("加载超时", PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT);
    }

    private void notifyBufferStart() {
        if (callback != null) callback.onBufferStart();
    }

    private void notifyBufferEnd() {
        if (callback != null) callback.onBufferEnd();
    }

    private void notifyStart() {
        if (callback != null) callback.onStart();
        // Progress polling starts whenever playback starts; notifyPause and notifyPlayComplete
        // stop it.
        startProgressTimer();
    }

    private void notifyPause() {
        if (callback != null) callback.onPause();
        removeCallbacks(progressRunnable);
    }

    private void notifyPlayComplete() {
        if (callback != null) callback.onPlayComplete();
        removeCallbacks(progressRunnable);
    }

    private void notifyPrepared(long duration) {
        if (callback != null) callback.onPrepared(duration);
    }

    private void notifyProgress(long position, long duration) {
        if (callback != null) callback.onProgress(position, duration);
    }

    private void notifyError(String msg) {
        if (callback != null) callback.onError(msg);
    }

    private void notifyStartPrepare() {
        if (callback != null) callback.onStartPrepare();
    }

    /**
     * 开始进度定时回调（使用 postDelayed 实现轮询）
     */
    private void startProgressTimer() {
        removeCallbacks(progressRunnable);
        // Removing first keeps at most one pending progress post, so repeated starts do not double
        // the callback rate.
        postDelayed(progressRunnable, PROGRESS_INTERVAL_MS);
    }

    /**
     * 启动准备超时计时
     */
    private void startTimeout() {
        // Cancelling first restarts the full 15 s window instead of leaving an earlier deadline in
        // place.
        cancelTimeout();
        postDelayed(timeoutRunnable, PREPARE_TIMEOUT_MS);
    }

    /**
     * 取消准备超时计时
     */
    private void cancelTimeout() {
        removeCallbacks(timeoutRunnable);
    }

    /**
     * 完全释放播放器
     */
    private void releasePlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception e) {
                LogUtils.e("release error: " + e.getMessage());
            }
            // Nulling the field makes the next initPlayer build a fresh instance even when headers
            // are unchanged.
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }

    /**
     * 停止播放（用于重新加载时清理状态）
     */
    private void stopPlayer() {
        if (player == null) return;
        try {
            player.stop();
        } catch (Exception e) {
            LogUtils.e("stop error: " + e.getMessage());
        }
    }

    /**
     * 重置播放器状态（停止定时器等）
     */
    private void resetPlayback() {
        // Stops polling and the timeout but keeps the player instance, so a reload can reuse it.
        removeCallbacks(progressRunnable);
        cancelTimeout();
        stopPlayer();
    }

    /**
     * 彻底释放资源（Activity/Fragment 销毁时调用）
     */
    public void release() {
        // Cancels a pending retry reload as well, so no reload recreates the player after release.
        removeCallbacks(reloadRunnable);
        removeCallbacks(progressRunnable);

        cancelTimeout();
        releasePlayer();
    }

    public class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int state) {
            switch (state) {
                case Player.STATE_BUFFERING: // 正在缓冲
                    // Each buffering phase restarts the timeout; once prepared is true,
                    // TimeoutTask ignores it.
                    notifyBufferStart();
                    cancelTimeout();
                    startTimeout();
                    break;

                case Player.STATE_READY: // 准备好
                    // handlePrepared runs before notifyBufferEnd, so onPrepared reaches the
                    // callback ahead of onBufferEnd.
                    handlePrepared();
                    notifyBufferEnd();
                    cancelTimeout();
                    break;

                case Player.STATE_ENDED: // 播放结束
                    notifyPlayComplete();
                    break;

                case Player.STATE_IDLE: // 播放器空闲
                    LogUtils.i("播放器空闲状态");
                    cancelTimeout();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {
            if (error == null) return;

            LogUtils.e("播放错误: " + error.getMessage() +
                    ", code=" + PlaybackException.getErrorCodeName(error.errorCode));

            // 记录当前播放位置，用于重试恢复
            if (player != null && player.getCurrentPosition() > 0) {
                resumePosition = player.getCurrentPosition();
            }

            String msg;
            switch (error.errorCode) {
                case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND:
                case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                    msg = "无法加载视频";
                    break;

                case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                    msg = "拒绝访问";
                    break;

                case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                    // The HTTP code is only read when the cause is InvalidResponseCodeException;
                    // otherwise status is 0 and the generic message is used. For example, 403
                    // gives the access-denied text and 500 the retry text.
                    int status = error.getCause() instanceof HttpDataSource.InvalidResponseCodeException
                            ? ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode
                            : 0;
                    msg = (status == 401 || status == 403) ? "拒绝访问" : "播放出错，请重试";
                    break;

                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                    msg = "加载超时";
                    break;

                default:
                    msg = "播放出错，请重试";
                    break;
            }

            handleError(msg, error.errorCode);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // With no callback set, this also skips notifyStart, so the progress timer is not
            // started from here.
            if (callback == null) return;
            if (isPlaying) {
                notifyStart();      // 播放开始
            } else {
                notifyPause();      // 播放暂停
            }
        }
   }

    /**
     * 获取视频宽度
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * 获取视频高度
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * 设置是否自动播放
     *
     * @param autoPlay 自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 设置播放器回调接口
     */
    public void setOnVideoCallBack(PlaybackCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置 PlayerView 的系统 UI 可见性
     */
    public void setUiVisibility(int visibility) {
        playerView.setSystemUiVisibility(visibility);
    }

    /**
     * 断点播放： 处理播放器准备完成
     */
    private void handlePrepared() {
        // The ready state recurs after each rebuffer or seek; this guard keeps onPrepared, the
        // seek and auto-play to once per load.
        if (prepared) {
            LogUtils.i("已准备就绪，跳过重复回调");
            return;
        }
        cancelTimeout();
        prepared = true;

        VideoSize videoSize = player.getVideoSize();
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;

        notifyPrepared(player.getDuration());

        // 优先恢复播放位置
        if (resumePosition != -1) {
            LogUtils.i("恢复播放，进度：" + resumePosition);
            // A saved position is played from regardless of autoPlay; resume() sees STATE_READY
            // and calls play().
            seekToPosition(resumePosition);
            resume();
            return;
        }

        // autoPlay only matters when there is no position to restore.
        if (autoPlay) {
            // 首次准备，自动播放
            resume();
            return;
        }
   }

    /**
     * 跳转到指定播放位置
     *
     * @param msec 播放位置（毫秒）
     */
    public void seekToPosition(long msec) {
        // The long is narrowed to int before seeking.
        seek((int) msec);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying2() {
        return    player != null && player.isPlaying();
    }

    /**
     * 是否准备完毕
     */
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 进度回调 Runnable
     */
    public class ProgressTask implements Runnable {
        @Override
        public void run() {
            // Reposts itself every 100 ms only while prepared and playing; once either stops, the
            // chain ends until startProgressTimer posts it again.
            if (player != null && prepared && player.isPlaying()) {
                long position = player.getCurrentPosition();
                long duration = player.getDuration();
                notifyProgress(position, duration);
                // 继续下一个周期
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    }

    /**
     * 加载超时 Runnable
     */
    public class TimeoutTask implements Runnable {
        @Override
        public void run() {
            // Fires only if preparation has not completed within PREPARE_TIMEOUT_MS, and is then
            // treated as a network timeout that can be retried.
            if (!prepared) {
                onLoadTimeout();
            }
        }
    }

    /**
     * 重新加载视频 Runnable
     */
    public class ReloadTask implements Runnable {
        @Override
        public void run() {
            // Reloads the same URL, so a resumePosition saved by the error listener is restored
            // when it becomes ready.
            setVideoPath(VideoPlayerView.this.videoPath, headers);
        }
    }

    /**
     * 双击/单击防抖封装
     */
    public static abstract class DebouncedClickListener implements OnClickListener {
        /**
         * Also the delay before a pending single click fires.
         */
        public static final long CLICK_INTERVAL_MS = 210; // 单击判定时间
        public long lastClickTime = 0;
        /**
         * Last view clicked; pendingClick reports the single click to this view.
         */
        public View clickedView;

        public abstract void onSingleClick(View v);

        public abstract void onDoubleClick(View v);

        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            clickedView = v;

            if (lastClickTime == 0) {
                // 第一次点击，延迟单击回调
                lastClickTime = now;
                // A single click is reported only after this delay, unless a second click cancels
                // it first.
                v.postDelayed(pendingClick, CLICK_INTERVAL_MS);
            } else {
                // 清除对单击的回调
                v.removeCallbacks(pendingClick);

                // Clicks at 0 and 150 ms: 150 ≤ 210, so a double fires and the pending single is
                // dropped. Clicks at 0 and 300 ms: the single already ran at 210 ms, and the
                // second click starts a new wait. lastClickTime is cleared after a double, so a
                // third click starts a new wait.
                if (now - lastClickTime <= CLICK_INTERVAL_MS) {
                    // 在有效时间内的连续点击 -> 双击
                    onDoubleClick(v);
                    lastClickTime = 0;
                } else {
                    // 超过间隔，视为新单击
                    lastClickTime = now;
                    v.postDelayed(pendingClick, CLICK_INTERVAL_MS);
                }
            }
        }

        /**
         * One shared Runnable, so removeCallbacks in onClick cancels exactly the single click
         * posted earlier.
         */
        public final Runnable pendingClick = () -> {
            if (clickedView != null) {
                onSingleClick(clickedView);
            }
        };
    }


    /**
     * 播放器回调接口
     */
    public interface PlaybackCallback {

        void onStart();		                            // 播放开始
        void onPause();		                            // 播放暂停
        void onBufferStart();	                        // 缓冲开始
        void onBufferEnd();		                        // 缓冲结束

        void onError(String msg);			              // 播放出错

        /**
         * duration is whatever the player reports when it first reaches the ready state.
         */
        void onPrepared(long duration);	                // 播放器准备完毕，duration=视频总时长（ms）
        /**
         * Called about every 100 ms while playing.
         */
        void onProgress(long current, long duration);   // 播放进度变化

        void onPlayComplete();                          // 播放完成
        void onStartPrepare();                          // 准备开始
    }
}
