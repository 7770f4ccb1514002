/*
 * Holds one maintenance appointment as plain mutable state: appointment number, status and date,
 * the vehicle's plate and VIN, the user's name and phone, a remark and repair id, plus a nested
 * dealer record and evaluation object. Every getter returns the field as stored and every setter
 * overwrites it without checks, so any mix of fields, including all null, makes a valid instance.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MaintenanceBean implements Serializable {

    /**
     * Primitive long, so a date that was never set reads as 0 rather than null, and callers cannot
     * tell it from a real value of 0.
     */
    private long appointmentDate;
    private String appointmentNum;
    private String appointmentStatus;
    /**
     * Holds an OutletsBean, which is itself Serializable, so Java serialization writes the dealer
     * out together with this object.
     */
    private OutletsBean dealer;
    private EvaluationRequest maintenanceEvaluate;
    private String maintenanceType;
    private String plate;
    private String remark;
    private String repairId;
    private String userName;
    private String userPhone;
    private String vin;

    public long getAppointmentDate() {
        return appointmentDate;
    }

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public OutletsBean getDealer() {
        return dealer;
    }

    public EvaluationRequest getMaintenanceEvaluate() {
        return maintenanceEvaluate;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public String getPlate() {
        return plate;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairId() {
        return repairId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getVin() {
        return vin;
    }

    public void setAppointmentDate(long appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setAppointmentNum(String appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public void setAppointmentStatus(String appointmentStatus) {
        this.appointmentStatus = appointmentStatus;
    }

    /**
     * Stores the given object itself, not a copy, so later changes made to that OutletsBean show
     * through getDealer.
     */
    public void setDealer(OutletsBean dealer) {
        this.dealer = dealer;
    }

    public void setMaintenanceEvaluate(EvaluationRequest maintenanceEvaluate) {
        this.maintenanceEvaluate = maintenanceEvaluate;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
