/*
 * Carries the full detail record for one vehicle: identity and registration fields, driver, fleet
 * and group links, dimensions and load figures, insurance entries, pictures, position, and a set
 * of live readings kept as text. Apart from three query methods, every member is a plain accessor
 * that stores or returns a field with no conversion or checking, so any value a caller sets comes
 * back unchanged, null included. The queries read only vehicleEquipment and authorizationStatus,
 * so changing either of those through its setter changes their answers on the next call. The class
 * is Serializable, so every list and bean it holds must also be serializable for an instance to be
 * written out.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleDetailBean implements Serializable {
    /**
     * Free text kept apart from latitude and longitude; nothing here keeps the address in step
     * with the coordinates.
     */
    private String address;
    /**
     * Held by reference and null until set; the getter returns this same list, so a caller that
     * modifies it modifies the bean's contents.
     */
    private List<String> alarmList;
    /**
     * Integer code read only by hasLockPermission, where null, 0 and 1 grant permission and any
     * other value denies it.
     */
    private Integer authorizationStatus;
    /**
     * Like the other readings declared as String (batteryVoltage, engSpeed, fuelLevel, soc, speed,
     * waterTemp and so on), this value is stored as text and never parsed here, so an empty or
     * non-numeric string passes through untouched and any arithmetic or comparison must parse it
     * first.
     */
    private String avgPowerConsumption;
    private Integer axisCount;
    private String batteryVoltage;
    /**
     * brand holds a numeric code and brandName a separate text, just as vehicleType and
     * vehicleTypeName do; setting one never updates the other, so the pair can disagree unless the
     * caller sets both.
     */
    private Integer brand;
    private String brandName;
    /**
     * Dates such as buyDate, productionDate and updateTime are plain strings with no format
     * enforced, so any text, including an empty one, is accepted.
     */
    private String buyDate;
    private Long coldTime;
    /**
     * dataTime is a Long and dateTimeFormatted a separate String, each with its own setter, so the
     * text need not match the number unless the caller fills both from the same source.
     */
    private Long dataTime;
    private String dateTimeFormatted;
    private Integer direction;
    /**
     * The first and second driver each have their own id, name and phone fields; clearing an id
     * does not clear the matching name or phone.
     */
    private Long driverId;
    private String driverName;
    private String driverPhone;
    private List<String> drivingModel;
    /**
     * dwt, volume and the three vehicle dimensions are nullable Doubles with no unit or range
     * checks, so zero or negative sizes are stored as given.
     */
    private Double dwt;
    private Integer energyType;
    private String engNo;
    private String engSpeed;
    private Long fleetId;
    private String fleetName;
    private String fuelLevel;
    private Integer fuelType;
    private String gpsNo;
    private Long groupId;
    private String groupName;
    private Long id;
    /**
     * Stored by reference with no copy, so later changes to the caller's list show up here.
     */
    private List<VehicleInsuranceResBean> insuranceList;
    private String intakeTemp;
    private Long lastDrivingTime;
    /**
     * Coordinates are kept as strings and never range-checked, so a value such as "91.5" for
     * latitude is stored as readily as a valid one.
     */
    private String latitude;
    private String licenseCert;
    /**
     * lockStatus is independent of hasLockPermission, which reads only authorizationStatus.
     */
    private Integer lockStatus;
    private String longitude;
    private Integer marketType;
    private String mileage;
    private String model;
    private String oilPressure;
    private String operatingCert;
    private String plate;
    private String powerConsumption;
    private String powerType;
    private String privateNo;
    /**
     * The four ProbeInfoBean slots are separate fields rather than a list, so code that walks them
     * must handle each by name, and any of them may be null.
     */
    private ProbeInfoBean prode1;
    private ProbeInfoBean prode2;
    private ProbeInfoBean prode3;
    private ProbeInfoBean prode4;
    private String productionDate;
    /**
     * safetyVehicle is separate from the equipment check in hasActiveSafetyEquipment, which looks
     * only at vehicleEquipment, so the two can disagree.
     */
    private Integer safetyVehicle;
    private Long secondDriverId;
    private String secondDriverName;
    private String secondDriverPhone;
    private String simCardNumber;
    private String soc;
    private String speed;
    private String tbox;
    private String tenantName;
    /**
     * Starts as Boolean.TRUE rather than null, as do the ten other state flags declared below;
     * only a setter call changes it.
     */
    private Boolean throttleState = Boolean.TRUE;
    private String updateTime;
    private String ureaLevel;
    private Integer userType;
    /**
     * Codes are compared as exact strings by hasActiveSafetyEquipment ("3") and
     * hasColdChainEquipment ("5" or "6"); vehicleEquipmentName is separate text that those checks
     * never read.
     */
    private List<String> vehicleEquipment;
    private String vehicleEquipmentName;
    private Double vehicleHeight;
    private Double vehicleLength;
    private List<String> vehiclePictures;
    private Long vehicleState;
    private Long vehicleStateDuration;
    private Integer vehicleType;
    private String vehicleTypeName;
    private Double vehicleWidth;
    private String vin;
    private Double volume;
    private String waterTemp;
    private Boolean waterTempState = Boolean.TRUE;
    private Integer wheelCount;
    /**
     * Because these flags use the wrapper type, a setter may store null, and unboxing that null
     * into a primitive boolean, for example in an if condition, throws NullPointerException.
     */
    private Boolean engSpeedState = Boolean.TRUE;
    private Boolean intakePressureState = Boolean.TRUE;
    private Boolean intakeTempState = Boolean.TRUE;
    private Boolean engInstConsumptionState = Boolean.TRUE;
    private Boolean oilPressureState = Boolean.TRUE;
    private Boolean bmsState = Boolean.TRUE;
    private Boolean mcuState = Boolean.TRUE;
    private Boolean batteryVoltageState = Boolean.TRUE;
    private Boolean electricityInstConsumptionState = Boolean.TRUE;

    public String getAddress() {
        return this.address;
    }

    public List<String> getAlarmList() {
        return this.alarmList;
    }

    public Integer getAuthorizationStatus() {
        return this.authorizationStatus;
    }

    public String getAvgPowerConsumption() {
        return this.avgPowerConsumption;
    }

    public Integer getAxisCount() {
        return this.axisCount;
    }

    public String getBatteryVoltage() {
        return this.batteryVoltage;
    }

    public Boolean getBatteryVoltageState() {
        return this.batteryVoltageState;
    }

    public Boolean getBmsState() {
        return this.bmsState;
    }

    public Integer getBrand() {
        return this.brand;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getBuyDate() {
        return this.buyDate;
    }

    public Long getColdTime() {
        return this.coldTime;
    }

    public Long getDataTime() {
        return this.dataTime;
    }

    public String getDateTimeFormatted() {
        return this.dateTimeFormatted;
    }

    public Integer getDirection() {
        return this.direction;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDriverPhone() {
        return this.driverPhone;
    }

    public List<String> getDrivingModel() {
        return this.drivingModel;
    }

    public Double getDwt() {
        return this.dwt;
    }

    public Boolean getElectricityInstConsumptionState() {
        return this.electricityInstConsumptionState;
    }

    public Integer getEnergyType() {
        return this.energyType;
    }

    public Boolean getEngInstConsumptionState() {
        return this.engInstConsumptionState;
    }

    public String getEngNo() {
        return this.engNo;
    }

    public String getEngSpeed() {
        return this.engSpeed;
    }

    public Boolean getEngSpeedState() {
        return this.engSpeedState;
    }

    public Long getFleetId() {
        return this.fleetId;
    }

    public String getFleetName() {
        return this.fleetName;
    }

    public String getFuelLevel() {
        return this.fuelLevel;
    }

    public Integer getFuelType() {
        return this.fuelType;
    }

    public String getGpsNo() {
        return this.gpsNo;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public Long getId() {
        return this.id;
    }

    public List<VehicleInsuranceResBean> getInsuranceList() {
        return this.insuranceList;
    }

    public Boolean getIntakePressureState() {
        return this.intakePressureState;
    }

    public String getIntakeTemp() {
        return this.intakeTemp;
    }

    public Boolean getIntakeTempState() {
        return this.intakeTempState;
    }

    public Long getLastDrivingTime() {
        return this.lastDrivingTime;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLicenseCert() {
        return this.licenseCert;
    }

    public Integer getLockStatus() {
        return this.lockStatus;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public Integer getMarketType() {
        return this.marketType;
    }

    public Boolean getMcuState() {
        return this.mcuState;
    }

    public String getMileage() {
        return this.mileage;
    }

    public String getModel() {
        return this.model;
    }

    public String getOilPressure() {
        return this.oilPressure;
    }

    public Boolean getOilPressureState() {
        return this.oilPressureState;
    }

    public String getOperatingCert() {
        return this.operatingCert;
    }

    public String getPlate() {
        return this.plate;
    }

    public String getPowerConsumption() {
        return this.powerConsumption;
    }

    public String getPowerType() {
        return this.powerType;
    }

    public String getPrivateNo() {
        return this.privateNo;
    }

    public ProbeInfoBean getProde1() {
        return this.prode1;
    }

    public ProbeInfoBean getProde2() {
        return this.prode2;
    }

    public ProbeInfoBean getProde3() {
        return this.prode3;
    }

    public ProbeInfoBean getProde4() {
        return this.prode4;
    }

    public String getProductionDate() {
        return this.productionDate;
    }

    public Integer getSafetyVehicle() {
        return this.safetyVehicle;
    }

    public Long getSecondDriverId() {
        return this.secondDriverId;
    }

    public String getSecondDriverName() {
        return this.secondDriverName;
    }

    public String getSecondDriverPhone() {
        return this.secondDriverPhone;
    }

    public String getSimCardNumber() {
        return this.simCardNumber;
    }

    public String getSoc() {
        return this.soc;
    }

    public String getSpeed() {
        return this.speed;
    }

    public String getTbox() {
        return this.tbox;
    }

    public String getTenantName() {
        return this.tenantName;
    }

    public Boolean getThrottleState() {
        return this.throttleState;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUreaLevel() {
        return this.ureaLevel;
    }

    public Integer getUserType() {
        return this.userType;
    }

    public List<String> getVehicleEquipment() {
        return this.vehicleEquipment;
    }

    public String getVehicleEquipmentName() {
        return this.vehicleEquipmentName;
    }

    public Double getVehicleHeight() {
        return this.vehicleHeight;
    }

    public Double getVehicleLength() {
        return this.vehicleLength;
    }

    /**
     * Returns the stored list itself, which is null until setVehiclePictures runs, so callers must
     * check before iterating.
     */
    public List<String> getVehiclePictures() {
        return this.vehiclePictures;
    }

    public Long getVehicleState() {
        return this.vehicleState;
    }

    public Long getVehicleStateDuration() {
        return this.vehicleStateDuration;
    }

    public Integer getVehicleType() {
        return this.vehicleType;
    }

    public String getVehicleTypeName() {
        return this.vehicleTypeName;
    }

    public Double getVehicleWidth() {
        return this.vehicleWidth;
    }

    public String getVin() {
        return this.vin;
    }

    public Double getVolume() {
        return this.volume;
    }

    public String getWaterTemp() {
        return this.waterTemp;
    }

    public Boolean getWaterTempState() {
        return this.waterTempState;
    }

    public Integer getWheelCount() {
        return this.wheelCount;
    }

    /**
     * Copies the field into a local once, so a null list yields false without calling contains;
     * otherwise the result is true only when an element equals "3" exactly, e.g. ["1","3"] gives
     * true while ["03"] or [" 3"] give false.
     */
    public boolean hasActiveSafetyEquipment() {
        List<String> equipment = this.vehicleEquipment;
        return equipment != null && equipment.contains("3");
    }

    /**
     * Returns false for a null list; otherwise it is true when any element equals "5" or "6", e.g.
     * ["2","6"] gives true and ["3"] gives false. Matching uses String equality, so surrounding
     * spaces or leading zeros prevent a match.
     */
    public boolean hasColdChainEquipment() {
        List<String> equipment = this.vehicleEquipment;
        return equipment != null && (equipment.contains("5") || this.vehicleEquipment.contains("6"));
    }

    /**
     * The null test comes first, so a missing status returns true without unboxing and cannot
     * throw; 0 or 1 also return true, while any other value such as 2 or -1 returns false.
     */
    public boolean hasLockPermission() {
        Integer status = this.authorizationStatus;
        return status == null || status.intValue() == 0 || this.authorizationStatus.intValue() == 1;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlarmList(List<String> alarmList) {
        this.alarmList = alarmList;
    }

    /**
     * The value stored here decides hasLockPermission on its next call, and storing null grants
     * permission there rather than denying it.
     */
    public void setAuthorizationStatus(Integer authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    public void setAvgPowerConsumption(String avgPowerConsumption) {
        this.avgPowerConsumption = avgPowerConsumption;
    }

    public void setAxisCount(Integer axisCount) {
        this.axisCount = axisCount;
    }

    public void setBatteryVoltage(String batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public void setBatteryVoltageState(Boolean batteryVoltageState) {
        this.batteryVoltageState = batteryVoltageState;
    }

    public void setBmsState(Boolean bmsState) {
        this.bmsState = bmsState;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setColdTime(Long coldTime) {
        this.coldTime = coldTime;
    }

    public void setDataTime(Long dataTime) {
        this.dataTime = dataTime;
    }

    public void setDateTimeFormatted(String dateTimeFormatted) {
        this.dateTimeFormatted = dateTimeFormatted;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDrivingModel(List<String> drivingModel) {
        this.drivingModel = drivingModel;
    }

    public void setDwt(Double dwt) {
        this.dwt = dwt;
    }

    public void setElectricityInstConsumptionState(Boolean electricityInstConsumptionState) {
        this.electricityInstConsumptionState = electricityInstConsumptionState;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setEngInstConsumptionState(Boolean engInstConsumptionState) {
        this.engInstConsumptionState = engInstConsumptionState;
    }

    public void setEngNo(String engNo) {
        this.engNo = engNo;
    }

    public void setEngSpeed(String engSpeed) {
        this.engSpeed = engSpeed;
    }

    public void setEngSpeedState(Boolean engSpeedState) {
        this.engSpeedState = engSpeedState;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setFuelType(Integer fuelType) {
        this.fuelType = fuelType;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInsuranceList(List<VehicleInsuranceResBean> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public void setIntakePressureState(Boolean intakePressureState) {
        this.intakePressureState = intakePressureState;
    }

    public void setIntakeTemp(String intakeTemp) {
        this.intakeTemp = intakeTemp;
    }

    public void setIntakeTempState(Boolean intakeTempState) {
        this.intakeTempState = intakeTempState;
    }

    public void setLastDrivingTime(Long lastDrivingTime) {
        this.lastDrivingTime = lastDrivingTime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLicenseCert(String licenseCert) {
        this.licenseCert = licenseCert;
    }

    public void setLockStatus(Integer lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMarketType(Integer marketType) {
        this.marketType = marketType;
    }

    public void setMcuState(Boolean mcuState) {
        this.mcuState = mcuState;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOilPressure(String oilPressure) {
        this.oilPressure = oilPressure;
    }

    public void setOilPressureState(Boolean oilPressureState) {
        this.oilPressureState = oilPressureState;
    }

    public void setOperatingCert(String operatingCert) {
        this.operatingCert = operatingCert;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPowerConsumption(String powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setPrivateNo(String privateNo) {
        this.privateNo = privateNo;
    }

    public void setProde1(ProbeInfoBean prode1) {
        this.prode1 = prode1;
    }

    public void setProde2(ProbeInfoBean prode2) {
        this.prode2 = prode2;
    }

    public void setProde3(ProbeInfoBean prode3) {
        this.prode3 = prode3;
    }

    public void setProde4(ProbeInfoBean prode4) {
        this.prode4 = prode4;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public void setSafetyVehicle(Integer safetyVehicle) {
        this.safetyVehicle = safetyVehicle;
    }

    public void setSecondDriverId(Long secondDriverId) {
        this.secondDriverId = secondDriverId;
    }

    public void setSecondDriverName(String secondDriverName) {
        this.secondDriverName = secondDriverName;
    }

    public void setSecondDriverPhone(String secondDriverPhone) {
        this.secondDriverPhone = secondDriverPhone;
    }

    public void setSimCardNumber(String simCardNumber) {
        this.simCardNumber = simCardNumber;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTbox(String tbox) {
        this.tbox = tbox;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    /**
     * Replaces the TRUE default, as each flag setter in this class does; after
     * setThrottleState(null) the getter returns null.
     */
    public void setThrottleState(Boolean throttleState) {
        this.throttleState = throttleState;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUreaLevel(String ureaLevel) {
        this.ureaLevel = ureaLevel;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    /**
     * Stores the caller's list itself, so adding or removing codes in that list later also changes
     * what the two equipment queries report; passing null makes both of them return false.
     */
    public void setVehicleEquipment(List<String> vehicleEquipment) {
        this.vehicleEquipment = vehicleEquipment;
    }

    public void setVehicleEquipmentName(String vehicleEquipmentName) {
        this.vehicleEquipmentName = vehicleEquipmentName;
    }

    public void setVehicleHeight(Double vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public void setVehicleLength(Double vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public void setVehiclePictures(List<String> vehiclePictures) {
        this.vehiclePictures = vehiclePictures;
    }

    /**
     * Any Long is accepted; no range of state codes is enforced here.
     */
    public void setVehicleState(Long vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setVehicleStateDuration(Long vehicleStateDuration) {
        this.vehicleStateDuration = vehicleStateDuration;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public void setVehicleWidth(Double vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public void setWaterTemp(String waterTemp) {
        this.waterTemp = waterTemp;
    }

    public void setWaterTempState(Boolean waterTempState) {
        this.waterTempState = waterTempState;
    }

    /**
     * wheelCount and axisCount are set independently with no check that they agree, and zero or
     * negative counts are stored as given.
     */
    public void setWheelCount(Integer wheelCount) {
        this.wheelCount = wheelCount;
    }
}
