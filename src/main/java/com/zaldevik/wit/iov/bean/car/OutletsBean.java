/*
 * Holds one dealer outlet's identity, type, location, contact numbers, rating and collected flag.
 * All fields are independent except isCollect, which has two setters and two readers: a raw int
 * getter and a boolean view.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 经销商信息
 */
public class OutletsBean implements Serializable {

    private String address;
    private String city;
    /**
     * Primitive int, so an unset city code reads as 0.
     */
    private int cityCode;
    private String dealerCode;
    private String dealerName;
    private String dealerShortName;
    private String dealerType;
    private String district;
    private String dutyPhone;
    private String energyType;
    /**
     * Primitive int, so an outlet whose id was never set reads as 0, not null.
     */
    private int id;
    /**
     * Stored as an int rather than a boolean; getIsCollect returns the raw number, while
     * isCollect() turns it into a boolean.
     */
    private int isCollect;
    private String landline;
    /**
     * Coordinates are strings, so they must be parsed before any distance or map calculation, and
     * null or malformed text must be handled there.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String smsCall;
    /**
     * A string rather than a number, so the rating is kept exactly as given.
     */
    private String starLevel;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public String getDealerType() {
        return dealerType;
    }

    public String getDistrict() {
        return district;
    }

    public String getDutyPhone() {
        return dutyPhone;
    }

    public String getEnergyType() {
        return energyType;
    }

    public int getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLandline() {
        return landline;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getSmsCall() {
        return smsCall;
    }

    public String getStarLevel() {
        return starLevel;
    }

    /**
     * Any nonzero value counts as collected: 1 gives true, 0 gives false, and -1 or 2 also give
     * true.
     */
    public boolean isCollect() {
        return isCollect != 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Writes the same isCollect field as setIsCollect, so calling either one overwrites what the
     * other set.
     */
    public void setCollect(int collect) {
        isCollect = collect;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDutyPhone(String dutyPhone) {
        this.dutyPhone = dutyPhone;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSmsCall(String smsCall) {
        this.smsCall = smsCall;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }
}
