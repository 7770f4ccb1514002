/*
 * Holds one point of a vehicle track, all as strings: position, speed, status and time for a VIN.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class TripTrajectoryPointBean implements Serializable {

    /**
     * Coordinates are text, so drawing them needs Double.parseDouble, which throws
     * NullPointerException on null and NumberFormatException on text that is not a number.
     */
    private String latitude;//纬度
    private String locationStatus;//位置状态
    private String longitude;//经度
    private String speed;//行驶速度
    /**
     * Time is kept as text too; ordering points by this string works only if every value has the
     * same format and width.
     */
    private String timestamp;//点生成的时间
    private String vin;//车辆识别码

    public String getLatitude() {
        return latitude;
    }

    public String getLocationStatus() {
        return locationStatus;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getVin() {
        return vin;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
