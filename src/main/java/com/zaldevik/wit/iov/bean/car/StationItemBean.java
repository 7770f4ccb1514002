/*
 * Holds one station entry: its name, location text, distance and coordinates, each stored as given
 * by the setters.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class StationItemBean implements Serializable {

    private String name;
    private String location;
    /**
     * distance is a String, so sorting or comparing stations by it needs parsing first; as text,
     * 10 would sort before 9.
     */
    private String distance;
    /**
     * Coordinates default to 0.0 until set.
     */
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
