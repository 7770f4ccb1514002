/*
 * Describes one charging session of a vehicle: where and how it charged, its start and end times,
 * its power, socBeforeCharging and socAfterCharging, the plate and vin, and its own id. Only
 * chargingDuration is numeric. Every other field is a String, so times, power and the soc values
 * have to be parsed before any arithmetic or ordering.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 充电记录
 */
public class ChargingRecordBean implements Serializable {
    private String chargingAddress;
    /**
     * 充电时长
     */
    private Double chargingDuration;
    /**
     * chargingStartTime and chargingEndTime are text, so they compare lexically, and nothing here
     * computes chargingDuration from them.
     */
    private String chargingEndTime;
    private String chargingMode;
    private String chargingPower;
    private String chargingStartTime;
    private String id;
    private String plate;
    /**
     * socAfterCharging and socBeforeCharging are separate Strings, so a gain needs both parsed;
     * for example, "80" and "35" give 45.
     */
    private String socAfterCharging;
    private String socBeforeCharging;
    /**
     * 车辆唯一标识
     */
    private String vin;

    public String getChargingAddress() {
        return chargingAddress;
    }

    /**
     * chargingDuration is a boxed Double and may be null, so unboxing it into a double throws
     * NullPointerException when it was never set.
     */
    public Double getChargingDuration() {
        return chargingDuration;
    }

    public String getChargingEndTime() {
        return chargingEndTime;
    }

    public String getChargingMode() {
        return chargingMode;
    }

    public String getChargingPower() {
        return chargingPower;
    }

    public String getChargingStartTime() {
        return chargingStartTime;
    }

    public String getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public String getSocAfterCharging() {
        return socAfterCharging;
    }

    public String getSocBeforeCharging() {
        return socBeforeCharging;
    }

    public String getVin() {
        return vin;
    }

    public void setChargingAddress(String chargingAddress) {
        this.chargingAddress = chargingAddress;
    }

    public void setChargingDuration(Double chargingDuration) {
        this.chargingDuration = chargingDuration;
    }

    public void setChargingEndTime(String chargingEndTime) {
        this.chargingEndTime = chargingEndTime;
    }

    public void setChargingMode(String chargingMode) {
        this.chargingMode = chargingMode;
    }

    public void setChargingPower(String chargingPower) {
        this.chargingPower = chargingPower;
    }

    public void setChargingStartTime(String chargingStartTime) {
        this.chargingStartTime = chargingStartTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSocAfterCharging(String socAfterCharging) {
        this.socAfterCharging = socAfterCharging;
    }

    public void setSocBeforeCharging(String socBeforeCharging) {
        this.socBeforeCharging = socBeforeCharging;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
