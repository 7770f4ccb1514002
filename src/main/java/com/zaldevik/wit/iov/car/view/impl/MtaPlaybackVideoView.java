/*
 * onComplete wires the channel list, map, timeline and play button, then loadDay asks the
 * presenter for the day's channels and track over one window ending one second before dayStartMs
 * plus MS_PER_DAY. The presenter answers through setPlaybackChannels and setTrackData. Choosing a
 * channel or finishing a seek calls requestFromPlayHead, which asks for a playback URL from the
 * play head to the end of the day, and setPlaybackUrl then starts the player. dayStartMs, channel
 * and paused are shared between these paths, playback, pause and session calls return early
 * without a VIN, and failures or empty days appear in tvError.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackPointBean;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.activity.MtaPlaybackVideoActivity;
import com.zaldevik.wit.iov.car.adapter.MtaChannelAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.PlaybackVideoPresenter;
import com.zaldevik.wit.iov.car.view.PlaybackView;
import com.zaldevik.wit.iov.car.widget.MtaPlaybackTimelineView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * MTA video playback of one day: the channels recorded that day, the player, a 24-hour timeline to
 * pick the start, and the vehicle track of the day on a map. The vehicle comes in the "car_vin"
 * and "car_plate_no" extras.
 */
@SuppressLint("NonConstantResourceId")
public class MtaPlaybackVideoView extends BaseIovView<PlaybackVideoPresenter> implements PlaybackView {

    RecyclerView rvChannel;
    VideoPlayerView playerView;
    FrameLayout flPlayerSurface;
    ProgressBar pbBuffering;
    TextView tvError;
    ImageView ivPlay;
    ImageView ivFullscreen;
    TextView tvTime;
    MtaPlaybackTimelineView timelineView;
    MapView mapView;
    TextView tvPlate;
    TextView tvVin;

    private MtaChannelAdapter channelAdapter;
    /**
     * From the car_vin extra; when it is empty, onComplete loads nothing and the URL, pause and
     * session calls return early.
     */
    private String vin;
    /** Start of the chosen day in milliseconds; today until the date menu changes it. */
    private long dayStartMs;
    /**
     * Null until a channel is tapped or the first channel list arrives; it is kept across day
     * changes because setPlaybackChannels fills it only when null, and a seek before that sends
     * null to requestPlaybackUrl.
     */
    private Integer channel;
    /**
     * Local pause state flipped by togglePause and reset to false whenever a new URL starts
     * playing.
     */
    private boolean paused;

    @Override
    public Class<PlaybackVideoPresenter> onCreatePresenter() {
        return PlaybackVideoPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mta_playback_video;
    }

    @Override
    public void onComplete() {
        // Both extras allow for a missing intent, and empty values show as blank text.
        vin = getmIntent() == null ? null : getmIntent().getStringExtra("car_vin");
        String plate = getmIntent() == null ? null : getmIntent().getStringExtra("car_plate_no");
        tvPlate.setText(TextUtils.isEmpty(plate) ? "" : plate);
        tvVin.setText(TextUtils.isEmpty(vin) ? "" : vin);
        channelAdapter = new MtaChannelAdapter(getActivity());
        rvChannel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvChannel.setAdapter(channelAdapter);
        channelAdapter.setOnItemClickListener((item, position) -> {
            channel = item.getChannel();
            requestFromPlayHead();
        });
        // MapView must get onCreate with the saved state before getMap is used, and it is
        // destroyed again in onDestroy.
        mapView.onCreate(getmBundle());
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(13));
        timelineView.setOnPlayHeadChangeListener(new MtaPlaybackTimelineView.PlayHeadChangeListener() {
            @Override
            public void onSeeking(long positionMs) {
                // Dragging only updates the clock label from the day offset, e.g. a position of
                // 5,400,000 ms shows the time 1 h 30 min after dayStartMs; no request is made
                // until the seek finishes.
                tvTime.setText(DateTimeUtils.getDateByMillis(dayStartMs + positionMs, "HH:mm:ss"));
            }

            @Override
            public void onSeekFinished(long positionMs) {
                requestFromPlayHead();
            }
        });
        ivPlay.setOnClickListener(v -> togglePause());
        // The listeners are already in place, but with no VIN no day is loaded and dayStartMs
        // stays 0.
        if (TextUtils.isEmpty(vin)) {
            showToast("VIN不能为空");
            return;
        }
        loadDay(DateTimeUtils.getMillisOnZero(System.currentTimeMillis()));
    }

    private void loadDay(long startOfDay) {
        dayStartMs = startOfDay;
        // Inclusive end one second short of dayStartMs plus MS_PER_DAY, the same end that
        // requestFromPlayHead uses.
        long end = startOfDay + MtaPlaybackTimelineView.MS_PER_DAY - 1000L;
        // One loading view covers both requests; setTrackData and setPlaybackChannels each hide
        // it, so the first answer removes it.
        showLoadingView();
        mPresenter.loadPlaybackChannels(vin, startOfDay, end);
        mPresenter.queryTrackData(vin, startOfDay, end);
    }

    private void requestFromPlayHead() {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // The play head is an offset into the day, so a play head at 9,000,000 ms asks for video
        // from 2 h 30 min after dayStartMs up to the end of the day.
        long start = dayStartMs + timelineView.playHeadMs;
        // Clears any earlier error and shows buffering until setPlaybackUrl or
        // onPlaybackControlFailed hides it.
        tvError.setVisibility(View.GONE);
        pbBuffering.setVisibility(View.VISIBLE);
        mPresenter.requestPlaybackUrl(vin, start, dayStartMs + MtaPlaybackTimelineView.MS_PER_DAY - 1000L, channel);
    }

    private void togglePause() {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // The flag flips first, then both the local player and the server session get the matching
        // pause or resume.
        paused = !paused;
        if (paused) {
            playerView.pause();
            mPresenter.pausePlayback(vin);
        } else {
            playerView.resume();
            mPresenter.resumePlayback(vin);
        }
    }

    /**
     * Opens the date picker under the toolbar; a chosen day reloads channels and track.
     */
    public void showDatePicker(View anchor) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the day now shown.
        calendar.setTimeInMillis(dayStartMs);
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            // set changes only the date and keeps the time of day from dayStartMs; getMillisOnZero
            // below brings the result to the start of that day.
            calendar.set(year, month, day);
            ((MtaPlaybackVideoActivity) getActivity()).setDateMenuText(DateTimeUtils.getDateByMillis(calendar.getTimeInMillis(), "MM/dd"));
            loadDay(DateTimeUtils.getMillisOnZero(calendar.getTimeInMillis()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Returns true when back was used here, which nothing on this screen needs.
     */
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void setTrackData(TrackPlaybackResponse response) {
        hideLoadingView();
        // The track is the map's only overlay: the earlier day's line goes first.
        mapView.getMap().clear();
        // An empty or missing list leaves the map cleared with no line.
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (TrackPlaybackPointBean point : response.getList()) {
            try {
                // Double.parseDouble throws on null as well as on non-numeric text, and the catch
                // covers both.
                points.add(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())));
            } catch (Exception ignored) {
                // A point without coordinates is left off the line.
            }
        }
        if (!points.isEmpty()) {
            mapView.getMap().addPolyline(new PolylineOptions().addAll(points));
            // The camera centres on the first usable point and keeps the zoom set in onComplete.
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(points.get(0)));
        }
    }

    @Override
    public void setPlaybackChannels(List<MtaLiveLinkItemBean> channels) {
        hideLoadingView();
        channelAdapter.setData(channels);
        // A channel already chosen is kept; otherwise the first channel of the list is selected,
        // though nothing is requested until a tap or a seek.
        if (channels != null && !channels.isEmpty() && channel == null) {
            channel = channels.get(0).getChannel();
        }
        // tvError also serves as the empty-day notice and is hidden when channels exist.
        tvError.setVisibility(channels == null || channels.isEmpty() ? View.VISIBLE : View.GONE);
        if (channels == null || channels.isEmpty()) {
            tvError.setText("当日暂无录像");
        }
    }

    @Override
    public void setPlaybackUrl(MtaLiveLinkItemBean url) {
        pbBuffering.setVisibility(View.GONE);
        // A missing item or an empty URL is handled as a playback failure.
        if (url == null || TextUtils.isEmpty(url.getUrl())) {
            onPlaybackControlFailed("暂无回放地址");
            return;
        }
        // A fresh stream always starts unpaused, so the next toggle pauses it.
        paused = false;
        playerView.setVideoPath(url.getUrl(), null);
        playerView.start();
    }

    @Override
    public void onPlaybackControlFailed(String reason) {
        pbBuffering.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(reason);
    }

    @Override
    public void onDestroy() {
        // The session is closed only when a VIN exists, before player and map are released and
        // before super.onDestroy.
        if (mPresenter != null && !TextUtils.isEmpty(vin)) {
            mPresenter.closeSession(vin);
        }
        if (playerView != null) {
            playerView.onDestroy();
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
