/*
 * Runs the splash screen. onComplete picks one of three sources: a downloaded boot video, a
 * downloaded boot image, or the bundled default video. It shows that source and starts a
 * once-a-second countdown on a shared Handler, which writes the remaining time into the skip
 * label. The screen routes to the home page and finishes when the video ends, when the image
 * countdown runs out, when the label is tapped, or when video setup fails. onPause and onResume
 * pause and resume a playing video together with its timer. onDestroy removes both timers and
 * releases the player.
 */
package com.zaldevik.wit.iov.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.AppInfoUtils;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.FileUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.zaldevik.wit.iov.R;
import com.zaldevik.wit.iov.base.util.BootPageUtils;

import java.io.File;

import ui.presenter.BootPagePresenter;

/**
 * 启动页：播放开屏视频或展示开屏图片，倒计时结束后跳转首页
 */
public class BootPageView extends BaseIovView<BootPagePresenter> {

    @BindView(R.id.video_view_splash)
    PlayerView mSplashVideo;

    @BindView(R.id.tv_video_time)
    TextView mTvVideoTime;

    @BindView(R.id.image_view_splash)
    ImageView mSplashImage;

    /**
     * Written by the video timer on each tick and only read by the lifecycle log lines.
     */
    private volatile long currentPosition;
    private ExoPlayer player;
    /**
     * Set only when onPause actually paused a playing video, so onResume restarts playback only in
     * that case.
     */
    private boolean pausedVideo;
    /**
     * Assigned only in onComplete when a boot resource exists; onPause checks it before pausing
     * anything.
     */
    private volatile boolean isVideo;
    /**
     * Image countdown in seconds. The first tick, 1 s after the image shows, displays 4, then 3,
     * 2, 1 and 0 on the following ticks. On the sixth tick the value is -1, so the screen jumps
     * about 6 s after the image appeared.
     */
    private int imagePosition = 4;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view. The two
     * runnables therefore run on that thread.
     */
    private final Handler timeHandler = new Handler();
    /**
     * Reposts itself every second for as long as a player exists. It stops only when onPause or
     * onDestroy removes it, or when player has been set to null.
     */
    private final Runnable timeVideoRun = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // ExoPlayer reports an unknown duration as a negative value until the media is
            // prepared, so this tick only schedules another try.
            if (duration <= 0) {
                timeHandler.postDelayed(this, 1000);
                return;
            }
            // Example: duration 5600 ms and position 1200 ms give 4400 ms, which integer division
            // shows as "4 跳过".
            long durationLong = duration - currentPosition;
            // If the position ever passes the duration, the label keeps its last text but the
            // timer keeps running.
            if (durationLong >= 0) {
                if (mTvVideoTime != null && mTvVideoTime.getVisibility() == View.GONE) {
                    mTvVideoTime.setVisibility(View.VISIBLE);
                }
                if (mTvVideoTime != null) {
                    mTvVideoTime.setText(durationLong / 1000 + " 跳过");
                }
            }
            timeHandler.postDelayed(this, 1000);
        }
    };

    private final Runnable timeImageRun = new Runnable() {
        @Override
        public void run() {
            if (imagePosition >= 0) {
                if (mTvVideoTime != null) {
                    if (mTvVideoTime.getVisibility() == View.GONE) {
                        mTvVideoTime.setVisibility(View.VISIBLE);
                    }
                    mTvVideoTime.setText(imagePosition + "s 跳过");
                }
                imagePosition--;
            } else {
                // Returning without a repost ends the image countdown.
                jumpToTargetActivity();
                return;
            }
            timeHandler.postDelayed(this, 1000);
        }
    };


    /**
     * 跳转首页
     */
    @OnClick(R.id.tv_video_time)
    public void jumpToTargetActivity() {
        // Finishing right after navigating takes the splash out of the back stack. The skip label,
        // video end and every failure path all come through here.
        RouterUtils.navigation("/main/home_page");
        getActivity().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.boot_page_activity;
    }

    @Override
    public void onComplete() {
        LogUtils.d("Splash BootPageView onComplete");

        if (BootPageUtils.getInstance().isHasBoot()) {
            isVideo = BootPageUtils.getInstance().isVideo();

            if (isVideo) {
                initVideoView();
            } else {
                initImageView();
            }

        } else {
            initVideoView();
        }
    }

    private void initImageView() {
        // The image path never builds a player, so player stays null and every player branch
        // elsewhere does nothing.
        mSplashVideo.setVisibility(View.GONE);
        mSplashImage.setVisibility(View.VISIBLE);
        // The countdown is scheduled before the bitmap is decoded, so decoding time counts against
        // the first tick.
        timeHandler.postDelayed(timeImageRun, 1000);
        String nowFilePath = BootPageUtils.getInstance().getNowFilePath();
        // The file is decoded scaled to the screen's width and height rather than at its full
        // stored size.
        Bitmap bitmap = BitmapUtils.getDecodeBitmapFromFile(nowFilePath, ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenHeight(getActivity()));
        mSplashImage.setImageBitmap(bitmap);
    }

    private void initVideoView() {
        LogUtils.d("Splash BootPageView initVideoView");

        mSplashVideo.setVisibility(View.VISIBLE);
        // The image view stays visible over the player until 300 ms after the player reports
        // STATE_READY.
        mSplashImage.setVisibility(View.VISIBLE);
        //初始化播放器
        player = new ExoPlayer.Builder(getActivity()).build();
        mSplashVideo.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                LogUtils.d("playbackState:" + playbackState);
                if (playbackState == Player.STATE_READY) {
                    // The view can be unbound by the time the delayed task runs, so the bound
                    // field is null-checked.
                    mPresenter.runPostDelayed(300, () -> {
                        if (mSplashImage != null) {
                            mSplashImage.setVisibility(View.GONE);
                        }
                    });
                } else if (playbackState == Player.STATE_ENDED) {
                    LogUtils.d("Splash BootPageView 播放完毕");
                    // The video timer is still posted at this point; only onDestroy removes it.
                    jumpToTargetActivity();
                }
            }
        });

        // In the boot-resource case this branch is reached only when the resource is a video, so
        // pLayBootVideo plays the downloaded file.
        if (BootPageUtils.getInstance().isHasBoot()) {
            pLayBootVideo();
        } else {
            pLayDefaultVideo();
        }
    }

    private void pLayBootVideo() {
        LogUtils.d("Splash BootPageView pLayBootVideo");

        try {
            String nowFilePath = BootPageUtils.getInstance().getNowFilePath();
            Uri videoUri = null;
            // An empty or missing path leaves videoUri null, which leads straight to the home
            // page.
            if (!TextUtils.isEmpty(nowFilePath) && FileUtils.isFilePathExist(nowFilePath)) {
                videoUri = Uri.fromFile(new File(nowFilePath));
            }

            if (videoUri != null) {
                // 创建媒体项
                MediaItem mediaItem = MediaItem.fromUri(videoUri);
                // 设置媒体项并准备播放器
                player.setMediaItem(mediaItem);
                player.prepare();
                player.setPlayWhenReady(true);
                // post runs the first tick on the next looper pass, so the label appears at once
                // instead of after a second.
                timeHandler.post(timeVideoRun);
            } else {
                // 如果视频文件不存在或无效，直接跳转到目标Activity
                jumpToTargetActivity();
            }
        } catch (Exception e) {
            // 发生异常时，也跳转到目标Activity
            jumpToTargetActivity();
        }
    }

    private void pLayDefaultVideo() {
        LogUtils.d("Splash BootPageView pLayDefaultVideo");

        try {
            String packageName = AppInfoUtils.getPackageName();
            String videoPath = "android.resource://" + packageName + "/" + R.raw.boot_video;
            Uri uri = Uri.parse(videoPath);

            MediaItem mediaItem = MediaItem.fromUri(uri);
            // 设置媒体项并准备播放器
            player.setMediaItem(mediaItem);
            player.prepare();
            player.setPlayWhenReady(true);
            timeHandler.post(timeVideoRun);
        } catch (Exception e) {
            // 发生异常时，记录错误并直接跳转到目标Activity
            LogUtils.e("pLayDefaultVideo error: " + e.getMessage());
            jumpToTargetActivity();
        }
    }

    @Override
    public Class<BootPagePresenter> onCreatePresenter() {
        return BootPagePresenter.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("currentPosition onResume:" + currentPosition);
        if (pausedVideo && player != null) {
            pausedVideo = false;
            player.play();
            timeHandler.post(timeVideoRun);
        }
    }

    @Override
    public void onPause() {
        LogUtils.i("currentPosition onPause:" + currentPosition);
        if (mSplashVideo != null && isVideo) {
            // Only an actually playing video is paused and flagged, so a video that ended or never
            // started is not resumed later.
            if (player != null && player.isPlaying() == true) {
                timeHandler.removeCallbacks(timeVideoRun);
                player.pause();
                pausedVideo = true;
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogUtils.i("currentPosition onDestroy:" + currentPosition);
        // Both timers are removed before the player is released, so no tick runs against a
        // released player. Setting player to null afterwards makes any stray video tick return
        // early.
        timeHandler.removeCallbacks(timeVideoRun);
        timeHandler.removeCallbacks(timeImageRun);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
