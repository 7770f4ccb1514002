/*
 * Serializable set of extra message fields: an appointment number, latitude and longitude, address
 * text, a jump type, a vin and a unique id, all stored exactly as given.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * 消息列表实体消息详情额外需要的字段
 */
public class ExtraBean implements Serializable {
    private String appointmentNum;
    /**
     * The coordinates are Strings, so they must be parsed before numeric use and may be null or
     * non-numeric.
     */
    private String latitude;
    private String longitude;
    private String addressInfo;
    /**
     * jumpType is a boxed Integer, so an absent value stays null; unboxing getJumpType() into an
     * int without a null check throws NullPointerException.
     */
    private Integer jumpType;
    private String vin;

    private String uniqueId;

    public String getAddressInfo() {
        return addressInfo;
    }

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getVin() {
        return vin;
    }

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setAppointmentNum(String appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
