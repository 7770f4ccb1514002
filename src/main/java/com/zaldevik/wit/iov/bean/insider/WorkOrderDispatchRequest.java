/*
 * Holds the values for dispatching a work order as plain String fields, set and read through
 * getters and setters, with no checks and nothing computed. Several fields name users (userId,
 * mainUserId, nextUserId), and the class neither ties them together nor requires any of them.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkOrderDispatchRequest implements Serializable {
    /**
     * workNo and workId are kept separately, and nothing here checks that they refer to the same
     * work order.
     */
    private String workNo;
    private String workId;
    private String vehicleId;
    private String userId;
    private String mainUserId;
    /**
     * ifOut and ifReject are Strings, not booleans, so this class fixes neither their allowed
     * values nor their meaning.
     */
    private String ifOut;
    private String nextUserId;
    /**
     * rejectReason and refuseSes are independent of ifReject; setting ifReject neither requires
     * nor fills either of them, and both may stay null.
     */
    private String rejectReason;
    private String ifReject;
    private String refuseSes;

    public String getIfOut() {
        return ifOut;
    }

    public String getIfReject() {
        return ifReject;
    }

    public String getMainUserId() {
        return mainUserId;
    }

    public String getNextUserId() {
        return nextUserId;
    }

    public String getRefuseSes() {
        return refuseSes;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setIfOut(String ifOut) {
        this.ifOut = ifOut;
    }

    public void setIfReject(String ifReject) {
        this.ifReject = ifReject;
    }

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public void setNextUserId(String nextUserId) {
        this.nextUserId = nextUserId;
    }

    public void setRefuseSes(String refuseSes) {
        this.refuseSes = refuseSes;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
