/*
 * Describes one battery preheating task record as a serializable bean of eleven boxed fields, each
 * reached only through its getter and setter pair. All fields are wrapper types, so any value not
 * supplied stays null rather than 0. That lets a reader tell an absent time or status from a zero
 * one.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 电池预热历史任务
 */
public class BatteryPreheatingBean implements Serializable {
    /**
     * The four time fields are Long values stored exactly as given, and no unit or ordering
     * between them is checked here.
     */
    private Long cancelTime;
    private Long createTime;
    private Long estimateFinishTime;
    private Integer frequency;
    /**
     * id and taskId are separate String fields, and setting one never changes the other.
     */
    private String id;
    private Integer mode;
    private Long startTime;
    private String taskId;
    /**
     * taskStatus and mode are held as raw Integer codes with no range check.
     */
    private Integer taskStatus;
    private String vin;
    private Integer xxlJobId;

    public Long getCancelTime() {
        return cancelTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getEstimateFinishTime() {
        return estimateFinishTime;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public String getId() {
        return id;
    }

    public Integer getMode() {
        return mode;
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

    public String getVin() {
        return vin;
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

    public void setEstimateFinishTime(Long estimateFinishTime) {
        this.estimateFinishTime = estimateFinishTime;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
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

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setXxlJobId(Integer xxlJobId) {
        this.xxlJobId = xxlJobId;
    }
}
