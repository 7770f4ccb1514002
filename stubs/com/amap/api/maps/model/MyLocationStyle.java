package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle (the AMap SDK is not served by any registry here): how the
 * map's own location layer would look; nothing is drawn.
 */
public final class MyLocationStyle {

    /** Shows the position and turns with the heading without centring the map (5, as callers pass it). */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private BitmapDescriptor icon;
    private int type;
    private long interval = 1000;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }
}
