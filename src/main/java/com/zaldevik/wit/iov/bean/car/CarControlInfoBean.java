/*
 * Holds the stored record of one remote control command: its category, type, subtype, status,
 * result, error details, timestamps and the vehicle it targets. Fields mix primitives and Strings.
 * controlCategory, subtype, errorCode, oemId, createTime and updateTime read 0 when absent, while
 * the String fields read null. The getters and setters only copy values in and out, with no
 * parsing of the status or result text.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @description: 车辆远控响应实体类
 */
public class CarControlInfoBean implements Serializable {
    /**
     * {
     *   "controlCategory": 0,
     *   "controlStatus": "0",
     *   "controlType": "0",
     *   "createTime": 0,
     *   "errorCode": 0,
     *   "errorLog": "string",
     *   "oemId": 0,
     *   "operatorId": "string",
     *   "remoteControlResult": "Success",
     *   "request": "string",
     *   "subtype": 0,
     *   "taskId": "string",
     *   "updateTime": 0,
     *   "vin": "string"
     * }
     */
    /**
     * 远控类型
     */
    private int controlCategory;
    /**
     * 远控指令状态
     */
    private String controlStatus;
    /**
     * 远控类型
     */
    private String controlType;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 错误消息
     */
    private String errorLog;
    /**
     * 第三方ID
     */
    private int oemId;
    /**
     * 申请远控槽位ID
     */
    private String operatorId;
    /**
     * 远控结果
     */
    private String remoteControlResult;
    /**
     * request is held as one opaque String, and this class does not parse it.
     */
    private String request;
    /**
     * 远控子类型
     */
    private int subtype;
    /**
     * 远控指令唯一ID
     */
    private String taskId;
    /**
     * 修改时间
     */
    private long updateTime;
    /**
     * 车辆VIN
     */
    private String vin;

    public int getControlCategory() {
        return controlCategory;
    }

    /**
     * controlStatus and controlType are Strings, so a digit code such as "0" is compared as text,
     * and "0" and "00" are different values.
     */
    public String getControlStatus() {
        return controlStatus;
    }

    public String getControlType() {
        return controlType;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * errorCode is an int, so a record with no error code set returns 0, the same as an explicit
     * code 0.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorLog() {
        return errorLog;
    }

    /**
     * oemId is an int while operatorId is a String, so the two cannot be compared directly.
     */
    public int getOemId() {
        return oemId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getRemoteControlResult() {
        return remoteControlResult;
    }

    public String getRequest() {
        return request;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * createTime and updateTime are primitive longs, so an unset one reads 0 rather than null.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setControlCategory(int controlCategory) {
        this.controlCategory = controlCategory;
    }

    public void setControlStatus(String controlStatus) {
        this.controlStatus = controlStatus;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setRemoteControlResult(String remoteControlResult) {
        this.remoteControlResult = remoteControlResult;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
