/*
 * Describes one scored trip: its start and end times, total, safety and economic scores, duration,
 * mileage, and start and end addresses. Each has a plain getter and setter, and no value is
 * derived from another.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DrivingRatingTripItemBean implements Serializable {

    /**
     * Times are primitive long with no unit fixed here; an unset time reads 0, and nothing checks
     * that endTime is not before startTime.
     */
    private long endTime;

    private long startTime;

    private String totalScore;

    private String safetyScore;

    private String economicScore;

    /**
     * Trip duration and mileage are Strings here, unlike the Double monthly totals in
     * DrivingRatingDetailsBean, so summing trips needs parsing, and a null or non-numeric value
     * must be handled by the caller.
     */
    private String duration;

    private String mileage;

    private String startAddress;

    private String endAddress;

    public String getDuration() {
        return duration;
    }

    public String getEconomicScore() {
        return economicScore;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSafetyScore() {
        return safetyScore;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEconomicScore(String economicScore) {
        this.economicScore = economicScore;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSafetyScore(String safetyScore) {
        this.safetyScore = safetyScore;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
