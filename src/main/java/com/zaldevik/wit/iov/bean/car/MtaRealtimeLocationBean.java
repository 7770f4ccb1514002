/*
 * Holds one real-time location reading for a vehicle, keyed by plate and VIN: coordinates,
 * address, speed, location source and the reading time in two forms. Nothing links the fields, so
 * each one must be set on its own.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MtaRealtimeLocationBean implements Serializable {
    private String address;
    /**
     * Latitude and longitude are kept as strings, so callers must parse them before any numeric
     * use and handle null or non-numeric text.
     */
    private String latitude;
    // 位置来源
    private String locationSource;
    /**
     * A nullable Long; setting it does not update locationTimeStr, and setting locationTimeStr
     * does not update this, so the two can disagree.
     */
    private Long locationTime;
    private String locationTimeStr;
    private String longitude;
    private String plate;
    // 速度
    private String speed;
    private String vin;

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationSource() {
        return locationSource;
    }

    public Long getLocationTime() {
        return locationTime;
    }

    public String getLocationTimeStr() {
        return locationTimeStr;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlate() {
        return plate;
    }

    public String getSpeed() {
        return speed;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationSource(String locationSource) {
        this.locationSource = locationSource;
    }

    public void setLocationTime(Long locationTime) {
        this.locationTime = locationTime;
    }

    public void setLocationTimeStr(String locationTimeStr) {
        this.locationTimeStr = locationTimeStr;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
