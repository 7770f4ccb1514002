/*
 * Holds one stored scheduled speed limit as serializable data: an id, the vehicle's plate number
 * and VIN, the limit speed, start and end times kept as strings, a frequency, an enable flag, a
 * status string and an array of week days. Every setter stores its argument unchanged and every
 * getter returns the stored value, so no field is checked or converted here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 定时限速数据
 */
public class ScheduledSpeedLimitBean implements Serializable {
    //结束时间
    private String endTime;
    //频率
    private Integer frequency;
    /**
     * Wrapper Long, so the id stays null until setId is called rather than defaulting to 0.
     */
    private Long id;
    //车牌号
    private String plateNo;
    //是否启用定时限速
    private Boolean scheduleEnabled;
    //限速速度
    private Integer speed;
    //开始时间
    private String startTime;
    //状态
    private String status;
    //车架号
    private String vin;
    //星期列表
    private Integer[] weekDays;

    public String getEndTime() {
        return endTime;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public Long getId() {
        return id;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * Returns a Boolean that is null when never set; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    public Boolean getScheduleEnabled() {
        return scheduleEnabled;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Returns the stored array itself, so writes into it change this bean's week days.
     */
    public Integer[] getWeekDays() {
        return weekDays;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setScheduleEnabled(Boolean scheduleEnabled) {
        this.scheduleEnabled = scheduleEnabled;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Keeps the caller's array reference; later edits the caller makes to that array show up here.
     */
    public void setWeekDays(Integer[] weekDays) {
        this.weekDays = weekDays;
    }
}
