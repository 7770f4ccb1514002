/*
 * Holds the state of one fridge app task for a vehicle: work mode, operatStatus, temperature,
 * taskId and taskStatus, start, create and cancel times, and an xxlJobId. Every field is boxed or
 * a String, so unset values read null. The class shares its task fields' names and types with
 * BatteryPreheatingBean but does not extend it.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 冰箱app状态信息
 */
public class ColdChainAppInfoBean implements Serializable {
    private Long cancelTime;
    private Long createTime;
    /**
     * operatStatus and workMode are Strings while taskStatus is an Integer, so each status check
     * needs the matching type.
     */
    private String operatStatus;
    private Long startTime;
    private String taskId;
    private Integer taskStatus;
    /**
     * temperature is an Integer and may be null, so unboxing it when it was never set throws
     * NullPointerException.
     */
    private Integer temperature;
    private String vin;
    private String workMode;
    private Integer xxlJobId;

    public Long getCancelTime() {
        return cancelTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getOperatStatus() {
        return operatStatus;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public String getVin() {
        return vin;
    }

    public String getWorkMode() {
        return workMode;
    }

    public Integer getXxlJobId() {
        return xxlJobId;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setOperatStatus(String operatStatus) {
        this.operatStatus = operatStatus;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public void setXxlJobId(Integer xxlJobId) {
        this.xxlJobId = xxlJobId;
    }
}
