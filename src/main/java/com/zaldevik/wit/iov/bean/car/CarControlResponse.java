/*
 * Describes the answer to a remote control command. It carries the same CarControlIdentifier shape
 * as the request, an online int, the raw request and response packets as Strings, a serial number
 * and an update time.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlResponse implements Serializable {
    private CarControlIdentifier identifier;
    /**
     * online is an int with no fixed range here, and it reads 0 until set.
     */
    private int online;
    private String rawRequestPacket;
    private String rawResponsePacket;
    private String serialNo;
    /**
     * updateTime is a primitive long, so an unset value reads 0, while the String fields read
     * null.
     */
    private long updateTime;

    public CarControlIdentifier getIdentifier() {
        return identifier;
    }

    public int getOnline() {
        return online;
    }

    public String getRawRequestPacket() {
        return rawRequestPacket;
    }

    public String getRawResponsePacket() {
        return rawResponsePacket;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setIdentifier(CarControlIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRawRequestPacket(String rawRequestPacket) {
        this.rawRequestPacket = rawRequestPacket;
    }

    public void setRawResponsePacket(String rawResponsePacket) {
        this.rawResponsePacket = rawResponsePacket;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
