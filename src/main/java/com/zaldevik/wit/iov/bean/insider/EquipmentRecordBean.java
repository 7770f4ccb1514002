/*
 * Holds one record of a replaced part on a vehicle: the old and new serial numbers, the reason and
 * fault type, the operation name, the operator, the date, the OEM id and the vehicle's VIN, brand
 * and series. All thirteen fields are strings passed through their accessors unchanged.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class EquipmentRecordBean implements Serializable {

    /**
     * brandId is not checked against brandName, so the two can disagree.
     */
    private String brandId;
    private String brandName;//品牌名称
    private String faultType;//故障类型
    private String id;//记录主键
    private String modeName;//操作名称
    /**
     * oldSn and newSn are independent, so nothing stops them from holding the same value or from
     * either being null.
     */
    private String newSn;//新sn号
    private String oemId;//oem编号
    private String oldSn;//旧sn号
    private String operator;//操作人名称
    private String reason;//更换原因
    private String seriesName;//车系名称
    /**
     * updateTime holds the date as a string, unlike the long updateTime in VehicleStateBean. It
     * needs parsing before any date comparison, and its format is whatever the data source sends.
     */
    private String updateTime;//更换日期
    private String vin;//车架号

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getFaultType() {
        return faultType;
    }

    public String getId() {
        return id;
    }

    public String getModeName() {
        return modeName;
    }

    public String getNewSn() {
        return newSn;
    }

    public String getOemId() {
        return oemId;
    }

    public String getOldSn() {
        return oldSn;
    }

    public String getOperator() {
        return operator;
    }

    public String getReason() {
        return reason;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public void setNewSn(String newSn) {
        this.newSn = newSn;
    }

    public void setOemId(String oemId) {
        this.oemId = oemId;
    }

    public void setOldSn(String oldSn) {
        this.oldSn = oldSn;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
