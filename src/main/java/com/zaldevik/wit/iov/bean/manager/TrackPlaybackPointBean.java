/*
 * Holds one point of a track playback: a VIN, time as both a string and a Long, latitude and
 * longitude, address, speed, mileage and driven distance, two magnetic values and a Long vehicle
 * state. Most measured values are strings, so callers parse them before doing arithmetic or
 * placing the point on a map.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 轨迹回放每个点的数据
 */
public class TrackPlaybackPointBean implements Serializable {
    private String address;
    private String dataTime;
    /**
     * Separate Long form of the point's time; setDataTime and setDataTimeL write independent
     * fields, so setting one leaves the other unchanged.
     */
    private Long dataTimeL;
    private String drivenDistance;
    /**
     * Latitude and longitude are stored as strings; a caller needing coordinates must parse both,
     * and a null or non-numeric value fails that parse.
     */
    private String latitude;
    private String longitude;
    private String magnetic1;
    private String magnetic2;
    private String mileage;
    private String speed;
    /**
     * Long wrapper, null until set; its state codes are not defined in this class.
     */
    private Long vehicleState;
    private String vin;

    public String getAddress() {
        return address;
    }

    public String getDataTime() {
        return dataTime;
    }

    public Long getDataTimeL() {
        return dataTimeL;
    }

    public String getDrivenDistance() {
        return drivenDistance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMagnetic1() {
        return magnetic1;
    }

    public String getMagnetic2() {
        return magnetic2;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSpeed() {
        return speed;
    }

    public Long getVehicleState() {
        return vehicleState;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setDataTimeL(Long dataTimeL) {
        this.dataTimeL = dataTimeL;
    }

    public void setDrivenDistance(String drivenDistance) {
        this.drivenDistance = drivenDistance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMagnetic1(String magnetic1) {
        this.magnetic1 = magnetic1;
    }

    public void setMagnetic2(String magnetic2) {
        this.magnetic2 = magnetic2;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVehicleState(Long vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
