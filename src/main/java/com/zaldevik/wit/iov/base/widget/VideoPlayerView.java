/*
 * Wraps a Media3 ExoPlayer and a controller-less PlayerView inside a RelativeLayout, and turns
 * player events into OnVideoCallBack calls. setVideoPath is the entry point. It fills in default
 * request headers, then builds or reuses a player whose HTTP stack and buffering match those
 * headers and whether the URL is FLV. It then stops, loads and prepares the item, and arms a
 * prepare watchdog. PlayerEventListener drives the rest: READY marks the view ready, restores a
 * saved position or auto-plays, and progress polling starts once playback runs; errors and
 * watchdog expiry go through handlePlaybackError, which re-runs setVideoPath after a delay up to
 * twice before reporting. Timers are posted on this view, and onDestroy cancels them and releases
 * the player.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import com.tencent.cloud.iov.util.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放器基础View封装
 * <p>
 * 使用 Media3 ExoPlayer + PlayerView 播放。
 * 支持 FLV 格式视频流播放。
 * </p>
 */
@UnstableApi
public class VideoPlayerView extends RelativeLayout {
    /**
     * Automatic retries allowed per failure run; with 2, the third consecutive failure is reported
     * through onError instead of being retried.
     */
    private static final int MAX_RETRY_COUNT = 2;
    /**
     * Used twice: as the watchdog delay for non-FLV sources, and as the HTTP connect and read
     * timeouts in ensurePlayerCreated.
     */
    private static final long PREPARE_TIMEOUT_MS = 15_000L;
    /**
     * Watchdog delay used when the current player was built for an FLV URL.
     */
    private static final long LIVE_PREPARE_TIMEOUT_MS = 30_000L;
    private static final long RETRY_DELAY_MS = 3000L;
    /**
     * Progress callbacks fire roughly ten times a second while playing.
     */
    private static final long PROGRESS_INTERVAL_MS = 100L;
    /**
     * Sent as User-Agent only when the caller's headers lack one, with the name compared
     * case-insensitively.
     */
    private static final String HTTP_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";

    private PlayerView playerView;
    private ExoPlayer player;

    private boolean autoPlay;
    /**
     * -1 means there is no position to restore; any other value is sought to after the next
     * non-FLV prepare.
     */
    private long currentPosition = -1L;
    private int videoHeight;
    private int videoWidth;
    private String videoPath;
    private Map<String, String> headers;     // 请求头（包含默认） - 用于状态与重试
    private OnVideoCallBack callback;

    /**
     * Set on the first STATE_READY after a prepare and cleared when setVideoPath starts a new one;
     * seeking, pausing and start() are ignored while it is false, and the watchdog only acts while
     * it is false.
     */
    private boolean isReady;
    /**
     * Counts automatic retries since the last successful prepare; onPrepared, retry() and an
     * exhausted run reset it to 0.
     */
    private int retryCount;

    /**
     * Records whether the current player was built in live mode, which is true exactly when the
     * URL path ends in .flv.
     */
    private boolean liveStream;                   // 是否直播流

    /**
     * Held as single instances so that removeCallbacks cancels exactly the runnable that was
     * posted.
     */
    private final ProgressRunnable progressRunnable = new ProgressRunnable();
    private final TimeoutRunnable timeoutRunnable = new TimeoutRunnable();
    private final RetryRunnable retryRunnable = new RetryRunnable();

    // 当前播放器创建所使用的请求头与配置快照（用于判断是否需要重建）
    private Map<String, String> headersUsedForPlayer;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Cancels all three posted runnables before releasing, so none of them runs against a released
     * player; a later setVideoPath builds a new player because player is then null.
     */
    public void onDestroy() {
        removeCallbacks(this.retryRunnable);
        removeCallbacks(this.progressRunnable);
        cancelTimeout();
        releasePlayer();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Stores the position so that a re-prepare of the same path can resume there.
     */
    public void pause() {
        if (this.player != null && this.isReady) {
            this.player.pause();
            this.currentPosition = this.player.getCurrentPosition();
        }
    }

    /**
     * Unlike pause, this works before readiness; play() sets play-when-ready, so an unprepared
     * player starts as soon as it becomes ready.
     */
    public void resume() {
        if (this.player == null) {
            return;
        }
        this.player.play();
    }

    private static String originOf(String url) {
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if (scheme == null || host == null) {
                return url;
            }
            int port = uri.getPort();
            return port == -1 ? scheme + "://" + host + "/" : scheme + "://" + host + ":" + port + "/";
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Manual retry: clears the automatic retry counter and any pending delayed retry, stops the
     * player and timers, then prepares the same path with the stored headers; the saved position
     * survives because the path is unchanged.
     */
    public void retry() {
        removeCallbacks(this.retryRunnable);
        this.retryCount = 0;
        reset();
        setVideoPath(this.videoPath, this.headers);
    }

    /**
     * Delegates to the int overload, so the same readiness check applies.
     */
    public void seekTo(long progress) {
        seekTo((int) progress);
    }

    /**
     * Ignored until ready; the stored position is what a later re-prepare of the same path resumes
     * from.
     */
    public void seekTo(int progress) {
        if (this.isReady && this.player != null) {
            this.currentPosition = progress;
            this.player.seekTo(progress);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnVideoCallBack(OnVideoCallBack callback) {
        this.callback = callback;
    }

    public void setUiVisibility(int ui) {
        this.playerView.setSystemUiVisibility(ui);
    }

    /**
     * 设置视频播放源，支持 HTTP 与 FLV 流
     */
    public void setVideoPath(String path, Map<String, String> headers) {
        if (path == null || path.isEmpty()) return;

        // Only a new URL clears the saved position; re-preparing the same URL keeps it so that
        // onPrepared can seek back.
        if (!path.equals(this.videoPath)) {
            this.currentPosition = -1L;
        }

        this.videoPath = path;
        boolean isFlv = isFlvUrl(path);

        //  请求头处理（加入默认 UA/Referer）
        Map<String, String> finalHeaders = (headers == null)
                ? new HashMap<>()
                : new HashMap<>(headers);
        // Works on a copy, so the caller's map is never changed; the stored map can be passed back
        // in, because both defaults are only added when missing.
        if (!containsHeader(finalHeaders, "User-Agent")) {
            finalHeaders.put("User-Agent", HTTP_USER_AGENT);
        }
        // Referer is added only for FLV URLs, and is set to the URL's origin.
        if (isFlv && !containsHeader(finalHeaders, "Referer")) {
            finalHeaders.put("Referer", originOf(path));
        }
        this.headers = finalHeaders;

        //  按需创建或重建播放器
        ensurePlayerCreated(finalHeaders, isFlv);

        //  停止并准备媒体源
        stopAndReset();
        // Stops any current load so that the new item starts from a fresh prepare.
        try {
            MediaItem.Builder builder = new MediaItem.Builder().setUri(path);

            // FLV 明确 MIME，并使用默认 LiveConfiguration
            if (isFlv) {
                // Declares the container type explicitly instead of leaving it to inference from
                // the URL.
                builder.setMimeType("video/x-flv");
                builder.setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().build());
            }

            this.player.setMediaItem(builder.build());
            this.player.prepare();

            // isReady still reflects the previous item here: re-preparing a ready view reports
            // onBufferStart, while a first load reports onStartPrepare. The flag is cleared only
            // afterwards.
            if (this.isReady) {
                //  重新准备
                notifyBufferStart();
                LogUtils.i("重新准备播放，恢复位置：" + this.currentPosition);
            } else {
                notifyStartPrepare();
            }
            this.isReady = false;
            // Arms the watchdog: 30 s for FLV, otherwise 15 s; if READY has not arrived by then,
            // handlePlaybackError runs.
            scheduleTimeout();
            LogUtils.i("开始准备：" + path);
        } catch (Exception e) {
            // Exceptions while building or preparing go straight to onError, bypassing the
            // automatic retry path.
            LogUtils.e("setVideoPath error: " + e.getMessage());
            notifyError(e.getMessage());
        }
    }

    /**
     * Does nothing before readiness. READY or BUFFERING simply resumes. IDLE (for example after
     * stop()) or ENDED reloads the same URL from the start and calls play(), so playback begins
     * once the new prepare finishes.
     */
    public void start() {
        if (this.player == null || !this.isReady) return;
        switch (this.player.getPlaybackState()) {
            case Player.STATE_READY:
            case Player.STATE_BUFFERING:
                this.player.play();
                break;
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
                this.isReady = false;
                this.currentPosition = -1L;
                setVideoPath(this.videoPath, this.headers);
                this.player.play();
                break;
            default:
                break;
        }
    }

    /**
     * Restarts progress polling after timePause, but only while actually playing.
     */
    public void timeContinue() {
        if (this.isReady && this.player != null && this.player.isPlaying()) {
            postProgressUpdate();
        }
    }

    /**
     * Stops progress callbacks without affecting playback; they return with timeContinue or the
     * next transition into playing.
     */
    public void timePause() {
        this.removeCallbacks(progressRunnable);
    }

    public interface OnVideoCallBack {
        // 准备阶段
        default void onStartPrepare() {
        }

        /**
         * duration is player.getDuration() at the first READY; for a live or unknown-length stream
         * this can be C.TIME_UNSET.
         */
        default void onPrepared(long duration) {
        }

        // 播放控制
        default void onStart() {
        }

        default void onPause() {
        }

        default void onPlayComplete() {
        }

        // 缓冲相关
        default void onBufferStart() {
        }

        default void onBufferEnd() {
        }

        // 实时回调
        default void onProgress(long current, long total) {
        }

        /**
         * Receives one of the user-facing messages chosen in PlayerEventListener or
         * handlePrepareTimeout, or an exception message from setVideoPath, which may be null.
         */
        default void onError(String msg) {
        }
    }

    /**
     * 区分单击与双击：间隔内的第二次点击视为双击，否则延迟后回调单击
     */
    public abstract static class MySingleOrDoubleClickListener implements View.OnClickListener {
        /**
         * Serves both as the window for recognising a double click and as the delay before the
         * single-click callback.
         */
        private static final long CLICK_INTERVAL_MS = 210L;
        private long lastClickTime;
        private View lastClickedView;
        private final Runnable singleClickRunnable;

        public MySingleOrDoubleClickListener() {
            // The runnable reads lastClickedView when it runs, so it reports the most recently
            // clicked view.
            singleClickRunnable = () -> {
                View view = this.lastClickedView;
                if (view != null) {
                    onSingle(view);
                }
            };
        }

        /**
         * The first click ever schedules onSingle after 210 ms. Later clicks cancel the pending
         * single click on this view. Within 210 ms of lastClickTime they fire onDouble without
         * updating lastClickTime; otherwise they restart the window. Trace: clicks at 0 and 150
         * give onDouble at 150. A click at 400 is 400 ms after 0, so onSingle is posted for 610.
         */
        @Override
        public void onClick(View view) {
            long now = System.currentTimeMillis();
            this.lastClickedView = view;
            if (lastClickTime == 0L) {
                lastClickTime = now;
                view.postDelayed(singleClickRunnable, CLICK_INTERVAL_MS);
                return;
            }
            view.removeCallbacks(singleClickRunnable);
            if (now - lastClickTime <= CLICK_INTERVAL_MS) {
                onDouble(view);
            } else {
                lastClickTime = now;
                view.postDelayed(singleClickRunnable, CLICK_INTERVAL_MS);
            }
        }

        public abstract void onDouble(View view);

        public abstract void onSingle(View view);
    }

    /* --------------------- 内部实现 --------------------- */

    private static boolean isFlvUrl(String url) {
        if (url == null) return false;
        String u = url.toLowerCase();
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        return u.endsWith(".flv");
    }

    private void init(Context context) {
        // The PlayerView fills the layout with its built-in controls off, and takes neither clicks
        // nor touch focus.
        this.playerView = new PlayerView(context);
        this.playerView.setUseController(false);
        this.playerView.setClickable(false);
        this.playerView.setFocusableInTouchMode(false);

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.playerView.setLayoutParams(params);
        addView(this.playerView);
    }

    /**
     * Rebuilds only when there is no player, the header contents differ from the snapshot, or live
     * mode flips; otherwise the existing instance and its listener are reused.
     */
    private void ensurePlayerCreated(Map<String, String> requestHeaders, boolean isLive) {
        //  比较请求头内容与直播配置，判断是否需要重建
        boolean needRecreate = this.player == null
                || !equalMaps(this.headersUsedForPlayer, requestHeaders)
                || this.liveStream != isLive;
        if (!needRecreate) {
            return; // 复用现有播放器
        }

        //  需要重建时先释放旧实例
        if (this.player != null) {
            releasePlayer();
        }

        // setVideoPath has already added User-Agent, so this copy normally equals requestHeaders,
        // and the snapshot comparison on the next call matches.
        Map<String, String> mergedHeaders = (requestHeaders == null)
                ? new HashMap<>()
                : new HashMap<>(requestHeaders);
        if (!containsHeader(mergedHeaders, "User-Agent")) {
            mergedHeaders.put("User-Agent", HTTP_USER_AGENT);
        }

        // The factory's own User-Agent is cleared so that the header map supplies it; redirects
        // between http and https are followed, and connect and read each time out after 15 s.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(null)
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs((int) PREPARE_TIMEOUT_MS)
                .setReadTimeoutMs((int) PREPARE_TIMEOUT_MS)
                .setDefaultRequestProperties(mergedHeaders);

        DefaultDataSource.Factory dataSourceFactory =
                new DefaultDataSource.Factory(getContext(), httpFactory);

        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(dataSourceFactory, new DefaultExtractorsFactory());

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getContext())
                .setMediaSourceFactory(mediaSourceFactory);

        // Live mode keeps the buffer small: at least 0.5 s and at most 3 s buffered, with playback
        // starting after 0.3 s initially and after 0.5 s following a rebuffer.
        if (isLive) {
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(500, 3000, 300, 500)
                    .build();
            playerBuilder.setLoadControl(loadControl);
        }

        this.player = playerBuilder.build();
        this.playerView.setPlayer(this.player);
        // Each new player gets its own listener; the old one goes away with releasePlayer.
        this.player.addListener(new PlayerEventListener());

        // This snapshot is what the next ensurePlayerCreated call compares against.
        this.headersUsedForPlayer = mergedHeaders;
        this.liveStream = isLive;
    }

    // 深度比较两个 Map 内容是否相等
    private static boolean equalMaps(Map<String, String> a, Map<String, String> b) {
        // Null-safe content comparison; keys compare case-sensitively, so a header that differs
        // only in the case of its name triggers a rebuild.
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    private void stopAndReset() {
        // Only stops: the item and listener remain, and exceptions are logged rather than thrown
        // so that callers carry on.
        if (this.player == null) return;
        try {
            this.player.stop();
        } catch (Exception e) {
            LogUtils.e("stop error: " + e.getMessage());
        }
    }

    private void releasePlayer() {
        if (this.player != null) {
            try {
                this.player.release();
            } catch (Exception e) {
                LogUtils.e("release error: " + e.getMessage());
            }
            this.player = null;
        }
        // Also detaches the view, so it is no longer bound to a released player.
        if (this.playerView != null) {
            this.playerView.setPlayer(null);
        }
    }

    private void scheduleTimeout() {
        // Replaces any pending watchdog; the delay follows the mode of the current player.
        cancelTimeout();
        long timeout = this.liveStream ? LIVE_PREPARE_TIMEOUT_MS : PREPARE_TIMEOUT_MS;
        postDelayed(this.timeoutRunnable, timeout);
    }

    private void cancelTimeout() {
        removeCallbacks(this.timeoutRunnable);
    }

    private void notifyStartPrepare() {
        if (this.callback != null) this.callback.onStartPrepare();
    }

    private void notifyPrepared(long duration) {
        if (this.callback != null) this.callback.onPrepared(duration);
    }

    private void notifyStart() {
        if (this.callback != null) this.callback.onStart();
        // Starting playback also starts the 100 ms progress polling; pause and completion cancel
        // it.
        postProgressUpdate();
    }

    private void notifyPause() {
        if (this.callback != null) this.callback.onPause();
        this.removeCallbacks(this.progressRunnable);
    }

    private void notifyPlayComplete() {
        if (this.callback != null) this.callback.onPlayComplete();
        this.removeCallbacks(this.progressRunnable);
    }

    private void notifyBufferStart() {
        if (this.callback != null) this.callback.onBufferStart();
    }

    private void notifyBufferEnd() {
        if (this.callback != null) this.callback.onBufferEnd();
    }

    private void notifyProgress(long current, long total) {
        if (this.callback != null) this.callback.onProgress(current, total);
    }

    private void notifyError(String msg) {
        if (this.callback != null) this.callback.onError(msg);
    }

    private void postProgressUpdate() {
        // Removing first keeps at most one progress tick pending.
        this.removeCallbacks(this.progressRunnable);
        this.postDelayed(this.progressRunnable, PROGRESS_INTERVAL_MS);
    }

    private static boolean containsHeader(Map<String, String> map, String header) {
        // Case-insensitive key lookup, matching HTTP's rule that header names ignore case.
        if (map == null || header == null) return false;
        for (String key : map.keySet()) {
            if (header.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /* ---------------- 播放 / 缓冲 / 状态 处理 ---------------- */

    private void handlePrepareTimeout() {
        LogUtils.e("加载超时");
        // Treated like a network timeout, so it draws on the same retry budget.
        handlePlaybackError("加载超时", PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT);
    }

    /**
     * Runs on STATE_READY; the isReady guard turns later READY transitions (after seeks or
     * rebuffering) into no-ops. The first READY cancels the watchdog, clears the retry count,
     * records the video size and reports the duration. FLV streams only auto-play. Other sources
     * seek back to a saved position and play even when autoPlay is off; for example, an error at
     * 42000 ms followed by a retry resumes at 42000.
     */
    private void onPrepared() {
        if (this.isReady) {
            LogUtils.i("已准备就绪，跳过重复回调");
            return;
        }
        cancelTimeout();
        this.isReady = true;
        this.retryCount = 0;
        VideoSize size = player.getVideoSize();
        this.videoWidth = size.width;
        this.videoHeight = size.height;
        notifyPrepared(player.getDuration());

        if (this.liveStream) {
            //  直播默认不自动恢复进度
            if (this.autoPlay) start();
        } else {
            if (this.currentPosition != -1) {
                LogUtils.i("恢复播放，进度：" + this.currentPosition);
                seekTo(currentPosition);
                start();
            } else if (this.autoPlay) {
                start();
            }
        }
    }

    public class ProgressRunnable implements Runnable {
        private ProgressRunnable() {
        }

        @Override
        public void run() {
            // Stops rescheduling itself as soon as playback is not running, so pausing ends
            // polling even without timePause.
            if (VideoPlayerView.this.player != null && VideoPlayerView.this.isReady && VideoPlayerView.this.player.isPlaying()) {
                long pos = VideoPlayerView.this.player.getCurrentPosition();
                long total = VideoPlayerView.this.player.getDuration();
                notifyProgress(pos, total);
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    }

    public class TimeoutRunnable implements Runnable {
        private TimeoutRunnable() {
        }

        @Override
        public void run() {
            // After READY the watchdog has nothing to do, so only a stalled prepare counts as a
            // timeout.
            if (!isReady) {
                handlePrepareTimeout();
            }
        }
    }

    private void reset() {
        // Halts progress, the watchdog and loading, but keeps isReady, currentPosition and the
        // player instance.
        this.removeCallbacks(this.progressRunnable);
        cancelTimeout();
        stopAndReset();
    }

    public class RetryRunnable implements Runnable {
        private RetryRunnable() {
        }

        @Override
        public void run() {
            // Re-prepares with the same URL and headers, so the player is reused and a saved
            // position is restored.
            setVideoPath(videoPath, headers);
        }
    }

    public class PlayerEventListener implements Player.Listener {
        private PlayerEventListener() {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Every entry into buffering re-arms the watchdog, though the watchdog only
                    // acts while the view is not yet ready.
                    notifyBufferStart();
                    cancelTimeout();
                    scheduleTimeout();
                    break;
                case Player.STATE_READY:
                    // onPrepared runs before onBufferEnd, so on the initial load listeners see
                    // onPrepared first.
                    onPrepared();
                    notifyBufferEnd();
                    cancelTimeout();
                    break;
                case Player.STATE_ENDED:
                    // For FLV, the end of the stream counts as an interruption and goes through
                    // the retry path instead of onPlayComplete.
                    if (liveStream) {
                        handlePlaybackError("直播中断", 1000);
                    } else {
                        notifyPlayComplete();
                    }
                    break;
                case Player.STATE_IDLE:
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
            LogUtils.e("播放错误: " + error.getMessage()
                    + ", code=" + PlaybackException.getErrorCodeName(error.errorCode));
            if (player != null) {
                long pos = player.getCurrentPosition();
                // Only a positive position is kept, so a failure at the very start does not
                // overwrite a position saved earlier.
                if (pos > 0) {
                    currentPosition = pos;
                }
            }
            int code = error.errorCode;
            String msg;
            switch (code) {
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT:
                case PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED:
                    msg = "加载超时";
                    break;
                case PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND:
                case PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE:
                    msg = "无法加载视频";
                    break;
                case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED:
                case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED:
                    msg = "无法解析视频流";
                    break;
                case PlaybackException.ERROR_CODE_REMOTE_ERROR:
                    msg = "拒绝访问";
                    break;
                case PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS:
                    // A 403 from the HTTP source is reported as access denied; other bad statuses
                    // get the generic message.
                    msg = error.getCause() instanceof HttpDataSource.InvalidResponseCodeException
                            && ((HttpDataSource.InvalidResponseCodeException) error.getCause()).responseCode == 403
                            ? "拒绝访问" : "播放出错，请重试";
                    break;
                default:
                    msg = "播放出错，请重试";
                    break;
            }
            handlePlaybackError(msg, code);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // With no callback set, progress polling is neither started nor stopped here.
            if (callback == null) return;
            if (isPlaying) {
                notifyStart();
            } else {
                notifyPause();
            }
        }
    }

    /**
     * With the limit of 2: the first and second failures raise retryCount to 1 and 2 and retry
     * after 3 s. The third finds 2 ≥ 2, resets the count to 0, and reports onError and then
     * onPause. A successful READY in between resets the count.
     */
    private void handlePlaybackError(String msg, int errorCode) {
        reset();
        if (retryCount >= MAX_RETRY_COUNT) {
            retryCount = 0;
            notifyError(msg);
            notifyPause();
            LogUtils.e("播放失败：" + PlaybackException.getErrorCodeName(errorCode));
        } else {
            retryCount++;
            LogUtils.e("准备重试，第 " + retryCount + " 次");
            postDelayed(retryRunnable, RETRY_DELAY_MS);
        }
    }
}
