/*
 * Mutable record of one search hit. It pairs a driver's driverId, name and phone with a vehicle's
 * vin and plate, plus a numeric id and an overdue count. Every field has a plain getter and setter
 * with no validation.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 按手机号或车牌搜索到的司机与车辆
 */
public class SearchDriverResultItem implements Serializable {

    /**
     * Boxed Long, so it stays null when absent, unlike overdueCount.
     */
    private Long id;
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String vin;
    private String plate;
    /**
     * Primitive int, so an absent count reads 0 and cannot be told apart from a real zero.
     */
    private int overdueCount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getOverdueCount() {
        return overdueCount;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }
}
