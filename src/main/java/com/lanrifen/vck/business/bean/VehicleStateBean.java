/*
 * Carries one snapshot of vehicle status as plain fields: mileage, fuel, voltage, door, lock,
 * trunk and sunroof flags, tire pressures and temperatures, power mode, arming state, fuel
 * consumption, PM2.5 and charge-gun unlock. Values are stored exactly as given, in the raw units
 * named on each field, and no method converts, range-checks or cross-checks them. Every setter
 * returns this, so an instance is usually filled in one chain, and toString renders all fields as
 * a labelled multi-line dump. Implementing Serializable lets the whole snapshot be passed as one
 * object wherever Java serialization is used.
 */
package com.lanrifen.vck.business.bean;

import java.io.Serializable;

/**
 * 车辆状态pojo
 * Vehicle 车辆
 */
public class VehicleStateBean implements Serializable {
    /**
     * Mileage fields are whole kilometres in an int, so the caller must round or truncate
     * fractional distances before setting them.
     */
    private int totalMileage;//总里程（单位：KM）
    private int extensionMileage;//续航里程(单位：KM)
    private int residualOil;//剩余油量（单位：%）
    /**
     * Per its comment, the sense is the reverse of the name: true means a normal oil level and
     * false means low, so isLowOil() returning true does not signal low fuel.
     */
    private boolean lowOil;//是否低油量 (true:正常油量 false:低油量)
    /**
     * Stored in tenths of a volt, so a reading of 125 stands for 12.5 V; the value is kept
     * undivided.
     */
    private double voltage;//电压(单位：0.1V)
    private boolean carLamp;//车灯是否开启 (true:是 false:否)
    private boolean brakeFluid;//制动液是否指数高 (true:高 false:低)
    /**
     * The lock flags report whether the lock is disengaged: true means the door is not locked.
     */
    private boolean drivingDoorLock;//驾驶门锁是否未闭锁 (true:是 false:否)
    private boolean passengerDoorLock;//乘客门锁是否未闭锁 (true:是 false:否)
    private boolean drivingDoor;//驾驶门是否开启 (true:是 false:否)
    private boolean passengerDoor;//乘客门是否开启 (true:是 false:否)
    private boolean trunk;//后备箱是否开启 (true:是 false:否)
    private boolean leftRearDoor;//左后门是否开启 (true:是 false:否)
    private boolean rightRearDoor;//右后门是否开启 (true:是 false:否)
    /**
     * Only 0 means closed; any other value, such as 1 or 3, counts as open, so compare against
     * zero rather than against a specific open code.
     */
    private int skylight;//天窗:0:closed,其他:open,
    /**
     * Pressures are in tenths of a bar, so 25 stands for 2.5 bar; the double type lets fractional
     * raw values through.
     */
    private double flTirePressure;//左前轮胎压(单位：0.1Bar)
    private double frTirePressure;//右前轮胎压(单位：0.1Bar)
    private double rlTirePressure;//左后轮胎压(单位：0.1Bar)
    private double rrTirePressure;//右后轮胎压 (单位：0.1Bar)
    /**
     * Per the unit note, temperatures carry a +50 offset, so subtract 50 to get °C: a stored 75 is
     * 25 °C and a stored 0 is -50 °C. This lets readings down to -50 °C be stored as non-negative
     * numbers.
     */
    private int flTireTemperature;//左前轮胎温（单位：°C(-50)）
    private int frTireTemperature;//右前轮胎温（单位：°C(-50)）
    private int rlTireTemperature;//左后轮胎温（单位：°C(-50)）
    private int rrTireTemperature;//右后轮胎温（单位：°C(-50)）
    /**
     * Despite the Str suffix, this is an int code from 0 to 4 as listed; nothing here maps it to
     * text or rejects other values.
     */
    private int powerSupplyTypeStr;//电源状态:0:Off,1:ACC,2:On,3:Crank,4:Not used
    /**
     * Kept as an int although its comment speaks of false and true. The class does no mapping, so
     * the meaning of each integer comes from whoever sets it.
     */
    private int bcmType;//车辆布放状态:false为未设防，true为已设防
    private double oilConsumption;//平均油耗（单位：L）
    /**
     * PM2.5 is held as a String, so it may be null or non-numeric text; toString prints it inside
     * single quotes, showing null as 'null'.
     */
    private String pm;//PM2.5 （单位：ug/m3）
    /**
     * The explicit false matches the boolean default, so a fresh instance reports the charging gun
     * as not unlocked until setChargingGun(true) is called.
     */
    private boolean chargingGun = false;//充电枪解锁=(true:解锁);

    /**
     * Getters return the raw stored values, and the boolean fields use the is prefix, as in
     * isTrunk().
     */
    public int getBcmType() {
        return bcmType;
    }

    public int getExtensionMileage() {
        return extensionMileage;
    }

    public double getFlTirePressure() {
        return flTirePressure;
    }

    public int getFlTireTemperature() {
        return flTireTemperature;
    }

    public double getFrTirePressure() {
        return frTirePressure;
    }

    public int getFrTireTemperature() {
        return frTireTemperature;
    }

    public double getOilConsumption() {
        return oilConsumption;
    }

    public String getPm() {
        return pm;
    }

    public int getPowerSupplyTypeStr() {
        return powerSupplyTypeStr;
    }

    public int getResidualOil() {
        return residualOil;
    }

    public double getRlTirePressure() {
        return rlTirePressure;
    }

    public int getRlTireTemperature() {
        return rlTireTemperature;
    }

    public double getRrTirePressure() {
        return rrTirePressure;
    }

    public int getRrTireTemperature() {
        return rrTireTemperature;
    }

    public int getSkylight() {
        return skylight;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public double getVoltage() {
        return voltage;
    }

    public boolean isBrakeFluid() {
        return brakeFluid;
    }

    public boolean isCarLamp() {
        return carLamp;
    }

    public boolean isChargingGun() {
        return chargingGun;
    }

    public boolean isDrivingDoor() {
        return drivingDoor;
    }

    public boolean isDrivingDoorLock() {
        return drivingDoorLock;
    }

    public boolean isLeftRearDoor() {
        return leftRearDoor;
    }

    public boolean isLowOil() {
        return lowOil;
    }

    public boolean isPassengerDoor() {
        return passengerDoor;
    }

    public boolean isPassengerDoorLock() {
        return passengerDoorLock;
    }

    public boolean isRightRearDoor() {
        return rightRearDoor;
    }

    public boolean isTrunk() {
        return trunk;
    }

    /**
     * Each setter assigns the field and returns the same instance, which allows chains such as new
     * VehicleStateBean().setTotalMileage(1200).setResidualOil(40).setLowOil(true).
     */
    public VehicleStateBean setBcmType(int bcmType) {
        this.bcmType = bcmType;
        return this;
    }

    public VehicleStateBean setBrakeFluid(boolean brakeFluid) {
        this.brakeFluid = brakeFluid;
        return this;
    }

    public VehicleStateBean setCarLamp(boolean carLamp) {
        this.carLamp = carLamp;
        return this;
    }

    public VehicleStateBean setChargingGun(boolean chargingGun) {
        this.chargingGun = chargingGun;
        return this;
    }

    public VehicleStateBean setDrivingDoor(boolean drivingDoor) {
        this.drivingDoor = drivingDoor;
        return this;
    }

    public VehicleStateBean setDrivingDoorLock(boolean drivingDoorLock) {
        this.drivingDoorLock = drivingDoorLock;
        return this;
    }

    public VehicleStateBean setExtensionMileage(int extensionMileage) {
        this.extensionMileage = extensionMileage;
        return this;
    }

    public VehicleStateBean setFlTirePressure(double flTirePressure) {
        this.flTirePressure = flTirePressure;
        return this;
    }

    public VehicleStateBean setFlTireTemperature(int flTireTemperature) {
        this.flTireTemperature = flTireTemperature;
        return this;
    }

    public VehicleStateBean setFrTirePressure(double frTirePressure) {
        this.frTirePressure = frTirePressure;
        return this;
    }

    public VehicleStateBean setFrTireTemperature(int frTireTemperature) {
        this.frTireTemperature = frTireTemperature;
        return this;
    }

    public VehicleStateBean setLeftRearDoor(boolean leftRearDoor) {
        this.leftRearDoor = leftRearDoor;
        return this;
    }

    public VehicleStateBean setLowOil(boolean lowOil) {
        this.lowOil = lowOil;
        return this;
    }

    public VehicleStateBean setOilConsumption(double oilConsumption) {
        this.oilConsumption = oilConsumption;
        return this;
    }

    public VehicleStateBean setPassengerDoor(boolean passengerDoor) {
        this.passengerDoor = passengerDoor;
        return this;
    }

    public VehicleStateBean setPassengerDoorLock(boolean passengerDoorLock) {
        this.passengerDoorLock = passengerDoorLock;
        return this;
    }

    public VehicleStateBean setPm(String pm) {
        this.pm = pm;
        return this;
    }

    public VehicleStateBean setPowerSupplyTypeStr(int powerSupplyTypeStr) {
        this.powerSupplyTypeStr = powerSupplyTypeStr;
        return this;
    }

    public VehicleStateBean setResidualOil(int residualOil) {
        this.residualOil = residualOil;
        return this;
    }

    public VehicleStateBean setRightRearDoor(boolean rightRearDoor) {
        this.rightRearDoor = rightRearDoor;
        return this;
    }

    public VehicleStateBean setRlTirePressure(double rlTirePressure) {
        this.rlTirePressure = rlTirePressure;
        return this;
    }

    public VehicleStateBean setRlTireTemperature(int rlTireTemperature) {
        this.rlTireTemperature = rlTireTemperature;
        return this;
    }

    public VehicleStateBean setRrTirePressure(double rrTirePressure) {
        this.rrTirePressure = rrTirePressure;
        return this;
    }

    public VehicleStateBean setRrTireTemperature(int rrTireTemperature) {
        this.rrTireTemperature = rrTireTemperature;
        return this;
    }

    public VehicleStateBean setSkylight(int skylight) {
        this.skylight = skylight;
        return this;
    }

    public VehicleStateBean setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
        return this;
    }

    public VehicleStateBean setTrunk(boolean trunk) {
        this.trunk = trunk;
        return this;
    }

    public VehicleStateBean setVoltage(double voltage) {
        this.voltage = voltage;
        return this;
    }

    /**
     * Builds one string with a Chinese label per field, each entry ending with a comma and
     * newline. It shows the stored raw values without unit conversion, so a voltage of 125.0
     * prints as 125.0 rather than 12.5.
     */
    @Override
    public String toString() {
        return "VehicleStateBean" +
                "{" +
                "总里程（单位：KM）=" + totalMileage + ", \n" +
                "续航里程(单位：KM)=" + extensionMileage + ", \n" +
                "剩余油量（单位：%）=" + residualOil + ", \n" +
                "是否低油量 (true:正常油量 false:低油量)=" + lowOil + ", \n" +
                "电压(单位：0.1V)=" + voltage + ", \n" +
                "车灯是否开启 (true:是 false:否)=" + carLamp + ", \n" +
                "制动液是否指数高 (true:高 false:低)=" + brakeFluid + ", \n" +
                "驾驶门锁是否未闭锁 (true:是 false:否)=" + drivingDoorLock + ",\n" +
                " 乘客门锁是否未闭锁 (true:是 false:否)=" + passengerDoorLock + ", \n" +
                "驾驶门是否开启 (true:是 false:否)=" + drivingDoor + ", \n" +
                "乘客门是否开启 (true:是 false:否)=" + passengerDoor + ", \n" +
                "后备箱是否开启 (true:是 false:否)=" + trunk + ", \n" +
                "左后门是否开启 (true:是 false:否)=" + leftRearDoor + ", \n" +
                "右后门是否开启 (true:是 false:否)=" + rightRearDoor + ", \n" +
                "天窗:0:closed,其他:open,=" + skylight + ", \n" +
                "左前轮胎压(单位：0.1Bar)=" + flTirePressure + ", \n" +
                "右前轮胎压(单位：0.1Bar)=" + frTirePressure + "," + "\n" +
                "左后轮胎压(单位：0.1Bar)=" + rlTirePressure + "," + "\n" +
                "左后轮胎压 (单位：0.1Bar)=" + rrTirePressure + ", \n" +
                "左前轮胎温（单位：°C(-50)）=" + flTireTemperature + ", \n" +
                "右前轮胎温（单位：°C(-50)）=" + frTireTemperature + ", \n" +
                "左后轮胎温（单位：°C(-50)）=" + rlTireTemperature + ", \n" +
                "左后轮胎温（单位：°C(-50)）=" + rrTireTemperature + ", \n" +
                "电源状态:0:Off,1:ACC,2:On,3:Crank,4:Not used=" + powerSupplyTypeStr +
                ",\n车辆布放状态:false为未设防，true为已设防=" + bcmType +
                ",\n平均油耗（单位：L）=" + oilConsumption + ", \nPM2.5 （单位：ug/m3）='" + pm + "'" + ", \n" +
                "充电枪解锁=(true:解锁)'" + chargingGun + '\'' +
                '}';
    }
}
