/*
 * Holds the data of a work-order application as plain mutable state. Each field starts as null and
 * changes only through its own setter, and each getter returns the stored value unchanged. No
 * method checks, parses or links fields to one another, so rules about required fields or text
 * formats must live in the code that fills or reads the object. Every field except the fault list
 * is a String, and the class is Serializable, so instances can go through Java serialization.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderApplyRequest implements Serializable {
    private String joborderPk;
    private String joborderOperator;
    private String joborderType;
    /**
     * joborderTime is plain text, so no date format or time zone is enforced here; writers and
     * readers must agree on one themselves.
     */
    private String joborderTime;
    private String vin;
    private String mobile;
    private String name;
    private String wdmc;
    /**
     * mileage is text, not a number, so "12.5", "" or non-numeric text are all accepted as given;
     * convert and check it before doing any arithmetic with it.
     */
    private String mileage;
    private String bxdd;
    private String content;
    private String eventLevel;
    /**
     * isStop is a String rather than a boolean, so values such as "1", "true" or "Y" are all
     * stored as given and nothing here maps them to true or false.
     */
    private String isStop;
    private String faultParts;
    private String vehicleId;
    private String userId;
    private String sourceType;
    private String assignUser;
    private String busnissType;
    private String modelsCode;
    private String faulttypename;

    public String getAssignUser() {
        return assignUser;
    }

    public String getBusnissType() {
        return busnissType;
    }

    public String getBxdd() {
        return bxdd;
    }

    public String getContent() {
        return content;
    }

    public String getEventLevel() {
        return eventLevel;
    }

    public String getFaultParts() {
        return faultParts;
    }

    public String getFaulttypename() {
        return faulttypename;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the returned list
     * changes this object's state; it is null until setIovFaultList is called.
     */
    public List<VehicleFaultBean> getIovFaultList() {
        return iovFaultList;
    }

    public String getIsStop() {
        return isStop;
    }

    public String getJoborderOperator() {
        return joborderOperator;
    }

    public String getJoborderPk() {
        return joborderPk;
    }

    public String getJoborderTime() {
        return joborderTime;
    }

    public String getJoborderType() {
        return joborderType;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModelsCode() {
        return modelsCode;
    }

    public String getName() {
        return name;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public String getWdmc() {
        return wdmc;
    }

    public void setAssignUser(String assignUser) {
        this.assignUser = assignUser;
    }

    public void setBusnissType(String busnissType) {
        this.busnissType = busnissType;
    }

    public void setBxdd(String bxdd) {
        this.bxdd = bxdd;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEventLevel(String eventLevel) {
        this.eventLevel = eventLevel;
    }

    public void setFaultParts(String faultParts) {
        this.faultParts = faultParts;
    }

    public void setFaulttypename(String faulttypename) {
        this.faulttypename = faulttypename;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here; passing null clears the list.
     */
    public void setIovFaultList(List<VehicleFaultBean> iovFaultList) {
        this.iovFaultList = iovFaultList;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public void setJoborderOperator(String joborderOperator) {
        this.joborderOperator = joborderOperator;
    }

    public void setJoborderPk(String joborderPk) {
        this.joborderPk = joborderPk;
    }

    public void setJoborderTime(String joborderTime) {
        this.joborderTime = joborderTime;
    }

    public void setJoborderType(String joborderType) {
        this.joborderType = joborderType;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModelsCode(String modelsCode) {
        this.modelsCode = modelsCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWdmc(String wdmc) {
        this.wdmc = wdmc;
    }

    /**
     * Declared after the methods, which Java allows; like the other fields it starts as null.
     */
    private List<VehicleFaultBean> iovFaultList;
}
