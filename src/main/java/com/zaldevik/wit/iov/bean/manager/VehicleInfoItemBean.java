/*
 * Holds one vehicle's record as a mutable, serializable set of properties: registration and fleet
 * details, driver assignments, body size, position and readings, device state flags, alarm and
 * driving-model lists, insurance entries and four ProbeInfoBean slots. Each field is reached only
 * through its own getter and setter, which store and return values as given, with no checks or
 * conversion. Apart from the primitive operate, every field is a reference that stays null until
 * set. hasLockPermission is the only method with logic, and it reads authorizationStatus alone.
 * VehicleListResponse carries a list of these as its rows.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and bytes written from the earlier
 * shape then fail to deserialize with InvalidClassException. Serializing an instance also
 * serializes the insurance entries and probe objects it references, so those types must stay
 * serializable.
 */
public class VehicleInfoItemBean implements Serializable {

    // 设备
    private Boolean mcuState;
    private Boolean batteryVoltageState;
    private Boolean engInstConsumptionState;
    private Boolean engSpeedState;
    private Boolean bmsState;
    private Boolean oilPressureState;
    private Boolean intakeTempState;
    private Boolean intakePressureState;
    private Boolean waterTempState;
    private Boolean throttleState;
    private Boolean electricityInstConsumptionState;

    // 报警状态
    private String[]  alarmList;

    /**
     * Both this field and alarmList are arrays stored by reference. The setter keeps the caller's
     * array and the getter hands back the same one, so writing into it changes this bean too.
     */
    private String[] drivingModel;
    /**
     * The id is a String here, while VehicleInfoSimpleBean keeps its id as a Long. Moving a value
     * between the two needs an explicit conversion, and text that is not a number cannot be
     * carried across.
     */
    private String id;
    // 运营证号
    private String operatingCert;
    private Long userType;
    private Long brand;
    private String gpsNo;
    private Long safetyVehicle;
    /**
     * 吨位
     */
    private Double dwt;
    // 道路运营证
    private String licenseCert;
    // 车牌号码
    private String plate;
    // 所属车队
    private String fleetName;
    // 轴次
    private Long axisCount;
    // 车辆图片
    private String[] vehiclePictures;
    // 车架号
    private String vin;
    // 专用号码
    private String privateNo;
    // 燃料类型
    private Long fuelType;
    private String modelImageUrl;
    // 车型
    private String model;
    // 所属车队
    private Long fleetId;
    // 司机id
    private Long driverId;
    // 市场类型
    private Long marketType;
    // 车身尺寸 长
    private Double vehicleLength;
    // 车身尺寸 宽
    private Double vehicleWidth;
    // 车身尺寸 高
    private Double vehicleHeight;
    // 购车日期
    private String buyDate;

    /**
     * These readings, like speed, mileage, soc and ureaLevel, are kept as text. Code that computes
     * with them must parse the value and cope with null or non-numeric content, since nothing here
     * checks the format. Each reading is also independent of its matching state flag above;
     * setting one never touches the other.
     */
    private String waterTemp;
    private String batteryVoltage;
    private String fuelLevel;
    private String engSpeed;
    private String intakeTemp;
    private String oilPressure;
    // 车辆状态
    private Long vehicleState;
    /**
     * vehicleStateDuration is set on its own. Changing vehicleState neither resets nor recomputes
     * it, so callers must update both to keep them in step.
     */
    private Long vehicleStateDuration;


    private String ureaLevel;
    // 电池soc
    private String soc;


    private String speed;

    private Long coldTime;


    private Double volume;
    private Long direction;

    /**
     * groupId and groupName, like fleetId and fleetName, are separate fields with no link between
     * them. Nothing here fills a name from an id or checks that they match.
     */
    private Long groupId;
    private String groupName;

    private Long vehicleType;

    /**
     * energyType is an Integer here but a Long in VehicleInfoSimpleBean. Copying it between the
     * two needs a conversion such as longValue() or intValue(), guarded against null.
     */
    private Integer energyType;
    /**
     * Each driver slot is described by three independent fields: id, name and phone. Setting
     * secondDriverId does not fill secondDriverName or secondDriverPhone, and clearing one leaves
     * the others as they were.
     */
    private Long secondDriverId;
    private String driverName;
    private String   secondDriverName;
    private Long wheelCount;
    private String driverPhone;
    private String secondDriverPhone;
    /**
     * 里程数
     */
    private String mileage;
    /**
     * Coordinates are strings and are neither parsed nor range-checked. Longitude and latitude are
     * set separately, so a bean may hold one without the other.
     */
    private String longitude;
    private String address;
    private String latitude;
    /**
     * lastDrivingTime is a Long, while lastDataTime, updateTime, buyDate and productionDate are
     * strings. This class never converts between the two kinds.
     */
    private Long lastDrivingTime;

    /**
     * operate is the only primitive field. It starts at 0 and cannot be null, so a 0 read back
     * cannot be told apart from a value that was never set.
     */
    private int operate;

    /**
     * lockStatus is only stored and returned; hasLockPermission ignores it and looks at
     * authorizationStatus instead.
     */
    private Integer lockStatus;
    private Integer authorizationStatus;

    private  String updateTime;

    /**
     * The insurance entries are held as the caller's own array, not a copy. Both the array and its
     * elements may be null.
     */
    private VehicleInsuranceResBean[] insuranceList;

    private String productionDate;
    private String lastDataTime;
    /**
     * dateTimeFormatted is a plain field, not derived from lastDataTime or updateTime. Whoever
     * sets the raw time must also set this one if the two are to agree.
     */
    private String dateTimeFormatted;

    /**
     * Four fixed probe slots, each with its own accessor pair, and any of them may be null. There
     * is no collection or count, so supporting another probe means adding a field and its
     * accessors.
     */
    private ProbeInfoBean prode1;
    private ProbeInfoBean prode2;
    private ProbeInfoBean prode3;
    private ProbeInfoBean prode4;
    private String engNo;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Long getLastDrivingTime() {
        return lastDrivingTime;
    }

    public void setLastDrivingTime(Long lastDrivingTime) {
        this.lastDrivingTime = lastDrivingTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSpeed(String speed){
        this.speed=speed;
    }
    public String  getSpeed(){
        return speed;
    }
    public void setSoc(String soc){this.soc=soc;}
    public String getSoc(){return soc;}



    public void setUreaLevel(String ureaLevel){
        this.ureaLevel=ureaLevel;
    }
        public String getUreaLevel(){
        return ureaLevel;
    }
    public void setVehicleState(Long vehicleState){
        this.vehicleState=vehicleState;
    }
    public  Long getVehicleState(){
        return vehicleState;
    }

    public Long getVehicleStateDuration() {
        return vehicleStateDuration;
    }

    public void setVehicleStateDuration(Long vehicleStateDuration) {
        this.vehicleStateDuration = vehicleStateDuration;
    }

    public void setBatteryVoltage(String batteryVoltage){
        this.batteryVoltage=batteryVoltage;
    }


    public String getBatteryVoltage(){
        return batteryVoltage;
    }

    public void setFuelLevel(String fuelLevel){
        this.fuelLevel=fuelLevel;
    }
    public String getFuelLevel(){
        return fuelLevel;
    }

    public Long getColdTime() {
        return coldTime;
    }

    public void setColdTime(Long coldTime) {
        this.coldTime = coldTime;
    }



    public void setEngSpeed(String engSpeed){
        this.engSpeed=engSpeed;
    }
    public String getEngSpeed(){
        return engSpeed;
    }
    public void setWaterTemp(String waterTemp){
        this.waterTemp=waterTemp;
    }
        public String getWaterTemp(){
        return waterTemp;
    }

    public void setIntakeTemp(String intakeTemp){
        this.intakeTemp=intakeTemp;
    }
        public String getIntakeTemp(){
        return intakeTemp;
    }
    public void setOilPressure(String oilPressure){
        this.oilPressure=oilPressure;
    }
    public String getOilPressure(){
        return oilPressure;
    }


    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public Long getDirection() {
        return direction;
    }

    public void setDirection(Long direction) {
        this.direction = direction;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Grants lock permission when authorizationStatus is null, 0 or 1, and refuses it for any
     * other value. Example: null returns true at the first check, 1 returns true, and 2 or -1
     * returns false.
     */
    public boolean hasLockPermission(){
        if(authorizationStatus == null){
            // 未设置授权状态时默认允许
            return true;
        }
        // Comparing the Integer with an int literal unboxes it, so values are compared numerically
        // rather than by object identity. The null check above is what keeps this unboxing from
        // throwing NullPointerException.
        return authorizationStatus ==0 || authorizationStatus == 1;
    }

    public Long getWheelCount() {
        return wheelCount;
    }

    public void setWheelCount(Long wheelCount) {
        this.wheelCount = wheelCount;
    }

    public String getOperatingCert() {
        return operatingCert;
    }

    public void setOperatingCert(String operatingCert) {
        this.operatingCert = operatingCert;
    }

    public Long getUserType() {
        return userType;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }

    public Long getBrand() {
        return brand;
    }

    public void setBrand(Long brand) {
        this.brand = brand;
    }

    public Double getDwt() {
        return dwt;
    }

    public void setDwt(Double dwt) {
        this.dwt = dwt;
    }

    public String getLicenseCert() {
        return licenseCert;
    }

    public void setLicenseCert(String licenseCert) {
        this.licenseCert = licenseCert;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public Long getAxisCount() {
        return axisCount;
    }

    public void setAxisCount(Long axisCount) {
        this.axisCount = axisCount;
    }

    public String[] getVehiclePictures() {
        return vehiclePictures;
    }

    public void setVehiclePictures(String[] vehiclePictures) {
        this.vehiclePictures = vehiclePictures;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPrivateNo() {
        return privateNo;
    }

    public void setPrivateNo(String privateNo) {
        this.privateNo = privateNo;
    }

    public Long getFuelType() {
        return fuelType;
    }

    public void setFuelType(Long fuelType) {
        this.fuelType = fuelType;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }


    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getMarketType() {
        return marketType;
    }

    public void setMarketType(Long marketType) {
        this.marketType = marketType;
    }

    public Double getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(Double vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public Double getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(Double vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public Double getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(Double vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setVehicleType(Long vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Integer getEnergyType() {
        return energyType;
    }



    public Long getSecondDriverId() {
        return secondDriverId;
    }

    public void setSecondDriverId(Long secondDriverId) {
        this.secondDriverId = secondDriverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getSecondDriverName() {
        return secondDriverName;
    }

    public void setSecondDriverName(String secondDriverName) {
        this.secondDriverName = secondDriverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getSecondDriverPhone() {
        return secondDriverPhone;
    }

    public void setSecondDriverPhone(String secondDriverPhone) {
        this.secondDriverPhone = secondDriverPhone;
    }

    /**
     * Returns 0 when setOperate has never been called.
     */
    public int getOperate() {
        return operate;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }
    /**
     * Returns null until set; unboxing the result into int without a check throws
     * NullPointerException.
     */
    public Integer getLockStatus(){
        return this.lockStatus;
    }
    public void setLockStatus(Integer lockStatus){
        this.lockStatus = lockStatus;
    }

    public Integer getAuthorizationStatus() {
        return authorizationStatus;
    }

    public void setAuthorizationStatus(Integer authorizationStatus) {
        this.authorizationStatus = authorizationStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getVehicleType() {
        return vehicleType;
    }


    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public Long getSafetyVehicle() {
        return safetyVehicle;
    }

    public void setSafetyVehicle(Long safetyVehicle) {
        this.safetyVehicle = safetyVehicle;
    }

    /**
     * Returns the stored array itself, so elements the caller replaces are visible through this
     * bean.
     */
    public VehicleInsuranceResBean[] getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(VehicleInsuranceResBean[] insuranceList) {
        this.insuranceList = insuranceList;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getLastDataTime() {
        return lastDataTime;
    }

    public void setLastDataTime(String lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    public String getDateTimeFormatted() {
        return dateTimeFormatted;
    }

    public void setDateTimeFormatted(String dateTimeFormatted) {
        this.dateTimeFormatted = dateTimeFormatted;
    }
    /**
     * Each probe setter replaces its slot outright, and passing null empties it.
     */
    public void setProde1(ProbeInfoBean prode1){
        this.prode1=prode1;
    }
    public ProbeInfoBean getProde1(){
        return prode1;
    }
    public void setProde2(ProbeInfoBean prode2){
        this.prode2=prode2;
    }
    public ProbeInfoBean getProde2(){
        return prode2;
    }
    public void setProde3(ProbeInfoBean prode3){
        this.prode3=prode3;
    }
    public ProbeInfoBean getProde3(){
        return prode3;
    }
    public void setProde4(ProbeInfoBean prode4){
        this.prode4=prode4;
    }
    public ProbeInfoBean getProde4(){
        return prode4;
    }

    public String getEngNo() {
        return engNo;
    }

    public void setEngNo(String engNo) {
        this.engNo = engNo;
    }

    public void setMcuState(Boolean mcuState){
        this.mcuState=mcuState;
    }

    public Boolean getMcuState() {
        return mcuState;
    }

    public void setBatteryVoltageState(Boolean batteryVoltageState) {
        this.batteryVoltageState = batteryVoltageState;
    }

    public Boolean getBatteryVoltageState() {
        return batteryVoltageState;
    }

    public void setEngInstConsumptionState(Boolean engInstConsumptionState) {
        this.engInstConsumptionState = engInstConsumptionState;
    }

    public Boolean getEngInstConsumptionState() {
        return engInstConsumptionState;
    }

    public void setEngSpeedState(Boolean engSpeedState) {
        this.engSpeedState = engSpeedState;
    }

    public Boolean getEngSpeedState() {
        return engSpeedState;
    }



    public void setThrottleState(Boolean throttleState) {
        this.throttleState = throttleState;
    }

    public Boolean getThrottleState() {
        return throttleState;
    }

    public void setIntakeTempState(Boolean intakeTempState) {
        this.intakeTempState = intakeTempState;
    }

    public Boolean getIntakeTempState() {
        return intakeTempState;
    }

    public void setElectricityInstConsumptionState(Boolean electricityInstConsumptionState) {
        this.electricityInstConsumptionState = electricityInstConsumptionState;
    }

    public Boolean getElectricityInstConsumptionState() {
        return electricityInstConsumptionState;
    }

    public void setIntakePressureState(Boolean intakePressureState) {
        this.intakePressureState = intakePressureState;
    }

    public Boolean getIntakePressureState() {
        return intakePressureState;
    }

    public Boolean getBmsState() {
        return bmsState;
    }

    public void setBmsState(Boolean bmsState) {
        this.bmsState = bmsState;
    }

    public void setOilPressureState(Boolean oilPressureState) {
        this.oilPressureState = oilPressureState;
    }

    public Boolean getOilPressureState() {
        return oilPressureState;
    }


    public void setWaterTempState(Boolean waterTempState) {
        this.waterTempState = waterTempState;
    }

    public Boolean getWaterTempState() {
        return waterTempState;
    }

    public String[] getDrivingModel() {
        return drivingModel;
    }

    public void setDrivingModel(String[] drivingModel) {
        this.drivingModel = drivingModel;
    }

    /**
     * Returns the same array that was passed to setAlarmList, or null if it was never set. An
     * empty array and null are different states here.
     */
    public String[] getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(String[] alarmList) {
        this.alarmList = alarmList;
    }
}
