/*
 * Represents one trip-control record row as a mutable Serializable bean, holding vehicle identity,
 * operation details, result and reason, speed values and several numeric codes. Each field has a
 * direct getter and setter with no logic. Codes such as lockLevel, lockOwnerId and offlineCommand
 * are stored without range checks, and every field stays null until it is set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 行程管控记录
 */
public class LockRecordItemBean  implements Serializable {
    /**
     * plateNo
     */
    private String plateNo;
    /**
     * vin
     */
    private String vin;

    /**
     * 日志
     */
    private String msg;

    /**
     * operator_time
     */
    private String operatorTime;

    /**
     * 结果
     */
    private String result;

    /**
     * 原因
     */
    private String reason;

    /**
     * 限速
     */
    private Double limitSpeed;

    /**
     * 级别
     */
    private Integer lockLevel;

    /**
     * lock_owner_id
     */
    private Integer lockOwnerId;

    /**
     * 离线指令
     */
    private Integer offlineCommand;

    /**
     * 操作人
     */
    private String opearBy;

    /**
     * opearTime
     */
    private String opearTime;

    /**
     * 操作类型
     */
    private String operateCategory;

    /**
     * 速度
     */
    private Integer speed;

    /**
     * tspId
     */
    private Long tspId;

    /**
     * id
     */
    private Integer id;

    /**
     * id is an Integer while tspId is a Long, so only tspId can hold values beyond the Integer
     * range.
     */
    public Integer getId() {
        return id;
    }

    /**
     * limitSpeed is a Double while speed is an Integer, so comparing them needs a conversion and a
     * null check on both.
     */
    public Double getLimitSpeed() {
        return limitSpeed;
    }

    public Integer getLockLevel() {
        return lockLevel;
    }

    /**
     * Boxed Integer codes return null until set, so unboxing them into int without a check throws
     * NullPointerException.
     */
    public Integer getLockOwnerId() {
        return lockOwnerId;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getOfflineCommand() {
        return offlineCommand;
    }

    /**
     * JavaBeans property names come from these accessor names, so the properties are opearBy and
     * opearTime exactly as spelled.
     */
    public String getOpearBy() {
        return opearBy;
    }

    public String getOpearTime() {
        return opearTime;
    }

    public String getOperateCategory() {
        return operateCategory;
    }

    /**
     * operatorTime and opearTime are two separate String fields with no link between them; setting
     * one leaves the other unchanged.
     */
    public String getOperatorTime() {
        return operatorTime;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getReason() {
        return reason;
    }

    public String getResult() {
        return result;
    }

    public Integer getSpeed() {
        return speed;
    }

    /**
     * Returned as stored; nothing in this class ties tspId to id or vin.
     */
    public Long getTspId() {
        return tspId;
    }

    public String getVin() {
        return vin;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimitSpeed(Double limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public void setLockLevel(Integer lockLevel) {
        this.lockLevel = lockLevel;
    }

    public void setLockOwnerId(Integer lockOwnerId) {
        this.lockOwnerId = lockOwnerId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOfflineCommand(Integer offlineCommand) {
        this.offlineCommand = offlineCommand;
    }

    public void setOpearBy(String opearBy) {
        this.opearBy = opearBy;
    }

    public void setOpearTime(String opearTime) {
        this.opearTime = opearTime;
    }

    public void setOperateCategory(String operateCategory) {
        this.operateCategory = operateCategory;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setTspId(Long tspId) {
        this.tspId = tspId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
