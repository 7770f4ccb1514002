/*
 * Holds one charging session record for a vehicle: the address and coordinates, start and end
 * times, mileage and state of charge at both ends, current and voltage extremes, and the vehicle's
 * brand, series, model, plate and VIN. Accessors store and return fields unchanged, with no
 * validation or unit conversion. Numeric quantities are split between boxed Double fields and
 * strings, so consumers must null-check the Double ones and parse the string ones themselves.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class ChargingRecordBean implements Serializable {

    private String address;//充电地址
    private String avgSpeed;//平均车速
    private String brandName;//品牌名称
    /**
     * Latitude and longitude are boxed Doubles, so a record without a location returns null from
     * both getters, and passing them straight into code that takes a primitive double throws on
     * unboxing.
     */
    private Double chargeLatitude;//充电纬度
    private Double chargeLongitude;//充电经度
    /**
     * chargeSoc, startSoc, endSoc, minSoc and maxSoc are all strings, so comparing them as text
     * gives the wrong order: "9".compareTo("10") is positive because '9' sorts after '1'. Parse
     * them to numbers before comparing or subtracting.
     */
    private String chargeSoc;//累计充电量
    private String chargeType;//充电类型
    /**
     * duration is a nullable Double like the mileage fields, so an unset duration reads as null,
     * not 0.
     */
    private Double duration;//充电时长
    /**
     * startMileage and endMileage are set independently, so one can be present while the other is
     * null; check both before combining them.
     */
    private Double endMileage;//结束里程
    private String endSoc;//结束soc
    /**
     * startTime and endTime are plain strings with no format enforced here, so ordering them or
     * working out elapsed time needs parsing first.
     */
    private String endTime;//结束时间
    private String id;//主键
    /**
     * Current and voltage extremes are stored as received strings, so no min-not-above-max rule is
     * kept; a record can hold a minCurrent larger than its maxCurrent.
     */
    private String maxCurrent;//最大电流
    private String maxSoc;//最大soc
    private String maxVoltage;//最大电压
    private String minCurrent;//最小电流
    private String minSoc;//最小soc
    private String minVoltage;//最小电压
    private String modelName;//车型名称
    private String plate;//车牌号
    private String powerType;//动力类型
    private String seriesName;//车系名称
    private Double startMileage;//开始里程
    private String startSoc;//开始soc
    private String startTime;//开始时间
    /**
     * vin links the record to a vehicle; nothing here checks that it is non-null or that it agrees
     * with plate.
     */
    private String vin;//车架号

    public String getAddress() {
        return address;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getBrandName() {
        return brandName;
    }

    public Double getChargeLatitude() {
        return chargeLatitude;
    }

    public Double getChargeLongitude() {
        return chargeLongitude;
    }

    public String getChargeSoc() {
        return chargeSoc;
    }

    public String getChargeType() {
        return chargeType;
    }

    public Double getDuration() {
        return duration;
    }

    public Double getEndMileage() {
        return endMileage;
    }

    public String getEndSoc() {
        return endSoc;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getMaxCurrent() {
        return maxCurrent;
    }

    public String getMaxSoc() {
        return maxSoc;
    }

    public String getMaxVoltage() {
        return maxVoltage;
    }

    public String getMinCurrent() {
        return minCurrent;
    }

    public String getMinSoc() {
        return minSoc;
    }

    public String getMinVoltage() {
        return minVoltage;
    }

    public String getModelName() {
        return modelName;
    }

    public String getPlate() {
        return plate;
    }

    public String getPowerType() {
        return powerType;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Double getStartMileage() {
        return startMileage;
    }

    public String getStartSoc() {
        return startSoc;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setChargeLatitude(Double chargeLatitude) {
        this.chargeLatitude = chargeLatitude;
    }

    public void setChargeLongitude(Double chargeLongitude) {
        this.chargeLongitude = chargeLongitude;
    }

    public void setChargeSoc(String chargeSoc) {
        this.chargeSoc = chargeSoc;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEndMileage(Double endMileage) {
        this.endMileage = endMileage;
    }

    public void setEndSoc(String endSoc) {
        this.endSoc = endSoc;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxCurrent(String maxCurrent) {
        this.maxCurrent = maxCurrent;
    }

    public void setMaxSoc(String maxSoc) {
        this.maxSoc = maxSoc;
    }

    public void setMaxVoltage(String maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    public void setMinCurrent(String minCurrent) {
        this.minCurrent = minCurrent;
    }

    public void setMinSoc(String minSoc) {
        this.minSoc = minSoc;
    }

    public void setMinVoltage(String minVoltage) {
        this.minVoltage = minVoltage;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setStartMileage(Double startMileage) {
        this.startMileage = startMileage;
    }

    public void setStartSoc(String startSoc) {
        this.startSoc = startSoc;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
