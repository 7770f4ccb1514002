/*
 * Holds one vehicle's comparison result. Identity comes from the plate, VIN and brand id/name, and
 * the figures are fuel use, duration, mileage, speed and the count of hard-braking events per
 * hundred kilometres. Every field is a wrapper type, so any figure can be null when absent.
 * Auto-unboxing a null wrapper into a primitive throws NullPointerException, so callers should
 * check for null before doing arithmetic. The exist flag is stored separately from the figures,
 * and the class does not link it to them.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleCompareResponseItem implements Serializable {
    /** 平均油耗 **/
    private Double avgfuel;
    /** 品牌Id **/
    private Long brand;
    /** 品牌名称 **/
    private String brandName;
    /** 行驶时长 **/
    private Double duration;
    /** 是否存在 **/
    private Boolean exist;
    /** 行驶油耗 **/
    private Double fuel;
    /** 燃料类型 **/
    private Integer fuelType;
    /** 百公里急刹车次数 **/
    private Integer hundredBrakeTimes;
    /** 行驶里程 **/
    private Double mileage;
    /** 车牌 **/
    private String plate;
    /** 平均行驶速度 **/
    private Double speed;
    /** 车架号 **/
    private String vin;

    /**
     * Average fuel use is stored apart from the total fuel in the fuel field. The class does not
     * derive either value from the other or from mileage.
     */
    public Double getAvgfuel() {
        return avgfuel;
    }

    /**
     * The numeric brand id and the brand display name are set independently. Nothing keeps them
     * consistent with each other.
     */
    public Long getBrand() {
        return brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public Double getDuration() {
        return duration;
    }

    /**
     * Returns a Boolean that can be null, so "if (getExist())" throws NullPointerException when
     * the value was never set.
     */
    public Boolean getExist() {
        return exist;
    }

    public Double getFuel() {
        return fuel;
    }

    public Integer getFuelType() {
        return fuelType;
    }

    public Integer getHundredBrakeTimes() {
        return hundredBrakeTimes;
    }

    public Double getMileage() {
        return mileage;
    }

    public String getPlate() {
        return plate;
    }

    public Double getSpeed() {
        return speed;
    }

    public String getVin() {
        return vin;
    }

    public void setAvgfuel(Double avgfuel) {
        this.avgfuel = avgfuel;
    }

    public void setBrand(Long brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setExist(Boolean exist) {
        this.exist = exist;
    }

    public void setFuel(Double fuel) {
        this.fuel = fuel;
    }

    public void setFuelType(Integer fuelType) {
        this.fuelType = fuelType;
    }

    public void setHundredBrakeTimes(Integer hundredBrakeTimes) {
        this.hundredBrakeTimes = hundredBrakeTimes;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
