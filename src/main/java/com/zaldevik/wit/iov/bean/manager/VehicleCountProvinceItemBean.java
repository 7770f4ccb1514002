/*
 * Holds one province's vehicle count with its full and short names and a latitude/longitude pair.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleCountProvinceItemBean implements Serializable {

    /** 纬度 **/
    private Double latitude;
    /** 经度 **/
    private Double longitude;
    /** 省份名称 **/
    private String provinceName;
    /** 省份简称 **/
    private String shortProvinceName;
    /** 车辆个数 **/
    private Integer vehicleCount;

    /**
     * Latitude and longitude are separate nullable Doubles. Neither getter checks range or
     * pairing, so one can be set without the other.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getShortProvinceName() {
        return shortProvinceName;
    }

    /**
     * This count is an Integer, whereas the counts in VehicleCountByStateBean are Longs.
     */
    public Integer getVehicleCount() {
        return vehicleCount;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setShortProvinceName(String shortProvinceName) {
        this.shortProvinceName = shortProvinceName;
    }

    public void setVehicleCount(Integer vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
