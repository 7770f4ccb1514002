package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (the AMap SDK is not served by any registry here): a point kept as
 * data on its map, drawn nowhere. Its info window is the view the map's InfoWindowAdapter gives.
 */
public final class Marker {

    /** What the map does when a marker's info window opens or closes, or the marker goes. */
    public interface Host {
        void showInfoWindow(Marker marker);

        void hideInfoWindow(Marker marker);

        void remove(Marker marker);
    }

    private final MarkerOptions options;
    private final Host host;
    private Object object;
    private float rotateAngle;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Host host) {
        this.options = options;
        this.host = host;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
    }

    public String getTitle() {
        return options.title;
    }

    public void setTitle(String title) {
        options.title = title;
    }

    public void setVisible(boolean visible) {
        options.visible = visible;
        if (!visible) {
            hideInfoWindow();
        }
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            hideInfoWindow();
        }
    }

    public void showInfoWindow() {
        if (infoWindowEnable && options.visible) {
            infoWindowShown = true;
            host.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        if (infoWindowShown) {
            infoWindowShown = false;
            host.hideInfoWindow(this);
        }
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        hideInfoWindow();
        host.remove(this);
    }
}
