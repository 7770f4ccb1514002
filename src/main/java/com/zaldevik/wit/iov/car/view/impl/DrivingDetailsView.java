/*
 * Shows one trip's driving report on a map screen: summary figures in a grid, speed-colored route
 * segments, start and end markers, driving-event markers and an animated replay of the route.
 * onComplete sets everything up, either filling in built-in sample data in experience mode or
 * reading the report and trajectory from the intent, drawing them through initDataContent and
 * asking the presenter for behavior events. refreshDataContent turns a list of such events into
 * markers. The play checkbox and the speed buttons drive the replay: startPlayDrivingTrack and
 * stopPlayDrivingTrack share the remaining-points list, the current index and the elapsed-time
 * counters, so a pause records the progress that the next start resumes from. The MapView gets its
 * lifecycle calls forwarded from onMapCreate, onResume, onPause and onDestroy.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.click.UnSingleClick;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveBehaviorResponse;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.adapter.VehicleDataAdapter;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;
import com.zaldevik.wit.iov.car.view.IDrivingView;

import vehicle.driving.app.core.car.presenter.details.DrivingDetailsPresenter;
import app.trip.TripReportFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要功能:
 * 驾驶报告详情
 */
public class DrivingDetailsView extends IDrivingView<DrivingDetailsPresenter> {
    @BindView(R.id.view_map)
    public MapView mViewMap;
    @BindView(R.id.rv_vehicle_data_content)
    public RecyclerView mRvDataContent;
    @BindView(R.id.tv_driving_data_slow_down)
    public TextView mTvSlowDown;
    @BindView(R.id.tv_driving_data_rapid_acceleration)
    public TextView mTvRapid;
    @BindView(R.id.tv_driving_data_sharp_turn)
    public TextView mTvSharpTurn;

    @BindView(R.id.layout_driving_track_playback)
    public View mLayoutDrivingTrackPlayback;
    @BindView(R.id.cb_playback_play)
    public CheckBox mCbPlay;
    @BindView(R.id.sb_playback_progress)
    public SeekBar mSeekBarPlayProgress;
    @BindView(R.id.iv_playback_speed_decrease)
    public ImageView mIvPlaySpeedDecrease;
    @BindView(R.id.iv_playback_speed_increase)
    public ImageView mIvPlaySpeedIncrease;
    @BindView(R.id.tv_playback_speed_rate)
    public TextView mTvPlaySpeedRate;

    /**
     * Holds every trajectory point in order and is used to reset the replay;
     * mDrivingTrackLeftPoints is the part not yet replayed and is narrowed with subList on each
     * restart.
     */
    public List<LatLng> mDrivingTrackTotalPoints = new ArrayList<>();
    public List<LatLng> mDrivingTrackLeftPoints = new ArrayList<>();
    public MovingPointOverlay mSmoothMarker;
    public VehicleDataAdapter mVehicleDataAdapter;
    public SingleTripReport mSingleTripReport;
    public List<DriveTripTrajData> mSingleTripTraj;
    /**
     * Index into mDrivingTrackLeftPoints where the replay resumes, taken from the overlay on
     * pause.
     */
    public int mCurrentPlayIndex = 0;
    /**
     * Replay speed multiplier, kept between 1 and 5 by the speed buttons.
     */
    public int mCurrentPlaySpeedRate = 1;
    /**
     * Set when progress reaches 100; it stops speed changes from restarting a finished replay.
     */
    public boolean mPlayEnd = false;
    /**
     * mPlayTotalDuration is the full replay length and mPlayPassedTime the part already consumed,
     * counted in 1X seconds so their difference can be divided by the rate; the two millis fields
     * are wall-clock stamps of the last start and the last pause.
     */
    public long mPlayTotalDuration = 0;
    public long mPlayPassedTime = 0;
    public long mPlayStartTimeMillis = 0;
    public long mPlayPauseTimeMillis = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_driving_details;
    }

    @Override
    public Class<DrivingDetailsPresenter> onCreatePresenter() {
        return DrivingDetailsPresenter.class;
    }

    /**
     * Turns off the zoom buttons and enables all gestures, then forwards the creation step with
     * the saved state to the MapView.
     */
    public void onMapCreate(Bundle savedInstanceState) {
        UiSettings uiSettings = mViewMap.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(true);

        mViewMap.onCreate(savedInstanceState);
    }

    @Override
    public void onComplete() {
        // Privacy consent is reported to the map SDK before any map work below.
        MapsInitializer.updatePrivacyShow(getActivity(),true,true);
        MapsInitializer.updatePrivacyAgree(getActivity(),true);

        mRvDataContent.setLayoutManager(new GridLayoutManager(getActivity(), TripReportFormatter.getDecimalDigits()));
        mVehicleDataAdapter = new VehicleDataAdapter(getActivity());
        mRvDataContent.setAdapter(mVehicleDataAdapter);

        // Experience mode shows sample data and returns here, so the listeners below are not
        // installed.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            experienceData();
            return;
        }

        // Without a default VIN only a toast is shown; nothing is read or drawn.
        if (TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVin())) {
            StateToast.show(getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            return;
        }

        // Either extra may be absent; initDataContent handles a null report and a null trajectory.
        mSingleTripReport = getmIntent() == null ? null : ((SingleTripReport) getmIntent().getSerializableExtra("drive_analysis_report"));
        mSingleTripTraj = getmIntent() == null ? null : ((List<DriveTripTrajData>) getmIntent().getSerializableExtra("drive_trip_traj"));
        initDataContent();
        // Trip start and end times are parsed from "yyyy-MM-dd HH:mm:ss" strings into timestamps
        // and passed as the query window.
        if (mSingleTripReport != null) {
            mPresenter.requestDriveBehavior(DateTimeUtils.dateToStamp(mSingleTripReport.getTripStartTime(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtils.dateToStamp(mSingleTripReport.getTripEndTime(), "yyyy-MM-dd HH:mm:ss"));
        }

        //勾选时暂停回放，取消勾选时继续回放
        mCbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps act here; programmatic setChecked calls, such as the one in
                // onPlayEnd, are ignored because the button is not pressed. Checked means paused,
                // and unchecking starts or resumes the replay.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    stopPlayDrivingTrack();
                } else {
                    startPlayDrivingTrack();
                }
            }
        });

        mIvPlaySpeedDecrease.setOnClickListener(new View.OnClickListener() {
            @UnSingleClick
            @Override
            public void onClick(View v) {
                decreasePlaySpeed();
            }
        });
        mIvPlaySpeedIncrease.setOnClickListener(new View.OnClickListener() {
            @UnSingleClick
            @Override
            public void onClick(View v) {
                increasePlaySpeed();
            }
        });

        // Returning true consumes every touch, so the user cannot drag the seek bar; only the move
        // listener sets its progress.
        mSeekBarPlayProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Sets the initial controls for rate 1: decrease disabled and the label "1X".
        updatePlaySpeedControl();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewMap != null) {
            mViewMap.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewMap != null) {
            mViewMap.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before destroy so no further move callbacks touch the views.
        if (mSmoothMarker != null) {
            mSmoothMarker.setMoveListener(null);
            mSmoothMarker.destroy();
        }
        mDrivingTrackTotalPoints.clear();
        mDrivingTrackLeftPoints.clear();
        if (mViewMap != null) {
            mViewMap.onDestroy();
        }
    }

    /**
     * Each event is drawn at its end coordinates: event id 1 gets the rapid-acceleration icon, 2
     * the sharp-slowdown icon and 23 the sharp-bend icon, and other ids are skipped. A null or
     * empty list draws nothing.
     */
    public void refreshDataContent(List<DriveBehaviorResponse> report) {
        if (report != null && report.size() > 0) {
            for (DriveBehaviorResponse neg : report) {
                LatLng p = new LatLng(neg.getEndLatitudeCov(), neg.getEndLongitudeCov());

                switch (neg.getEventId()) {
                    case 1:
                        addMarker(p, R.drawable.ic_rapidly_accelerate);
                        break;
                    case 2:
                        addMarker(p, R.drawable.ic_sharp_slowdown);
                        break;
                    case 23:
                        addMarker(p, R.drawable.ic_sharp_bend);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Fills the screen with fixed sample figures, a four-point route, start and end markers and
     * three sample events, without using the intent or the presenter. Unlike initDataContent, it
     * does not fill the replay point lists. Its camera bounds cover only the start and end points.
     */
    private void experienceData() {
        mViewMap.getMap().clear();
        List<VehicleDataBean> items = new ArrayList<>();
        items.add(new VehicleDataBean("里程", "130", "km"));
        items.add(new VehicleDataBean("时长", "104", "min"));
        items.add(new VehicleDataBean("油耗", "25", "L"));
        mVehicleDataAdapter.setData(items);

        setSpeed("19", "76");
        mTvSlowDown.setText("急减速1次");
        mTvRapid.setText("急加速2次");
        mTvSharpTurn.setText("急转弯1次");

        mSingleTripTraj = new ArrayList<>();
        mSingleTripTraj.add(new DriveTripTrajData(36.953931,120.692017,"45"));
        mSingleTripTraj.add(new DriveTripTrajData(36.951431,120.692017,"75.0"));
        mSingleTripTraj.add(new DriveTripTrajData(36.952292,120.697914,"20"));
        mSingleTripTraj.add(new DriveTripTrajData(36.952692,120.701914,"130"));
        mSingleTripReport = new SingleTripReport();
        mSingleTripReport.setTripStartLatitude(36.953931);
        mSingleTripReport.setTripStartLongitude(120.692017);
        mSingleTripReport.setTripEndLatitude(36.952692);
        mSingleTripReport.setTripEndLongitude(120.701914);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (mSingleTripTraj != null) {
            // 下标在循环体内自增
            for (int i = 0 ; i < mSingleTripTraj.size() -1; ) {
                LatLng p1 = new LatLng(mSingleTripTraj.get(i).getLatitude(), mSingleTripTraj.get(i).getLongitude());
                LatLng p2 = new LatLng(mSingleTripTraj.get(++i).getLatitude(), mSingleTripTraj.get(i).getLongitude());
                PolylineOptions polylineOptions = new PolylineOptions()
                        .add(p1, p2)
                        .width(DensityUtils.dip2px(getActivity(), 8))
                        .color(ResourcesUtils.getColor(getLineColorResId(Math.round(Double.parseDouble(mSingleTripTraj.get(i).getSpeed())))));
                mViewMap.getMap().addPolyline(polylineOptions);
            }
        }

        if (mSingleTripReport != null) {
            LatLng startPoint = new LatLng(mSingleTripReport.getTripStartLatitude(), mSingleTripReport.getTripStartLongitude());
            LatLng endPoint = new LatLng(mSingleTripReport.getTripEndLatitude(), mSingleTripReport.getTripEndLongitude());
            addMarker(startPoint, R.mipmap.icon_line_start);
            addMarker(endPoint, R.mipmap.icon_line_end);
            builder.include(startPoint).include(endPoint);

            mViewMap.getMap().moveCamera(CameraUpdateFactory.
                    newLatLngBoundsRect(builder.build(), 150, 150, 150, 150));
        }

        List<DriveBehaviorResponse> report = new ArrayList<>();
        report.add(new DriveBehaviorResponse(1,36.952392,120.697914));
        report.add(new DriveBehaviorResponse(2,36.951931,120.692));
        report.add(new DriveBehaviorResponse(23,36.951631,120.694017));
        refreshDataContent(report);
    }

    /**
     * With no report every figure shows 0; with no trajectory no lines are drawn.
     */
    private void initDataContent() {
        mVehicleDataAdapter.setData(TripReportFormatter.buildTripItems(mSingleTripReport));

        setSpeed(mSingleTripReport == null ? "0" : TripReportFormatter.formatNumber(mSingleTripReport.getAverageSpeed()),
                mSingleTripReport == null ? "0" : TripReportFormatter.formatNumber(mSingleTripReport.getMaxSpeed()));
        mTvSlowDown.setText("急减速" + (mSingleTripReport == null ? 0 : mSingleTripReport.getSharpSlowdownCount()) + "次");
        mTvRapid.setText("急加速" + (mSingleTripReport == null ? 0 : mSingleTripReport.getRapidlyAccelerateCount()) + "次");
        mTvSharpTurn.setText("急转弯" + (mSingleTripReport == null ? 0 : mSingleTripReport.getSharpTurnCount()) + "次");

        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (mSingleTripTraj != null) {
            mDrivingTrackTotalPoints.clear();
            mDrivingTrackLeftPoints.clear();
            // Each consecutive pair becomes one 8dp segment colored by the later point's speed and
            // widens the camera bounds. The total list gets every segment's first point and, on
            // the last pair, its second as well, so n points (n ≥ 2) give n entries and fewer than
            // two give none.
            for (int i = 0 ; i < mSingleTripTraj.size() -1; i = i + 1) {
                LatLng p1 = new LatLng(mSingleTripTraj.get(i).getLatitude(), mSingleTripTraj.get(i).getLongitude());
                LatLng p2 = new LatLng(mSingleTripTraj.get(i + 1).getLatitude(), mSingleTripTraj.get(i + 1).getLongitude());
                builder.include(p1).include(p2);
                PolylineOptions polylineOptions = new PolylineOptions()
                        .add(p1, p2)
                        .width(DensityUtils.dip2px(getActivity(), 8))
                        .color(ResourcesUtils.getColor(getLineColorResId(Math.round(Double.parseDouble(mSingleTripTraj.get(i + 1).getSpeed())))));
                mViewMap.getMap().addPolyline(polylineOptions);

                mDrivingTrackTotalPoints.add(p1);
                if (i == (mSingleTripTraj.size() - 2)) {
                    mDrivingTrackTotalPoints.add(p2);
                }
            }
            mDrivingTrackLeftPoints.addAll(mDrivingTrackTotalPoints);
        }

        if (mSingleTripReport != null) {
            // Example: getTotalTime() of 60 gives 60 * 60 / 30 = 120.
            mPlayTotalDuration = (long) ((mSingleTripReport.getTotalTime() * 60) / 30);
            LatLng startPoint = new LatLng(mSingleTripReport.getTripStartLatitude(), mSingleTripReport.getTripStartLongitude());
            LatLng endPoint = new LatLng(mSingleTripReport.getTripEndLatitude(), mSingleTripReport.getTripEndLongitude());
            addMarker(startPoint, R.mipmap.icon_line_start);
            addMarker(endPoint, R.mipmap.icon_line_end);
            builder.include(startPoint).include(endPoint);
        }
        // The camera moves only when something was added to the bounds builder.
        if (mSingleTripReport != null || !mDrivingTrackTotalPoints.isEmpty()) {
            mViewMap.getMap().moveCamera(CameraUpdateFactory.
                    newLatLngBoundsRect(builder.build(), 150, 150, 150, 150));
        }

        // The replay controls appear only with a report of positive total time and at least one
        // track point.
        if (mSingleTripReport != null && mSingleTripReport.getTotalTime() > 0 && !mDrivingTrackTotalPoints.isEmpty()) {
            mLayoutDrivingTrackPlayback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a non-draggable flat marker whose icon is the given drawable converted to a bitmap.
     */
    private void addMarker(LatLng point, @DrawableRes int iconRes) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.position(point);//设置Marker位置
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(iconRes))));

        markerOption.setFlat(true);//设置marker平贴地图效果

        mViewMap.getMap().addMarker(markerOption);
    }

    /**
     * Rate 1 disables the decrease button and rate 5 disables the increase button; the label
     * reads, for example, "3X".
     */
    private void updatePlaySpeedControl() {
        mIvPlaySpeedDecrease.setEnabled(true);
        mIvPlaySpeedIncrease.setEnabled(true);
        if (mCurrentPlaySpeedRate == 1) {
            mIvPlaySpeedDecrease.setEnabled(false);
        } else if (mCurrentPlaySpeedRate == 5) {
            mIvPlaySpeedIncrease.setEnabled(false);
        }
        mTvPlaySpeedRate.setText(mCurrentPlaySpeedRate + "X");
    }

    /**
     * Clamps the rate at 5. If the replay is running (overlay created, not ended, checkbox
     * unchecked), it restarts it: the stop adds elapsed time at the old rate, and the start
     * divides what remains by the new rate.
     */
    private void increasePlaySpeed() {
        if (++mCurrentPlaySpeedRate > 5) {
            mCurrentPlaySpeedRate = 5;
        }
        updatePlaySpeedControl();
        if (hasPlaybackInit() && !mPlayEnd && !mCbPlay.isChecked()) {
            stopPlayDrivingTrack();
            startPlayDrivingTrack();
        }
    }

    /**
     * Works like increasePlaySpeed but clamps the rate at 1.
     */
    private void decreasePlaySpeed() {
        if (--mCurrentPlaySpeedRate < 1) {
            mCurrentPlaySpeedRate = 1;
        }
        updatePlaySpeedControl();
        if (hasPlaybackInit() && !mPlayEnd && !mCbPlay.isChecked()) {
            stopPlayDrivingTrack();
            startPlayDrivingTrack();
        }
    }

    private boolean hasPlaybackInit() {
        return mSmoothMarker != null;
    }

    /**
     * Expects the overlay to exist, that is, startPlayDrivingTrack has run. Elapsed milliseconds
     * are cut to whole seconds and scaled by the rate; for example, 2500 ms at 2X adds 2 * 2 = 4.
     */
    private void stopPlayDrivingTrack() {
        mSmoothMarker.stopMove();
        mCurrentPlayIndex = mSmoothMarker.getIndex();
        mPlayPauseTimeMillis = System.currentTimeMillis();
        mPlayPassedTime += ((mPlayPauseTimeMillis - mPlayStartTimeMillis) / 1000) * mCurrentPlaySpeedRate;
    }

    public double mTotalDistance = 0;
    /**
     * Creates the moving-car overlay on first use, then starts it on the untraveled part of the
     * track with the remaining duration.
     */
    private void startPlayDrivingTrack() {
        if (mSmoothMarker == null) {
            Marker marker = mViewMap.getMap().addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.ic_map_car_location_marker))
                    .anchor(0.5f, 0.5f));
            mSmoothMarker = new MovingPointOverlay(mViewMap.getMap(), marker);
            mSmoothMarker.setMoveListener(new MovingPointOverlay.MoveListener() {
                @Override
                public void move(double distance) {
                    // The first callback's remaining distance is taken as the whole distance, so
                    // later callbacks give progress = (total - remaining) / total * 100. For
                    // example, 1000 and 250 give 75.
                    if (mTotalDistance == 0) {
                        mTotalDistance = distance;
                    }
                    final int progress = (int) (((mTotalDistance - distance) / mTotalDistance) * 100);
                    // View updates are posted to the UI thread; reaching 100 ends the replay.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSeekBarPlayProgress.setProgress(progress);
                            if (progress == 100) {
                                onPlayEnd();
                            }
                        }
                    });
                }
            });
        }

        // An index past the end restarts the replay from the first point.
        if (mCurrentPlayIndex >= mDrivingTrackLeftPoints.size()) {
            mCurrentPlayIndex = 0;
        }

        // Example: ten points paused at index 4 leave points 4 to 9.
        mDrivingTrackLeftPoints = mDrivingTrackLeftPoints.subList(mCurrentPlayIndex, mDrivingTrackLeftPoints.size());
        mSmoothMarker.setPoints(mDrivingTrackLeftPoints);

        // Example: total 120, passed 40 and rate 2 give (120 - 40) / 2 = 40.
        long duration = (mPlayTotalDuration - mPlayPassedTime) / mCurrentPlaySpeedRate;
        mSmoothMarker.setTotalDuration((int) duration);
        mSmoothMarker.startSmoothMove();
        mPlayStartTimeMillis = System.currentTimeMillis();
        mPlayEnd = false;
    }

    /**
     * Marks the replay finished, shows the paused state and resets the index, elapsed time and
     * remaining points, so the next unchecking replays the whole track.
     */
    private void onPlayEnd() {
        mPlayEnd = true;
        mCbPlay.setChecked(true);
        mCurrentPlayIndex = 0;
        mPlayPassedTime = 0;
        mDrivingTrackLeftPoints.clear();
        mDrivingTrackLeftPoints.addAll(mDrivingTrackTotalPoints);
    }

    /**
     * Bands: below 30 yellow, 30-59 blue, 60-89 green, 90-119 dark yellow, 120 and up red; only
     * negative speeds reach the fallback. Callers round first, so "75.0" gives 75 and green.
     */
    private int getLineColorResId(long speed) {
        if (speed >= 0 && speed < 30) {
            return R.color.app_car_line_yellow;
        } else if (speed >= 30 && speed < 60) {
            return R.color.app_car_line_blue;
        } else if (speed >= 60 && speed < 90) {
            return R.color.app_car_line_green;
        } else if (speed >= 90 && speed < 120) {
            return R.color.app_car_line_yellow_dark;
        } else if (speed >= 120) {
            return R.color.app_car_line_red;
        }
        return R.color.app_line_green;
    }
}
