/*
 * Holds one ranked row of driving-behaviour data: plate, vin and two driver names as text, two
 * event counts kept as text, a rank number and an operate code. All values are set and read
 * through plain accessors.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class structure. Adding, removing or retyping a field changes it, and instances serialized
 * before the change then fail to deserialize.
 */
public class DrivingBehaviorInfoItemBean implements Serializable {

    /**
     * The bad-event counts are Strings, not numbers, so they are kept exactly as supplied, and a
     * caller must parse them before doing any arithmetic or numeric sorting.
     */
    private String badTimes;
    private String badTimes1000Km;
    private String driverFirst;
    private String driverSecond;
    private int operate;
    private String plate;
    /**
     * rankNo and operate are primitives and read 0 when never set, while the String fields read
     * null.
     */
    private int rankNo;
    private String vin;

    public String getBadTimes() {
        return this.badTimes;
    }

    public String getBadTimes1000Km() {
        return this.badTimes1000Km;
    }

    public String getDriverFirst() {
        return this.driverFirst;
    }

    public String getDriverSecond() {
        return this.driverSecond;
    }

    public int getOperate() {
        return this.operate;
    }

    public String getPlate() {
        return this.plate;
    }

    public int getRankNo() {
        return this.rankNo;
    }

    public String getVin() {
        return this.vin;
    }

    public void setBadTimes(String badTimes) {
        this.badTimes = badTimes;
    }

    public void setBadTimes1000Km(String badTimes1000Km) {
        this.badTimes1000Km = badTimes1000Km;
    }

    public void setDriverFirst(String driverFirst) {
        this.driverFirst = driverFirst;
    }

    public void setDriverSecond(String driverSecond) {
        this.driverSecond = driverSecond;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRankNo(int rankNo) {

        this.rankNo = rankNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
