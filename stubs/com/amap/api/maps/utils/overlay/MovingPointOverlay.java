package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's MovingPointOverlay (the AMap SDK is not served by any registry here): moves
 * a marker along its points over the total duration, one point per step, and tells the listener
 * the distance still to go at each point (0 at the last). getIndex is the point the marker is on.
 */
public class MovingPointOverlay {

    public interface MoveListener {
        void move(double remainingDistance);
    }

    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private int index;
    private MoveListener moveListener;

    private final Runnable show = this::show;
    private final Runnable step = () -> {
        index++;
        show();
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        totalDurationSeconds = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        moveListener = listener;
    }

    public void startSmoothMove() {
        stopMove();
        if (!points.isEmpty()) {
            handler.post(show);
        }
    }

    public void stopMove() {
        handler.removeCallbacks(show);
        handler.removeCallbacks(step);
    }

    public int getIndex() {
        return index;
    }

    public void destroy() {
        stopMove();
        moveListener = null;
        points.clear();
    }

    private void show() {
        marker.setPosition(points.get(index));
        if (moveListener != null) {
            moveListener.move(remainingDistance());
        }
        if (index < points.size() - 1) {
            handler.postDelayed(step, stepMillis());
        }
    }

    private long stepMillis() {
        return Math.max(1, totalDurationSeconds * 1000L / Math.max(1, points.size() - 1));
    }

    private double remainingDistance() {
        double distance = 0;
        for (int i = index; i < points.size() - 1; i++) {
            distance += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        return distance;
    }
}
