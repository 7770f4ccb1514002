package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * Carries one fault notification as a flat serializable bean: vehicle and customer details, fault
 * code, level, counter and position, and the notification's id, type, status and remark. Unlike
 * VehicleFaultBean, it keeps times as strings and the counter as an Integer. Every field is a
 * boxed or String type, so any of them can be null. Getters and setters pass values through
 * unchanged, with no validation.
 */
public class VehicleFaultPushBean implements Serializable{

    /**
     * Like impactFlags, this is a nullable Integer, and this class does not interpret its value.
     */
    private Integer actionFlags; //行为标识
    private String carSeries;
    /**
     * createTime and faultTime are plain strings; no format is parsed or enforced here, so whoever
     * fills the bean decides it.
     */
    private String createTime;
    private String customerName;
    private String customerPhone;
    private String dealerName;
    private String energyType;
    private String faultAddress;
    private String faultCode;
    /**
     * faultCounter is an Integer, whereas VehicleFaultBean keeps its count as a String, so moving
     * a value between them needs an explicit parse.
     */
    private Integer faultCounter;
    /**
     * Fault position is kept as a Start and End pair for each of latitude and longitude; the class
     * does not require both ends to be set.
     */
    private Double faultLatitudeEnd;
    private Double faultLatitudeStart;
    /**
     * faultLevel is an Integer here and in VehicleFaultBean, so values can be copied across
     * directly.
     */
    private Integer faultLevel;
    /**
     * faultLightsUp is a String, not a Boolean, so its accepted values are set by whoever fills
     * it.
     */
    private String faultLightsUp;
    private Double faultLongitudeEnd;
    private Double faultLongitudeStart;
    private String faultPowerType;
    private String faultSeriesName;
    /**
     * faultSpeed is a Double and stays null when no speed was supplied.
     */
    private Double faultSpeed;
    private String faultTime;
    private Integer impactFlags; //影响标志
    private String licensePlate;
    private String notifyDesc;
    /**
     * notifyId is a String, while notifyType and status are Integers; none is checked against a
     * known set here.
     */
    private String notifyId;
    private Integer notifyType;
    private String remark;
    private Integer status;
    /**
     * vin is the field name this bean shares with VehicleFaultListBean, VehicleKeyComResponse and
     * WorkOrderActivityBean.
     */
    private String vin;

    /**
     * Getters return fields exactly as stored, so Integer and Double results must be null-checked
     * before unboxing.
     */
    public Integer getActionFlags() {
        return actionFlags;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getEnergyType() {
        return energyType;
    }

    public String getFaultAddress() {
        return faultAddress;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public Integer getFaultCounter() {
        return faultCounter;
    }

    public Double getFaultLatitudeEnd() {
        return faultLatitudeEnd;
    }

    public Double getFaultLatitudeStart() {
        return faultLatitudeStart;
    }

    public Integer getFaultLevel() {
        return faultLevel;
    }

    public String getFaultLightsUp() {
        return faultLightsUp;
    }

    public Double getFaultLongitudeEnd() {
        return faultLongitudeEnd;
    }

    public Double getFaultLongitudeStart() {
        return faultLongitudeStart;
    }

    public String getFaultPowerType() {
        return faultPowerType;
    }

    public String getFaultSeriesName() {
        return faultSeriesName;
    }

    public Double getFaultSpeed() {
        return faultSpeed;
    }

    public String getFaultTime() {
        return faultTime;
    }

    public Integer getImpactFlags() {
        return impactFlags;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public String getNotifyId() {
        return notifyId;
    }

    public Integer getNotifyType() {
        return notifyType;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters accept null and any value, so a partly filled notification is valid at this level.
     */
    public void setActionFlags(Integer actionFlags) {
        this.actionFlags = actionFlags;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setFaultAddress(String faultAddress) {
        this.faultAddress = faultAddress;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultCounter(Integer faultCounter) {
        this.faultCounter = faultCounter;
    }

    public void setFaultLatitudeEnd(Double faultLatitudeEnd) {
        this.faultLatitudeEnd = faultLatitudeEnd;
    }

    public void setFaultLatitudeStart(Double faultLatitudeStart) {
        this.faultLatitudeStart = faultLatitudeStart;
    }

    public void setFaultLevel(Integer faultLevel) {
        this.faultLevel = faultLevel;
    }

    public void setFaultLightsUp(String faultLightsUp) {
        this.faultLightsUp = faultLightsUp;
    }

    public void setFaultLongitudeEnd(Double faultLongitudeEnd) {
        this.faultLongitudeEnd = faultLongitudeEnd;
    }

    public void setFaultLongitudeStart(Double faultLongitudeStart) {
        this.faultLongitudeStart = faultLongitudeStart;
    }

    public void setFaultPowerType(String faultPowerType) {
        this.faultPowerType = faultPowerType;
    }

    public void setFaultSeriesName(String faultSeriesName) {
        this.faultSeriesName = faultSeriesName;
    }

    public void setFaultSpeed(Double faultSpeed) {
        this.faultSpeed = faultSpeed;
    }

    public void setFaultTime(String faultTime) {
        this.faultTime = faultTime;
    }

    public void setImpactFlags(Integer impactFlags) {
        this.impactFlags = impactFlags;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public void setNotifyId(String notifyId) {
        this.notifyId = notifyId;
    }

    public void setNotifyType(Integer notifyType) {
        this.notifyType = notifyType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
    
}
