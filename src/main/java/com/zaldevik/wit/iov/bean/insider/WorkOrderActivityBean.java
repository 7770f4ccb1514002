/*
 * Holds one activity record tied to a vehicle by vin: codes, ids, names, title, type, guide and
 * explanation text, fee and claim details, a date range and a vehicle status. All sixteen fields
 * are Strings, and each accessor simply reads or writes one of them.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkOrderActivityBean implements Serializable {

    /**
     * activityCode, activityId, activityNo and globalActivityCode are four separate values; this
     * class does not check that they agree or are unique.
     */
    private String activityCode;
    private String activityName;
    private String activityType;
    private String activityId;
    private String guide;
    private String activityTitle;
    private String explans;
    /**
     * isFee is a String rather than a Boolean, so whoever fills it sets its accepted values; its
     * accessors keep the Is in their names as getIsFee and setIsFee.
     */
    private String isFee;
    private String claimType;
    private String activityNo;
    /**
     * startDate and endDate are unparsed Strings; the class does not check that the start comes
     * before the end.
     */
    private String startDate;
    private String endDate;
    /**
     * labourFee is a String, so any arithmetic on the amount needs an explicit parse and handling
     * for null or blank values.
     */
    private String labourFee;
    private String globalActivityCode;
    /**
     * vin is a String with no length or format check.
     */
    private String vin;
    private String vehicleStatus;

    public String getActivityCode() {
        return activityCode;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExplans() {
        return explans;
    }

    public String getGlobalActivityCode() {
        return globalActivityCode;
    }

    public String getGuide() {
        return guide;
    }

    public String getIsFee() {
        return isFee;
    }

    public String getLabourFee() {
        return labourFee;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExplans(String explans) {
        this.explans = explans;
    }

    public void setGlobalActivityCode(String globalActivityCode) {
        this.globalActivityCode = globalActivityCode;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public void setLabourFee(String labourFee) {
        this.labourFee = labourFee;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
