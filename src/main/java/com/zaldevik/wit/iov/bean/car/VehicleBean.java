/*
 * Holds one vehicle's details and latest readings as plain fields with getters and setters, and
 * the class has no other logic. Boxed fields (Integer, Long) stay null when unset, while primitive
 * ones (int, long, float, boolean) default to 0 or false. Two pairs of accessors share state:
 * getUrl/setUrl read and write the same field as getProductMainImageUrl/setProductMainImageUrl,
 * and setEnduranceMileage has an int overload and a float overload that both write one float
 * field. Most readings, such as mileage, battery and temperature, are kept as text and never
 * parsed here.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆信息 VO
 */
public class VehicleBean implements Serializable {

    /**
     * Boxed Integer fields such as this one stay null until set, so callers can tell a missing
     * value from 0; unboxing a null into an int throws NullPointerException.
     */
    private Integer auditState;
    /**
     * Primitive int fields such as bindSource, bindType, isAuthorized and rafe default to 0 and
     * cannot mark a value as missing.
     */
    private int bindSource;
    private int bindType;
    private String brandName;
    private Integer chargingState;
    /**
     * Readings such as coolant temperature, mileage, remaining battery and urea level are held as
     * text; nothing in this class parses or checks them, so number formatting is left to callers.
     */
    private String coolantTemperature;
    private String dealerName;
    private String electricityUsedPerHundredMiles;
    /**
     * The only float field; both setEnduranceMileage overloads write it, and the getter returns it
     * as float.
     */
    private float enduranceMileage;
    private String energyConsumption;
    private String engineNo;
    private Integer epbStatus;
    private String epbStatusCov;
    private Integer expiryDate;
    private Integer firstMaintenanceCardStatus;
    private Integer firstMaintenanceStatus;
    /**
     * Boxed Long time values may be null, unlike updateTime, which is a primitive long and reads 0
     * until set.
     */
    private Long firstMaintenanceTime;
    private Integer fleetAuditState;
    private int isAuthorized;
    /**
     * Exposed through isOnline() and setOnline() rather than a get/set pair; it is false until
     * set.
     */
    private boolean isOnline;
    private String lastOilMass;
    private String mileage;
    private String modelImageUrl;
    private String modelName;
    private Integer nextRepairMileage;
    private Long nextRepairTime;
    private String oilUsedPerHundredMiles;
    private String plateColour;//车牌颜色
    private String plateNo;//车牌号
    private String powerType;
    private String powerTypeEnum;
    private String productMainImageUrl;
    private int rafe;
    private String remainingBattery;
    private String rentalOrderId;
    private String seriesName;
    private Integer signalStrength;
    private long updateTime;//车辆数据更新时间
    private String ureaLevel;
    private String userId;
    /**
     * The setter keeps the caller's list object itself and the getter returns that same object, so
     * changes made to the list after setting show through the getter, and a null list stays null.
     */
    private List<VehicleServiceBean> vehicleServiceVos;
    private String vin;
    private Long warrantyStart;


    /**
     * The int overload widens its argument to float, so 300 is stored as 300.0f; ints above
     * 16,777,216 can round, for example 16,777,217 is stored as 16,777,216.
     */
    public void setEnduranceMileage(int enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    /**
     * Stores the float as given; a call with an int argument picks the int overload above, and a
     * float argument picks this one.
     */
    public void setEnduranceMileage(float enduranceMileage) {
        this.enduranceMileage = enduranceMileage;
    }

    /**
     * 即 productMainImageUrl
     */
    public String getUrl() {
        return productMainImageUrl;
    }

    /**
     * Writes the same field as setProductMainImageUrl, so whichever setter runs last decides what
     * both getUrl and getProductMainImageUrl return.
     */
    public void setUrl(String productMainImageUrl) {
        this.productMainImageUrl = productMainImageUrl;
    }


    public Integer getAuditState() {
        return auditState;
    }

    public int getBindSource() {
        return bindSource;
    }

    public int getBindType() {
        return bindType;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getChargingState() {
        return chargingState;
    }

    public String getCoolantTemperature() {
        return coolantTemperature;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getElectricityUsedPerHundredMiles() {
        return electricityUsedPerHundredMiles;
    }

    public float getEnduranceMileage() {
        return enduranceMileage;
    }

    public String getEnergyConsumption() {
        return energyConsumption;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public Integer getEpbStatus() {
        return epbStatus;
    }

    public String getEpbStatusCov() {
        return epbStatusCov;
    }

    public Integer getExpiryDate() {
        return expiryDate;
    }

    public Integer getFirstMaintenanceCardStatus() {
        return firstMaintenanceCardStatus;
    }

    public Integer getFirstMaintenanceStatus() {
        return firstMaintenanceStatus;
    }

    public Long getFirstMaintenanceTime() {
        return firstMaintenanceTime;
    }

    public Integer getFleetAuditState() {
        return fleetAuditState;
    }

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public String getLastOilMass() {
        return lastOilMass;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getNextRepairMileage() {
        return nextRepairMileage;
    }

    public Long getNextRepairTime() {
        return nextRepairTime;
    }

    public String getOilUsedPerHundredMiles() {
        return oilUsedPerHundredMiles;
    }

    public String getPlateColour() {
        return plateColour;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getPowerType() {
        return powerType;
    }

    public String getPowerTypeEnum() {
        return powerTypeEnum;
    }

    public String getProductMainImageUrl() {
        return productMainImageUrl;
    }

    public int getRafe() {
        return rafe;
    }

    public String getRemainingBattery() {
        return remainingBattery;
    }

    public String getRentalOrderId() {
        return rentalOrderId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Integer getSignalStrength() {
        return signalStrength;
    }

    /**
     * Returns 0 if setUpdateTime was never called, so an unset time cannot be told apart from a
     * real value of 0.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getUreaLevel() {
        return ureaLevel;
    }

    public String getUserId() {
        return userId;
    }

    public List<VehicleServiceBean> getVehicleServiceVos() {
        return vehicleServiceVos;
    }

    public String getVin() {
        return vin;
    }

    public Long getWarrantyStart() {
        return warrantyStart;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setAuditState(Integer auditState) {
        this.auditState = auditState;
    }

    public void setBindSource(int bindSource) {
        this.bindSource = bindSource;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setChargingState(Integer chargingState) {
        this.chargingState = chargingState;
    }

    public void setCoolantTemperature(String coolantTemperature) {
        this.coolantTemperature = coolantTemperature;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setElectricityUsedPerHundredMiles(String electricityUsedPerHundredMiles) {
        this.electricityUsedPerHundredMiles = electricityUsedPerHundredMiles;
    }

    public void setEnergyConsumption(String energyConsumption) {
        this.energyConsumption = energyConsumption;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setEpbStatus(Integer epbStatus) {
        this.epbStatus = epbStatus;
    }

    public void setEpbStatusCov(String epbStatusCov) {
        this.epbStatusCov = epbStatusCov;
    }

    public void setExpiryDate(Integer expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setFirstMaintenanceCardStatus(Integer firstMaintenanceCardStatus) {
        this.firstMaintenanceCardStatus = firstMaintenanceCardStatus;
    }

    public void setFirstMaintenanceStatus(Integer firstMaintenanceStatus) {
        this.firstMaintenanceStatus = firstMaintenanceStatus;
    }

    public void setFirstMaintenanceTime(Long firstMaintenanceTime) {
        this.firstMaintenanceTime = firstMaintenanceTime;
    }

    public void setFleetAuditState(Integer fleetAuditState) {
        this.fleetAuditState = fleetAuditState;
    }

    public void setIsAuthorized(int isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    public void setLastOilMass(String lastOilMass) {
        this.lastOilMass = lastOilMass;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNextRepairMileage(Integer nextRepairMileage) {
        this.nextRepairMileage = nextRepairMileage;
    }

    public void setNextRepairTime(Long nextRepairTime) {
        this.nextRepairTime = nextRepairTime;
    }

    public void setOilUsedPerHundredMiles(String oilUsedPerHundredMiles) {
        this.oilUsedPerHundredMiles = oilUsedPerHundredMiles;
    }

    /**
     * The parameter is named online but it writes the isOnline field read by isOnline().
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPlateColour(String plateColour) {
        this.plateColour = plateColour;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setPowerTypeEnum(String powerTypeEnum) {
        this.powerTypeEnum = powerTypeEnum;
    }

    public void setProductMainImageUrl(String productMainImageUrl) {
        this.productMainImageUrl = productMainImageUrl;
    }

    public void setRafe(int rafe) {
        this.rafe = rafe;
    }

    public void setRemainingBattery(String remainingBattery) {
        this.remainingBattery = remainingBattery;
    }

    public void setRentalOrderId(String rentalOrderId) {
        this.rentalOrderId = rentalOrderId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSignalStrength(Integer signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUreaLevel(String ureaLevel) {
        this.ureaLevel = ureaLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleServiceVos(List<VehicleServiceBean> vehicleServiceVos) {
        this.vehicleServiceVos = vehicleServiceVos;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWarrantyStart(Long warrantyStart) {
        this.warrantyStart = warrantyStart;
    }
}
