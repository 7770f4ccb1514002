/*
 * Holds one row of driver training data: driver identity fields, plate and vin, and four task
 * counts with plain accessors. The counts are primitive int, so they read 0 until set. No code
 * here keeps total equal to the sum of doingCount, finishCount and overdueCount.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DriverTrainingItem implements Serializable {
    private int doingCount;
    /**
     * The driver is identified by a String here, while the row's id is a Long, and the two are
     * separate fields.
     */
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String driverPhotoUrl;
    private int finishCount;
    /**
     * Boxed Long, so unlike the int counts it can be null when unset.
     */
    private Long id;
    private int overdueCount;
    private String plate;
    /**
     * Stored independently of the other counts; nothing here recalculates it when they change.
     */
    private int total;
    private String vin;

    public int getDoingCount() {
        return doingCount;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getDriverPhotoUrl() {
        return driverPhotoUrl;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public Long getId() {
        return id;
    }

    public int getOverdueCount() {
        return overdueCount;
    }

    public String getPlate() {
        return plate;
    }

    public int getTotal() {
        return total;
    }

    public String getVin() {
        return vin;
    }

    public void setDoingCount(int doingCount) {
        this.doingCount = doingCount;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverPhotoUrl(String driverPhotoUrl) {
        this.driverPhotoUrl = driverPhotoUrl;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
