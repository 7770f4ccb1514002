/*
 * Holds a summary row for one work order: identifiers, status, plate, the applicant's contact and
 * a series of date strings, all plain Strings behind getters and setters. Nothing is validated or
 * derived, and every field is null until set. It is the element type of WorkOrderListResponse's
 * list and shares many field names with WorkOrderDetailBean, which adds file lists and
 * coordinates. No code here converts between the two, so a field added to one class does not
 * appear in the other.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkOrderItemBean implements Serializable {
    private String workNo;
    private String workVin;
    private String workId;
    private String workStatus;
    private String licensePlate;
    /**
     * The six date fields from applyDate to completeDate are text with no enforced format, so
     * comparing them as strings orders them correctly only if every writer uses the same
     * fixed-width, most-significant-first format.
     */
    private String applyDate;
    private String dispatchTime;
    private String goDate;
    private String arriveDate;
    private String repairDate;
    private String completeDate;
    /**
     * ifOut is a String, so its value is stored as given and not interpreted here.
     */
    private String ifOut;
    private String applyMobil;
    private String applyUser;
    /**
     * satisfaction exists only in this summary class and not in WorkOrderDetailBean, so a copy
     * made field by field into that class cannot carry it.
     */
    private String satisfaction;

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyMobil() {
        return applyMobil;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getGoDate() {
        return goDate;
    }

    public String getIfOut() {
        return ifOut;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public String getWorkVin() {
        return workVin;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyMobil(String applyMobil) {
        this.applyMobil = applyMobil;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setGoDate(String goDate) {
        this.goDate = goDate;
    }

    public void setIfOut(String ifOut) {
        this.ifOut = ifOut;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkVin(String workVin) {
        this.workVin = workVin;
    }
}
