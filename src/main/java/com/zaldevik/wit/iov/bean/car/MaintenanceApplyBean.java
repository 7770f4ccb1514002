/*
 * Holds one maintenance appointment request: the date, dealer, maintenance type, vin and model
 * code, user contact, working condition and remark. Each value is set field by field on an
 * instance made through the implicit no-arg constructor.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MaintenanceApplyBean implements Serializable {
    /**
     * Primitive long, so an unset date reads as 0 rather than null and cannot be told apart from
     * an explicit 0.
     */
    private long appointmentDate;
    /**
     * Two dealer fields sit side by side: a String code, and a boxed Integer id that is null until
     * set. Nothing keeps the two consistent.
     */
    private String dealerCode;
    private Integer dealerId;
    /**
     * The remaining fields are strings stored as given, with no trimming or format checks on the
     * phone or vin.
     */
    private String maintenanceType;
    private String modelCode;
    private String remark;
    private String userName;
    private String userPhone;
    private String vin;
    private String workingCondition;

    public long getAppointmentDate() {
        return appointmentDate;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public Integer getDealerId() {
        return dealerId;
    }

    public String getMaintenanceType() {
        return maintenanceType;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getRemark() {
        return remark;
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

    public String getWorkingCondition() {
        return workingCondition;
    }

    public void setAppointmentDate(long appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerId(Integer dealerId) {
        this.dealerId = dealerId;
    }

    public void setMaintenanceType(String maintenanceType) {
        this.maintenanceType = maintenanceType;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setWorkingCondition(String workingCondition) {
        this.workingCondition = workingCondition;
    }
}
