/*
 * Carries a speed-limit control request: the same schedule fields as ScheduledSpeedLimitBean (VIN,
 * speed, start and end times, frequency, enable flag, week days) plus a code, a control comment
 * and a phone number, and without that bean's id, plate number or status. Setters store values
 * unchanged with no validation.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class SpeedLimitRequest implements Serializable {
    private String code;
    //车控备注
    private String controlComment;
    //结束时间
    private String endTime;
    //频率
    private Integer frequency;
    //电话
    private String phone;
    //是否启用定时限速
    private Boolean scheduleEnabled;
    //限速速度
    private Integer speed;
    //开始时间
    private String startTime;
    //车架号
    private String vin;
    //星期列表
    private Integer[] weekDays;

    public String getCode() {
        return code;
    }

    public String getControlComment() {
        return controlComment;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Boolean wrapper; a never-set value is null, not false, so unboxing it throws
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

    public String getVin() {
        return vin;
    }

    /**
     * Returns the stored array reference, not a copy.
     */
    public Integer[] getWeekDays() {
        return weekDays;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setControlComment(String controlComment) {
        this.controlComment = controlComment;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Stores the caller's array reference, so later edits to that array change this request.
     */
    public void setWeekDays(Integer[] weekDays) {
        this.weekDays = weekDays;
    }
}
