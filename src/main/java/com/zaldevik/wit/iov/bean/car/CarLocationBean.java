/*
 * Holds one map point: its name, address and city, dealer codes, coordinates, plate number, a soc
 * value, an update time and two flags. It is a flat mutable bean, and every setter stores its
 * argument as given, with no checks.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarLocationBean implements Serializable {

    /**
     * name and title are separate Strings; nothing here derives one from the other.
     */
    private String name;
    private String title;
    private String address;
    private String city;
    private String cityCode;
    private String dealerCode;
    private String dealerType;
    /**
     * Coordinates are doubles defaulting to 0.0, and 0.0,0.0 is itself a valid point, so an unset
     * position can't be told apart from one set there.
     */
    private double latitude;
    private double longitude;
    private String plateNo;
    /**
     * soc is an int that reads 0 until set; nothing here bounds its range.
     */
    private int soc;
    private long updateTime;
    /**
     * Both flags default to false, so an unset bean reads as offline and not collected.
     */
    private boolean online;
    private boolean collect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerType() {
        return dealerType;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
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

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public int getSoc() {
        return soc;
    }

    public void setSoc(int soc) {
        this.soc = soc;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
