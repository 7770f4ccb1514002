/*
 * One charging record reported by the vehicle, with start and end times, start and end state of
 * charge, place, plate and VIN. Two methods derive values from the stored fields:
 * getDisplayAddress picks between address and charging station name, and isCharging decides from
 * chargeStatus, falling back to endTime when the status is missing. Times are stored as text and
 * are not parsed.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 车端充电记录对象
 */
public class VehicleChargeTspVo implements Serializable {

    /**
     * 充电中
     */
    public static final int CHARGE_STATUS_CHARGING = 0;

    /**
     * 充电完成
     */
    public static final int CHARGE_STATUS_FINISH = 1;

    private String address;

    private String chargeStationName;

    /**
     * Boxed, so it can be null; isCharging treats null as unknown and looks at endTime instead.
     */
    private Integer chargeStatus;

    private Integer endSoc;

    private String endTime;

    private String id;

    private String plate;

    private Integer startSoc;

    private String startTime;

    private String vin;

    public String getAddress() {
        return address;
    }

    public String getChargeStationName() {
        return chargeStationName;
    }

    public Integer getChargeStatus() {
        return chargeStatus;
    }

    /**
     * 优先展示地址，地址不存在时显示充电设施名称
     */
    public String getDisplayAddress() {
        // Only null or an empty string falls through; a single space has length 1 and is returned
        // as the address. The fallback name can itself be null.
        if (address != null && address.length() > 0) {
            return address;
        }
        return chargeStationName;
    }

    public Integer getEndSoc() {
        return endSoc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public Integer getStartSoc() {
        return startSoc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    /**
     * A present status wins: only 0 counts as charging, so 1 or any other value gives false even
     * when endTime is empty. With no status, a null or empty endTime means charging, for example
     * status null with endTime "" gives true.
     */
    public boolean isCharging() {
        if (chargeStatus != null) {
            // Safe to unbox here because the null case was ruled out just above.
            return chargeStatus == CHARGE_STATUS_CHARGING;
        }
        return endTime == null || endTime.length() == 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChargeStationName(String chargeStationName) {
        this.chargeStationName = chargeStationName;
    }

    public void setChargeStatus(Integer chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setEndSoc(Integer endSoc) {
        this.endSoc = endSoc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setStartSoc(Integer startSoc) {
        this.startSoc = startSoc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
