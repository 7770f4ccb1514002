/*
 * Holds one snapshot of vehicle status as plain mutable fields: booleans for two-state items such
 * as door locks, doors, trunk, lamp and brake fluid, ints for mileages, tire readings and a few
 * multi-state items, doubles for voltage and oil consumption, and Strings for window, hood and
 * passive-entry items. No field is checked, converted or derived from another, so each value comes
 * back exactly as it was set, and related fields agree only if the caller sets them together.
 */
package com.lanrifen.vck.business.bean;

/**
 * Vehicle status as decoded from the BLE status bytes; setters return this for chaining.
 */
public class RawVehicleStatus {

    /**
     * The only boolean read through an is-prefixed getter; every other boolean here uses a get
     * prefix, so tools that find properties by accessor name treat the two styles differently.
     */
    private boolean chargingGunState;
    /**
     * Mileages are whole numbers because the setters take int, so any fractional reading has
     * already been rounded or cut by whoever sets it.
     */
    private int totalMileage;
    private int extensionMileage;
    private int pm;
    /**
     * Stored apart from lowOil below: neither setter touches the other field, so the two agree
     * only when the caller sets both from the same reading.
     */
    private int residualOil;
    private boolean lowOil;
    /**
     * A double, so fractional readings such as 12.6 survive, unlike the int fields; it reads 0.0
     * when never set.
     */
    private double voltage;
    private boolean carLamp;
    private boolean brakeFluid;
    /**
     * Lock and door are separate fields for each front door, so both states must be set on their
     * own; the rear doors and the trunk have a door flag here but no lock flag.
     */
    private boolean drivingDoorLock;
    private boolean passengerDoorLock;
    private boolean drivingDoor;
    private boolean passengerDoor;
    private boolean trunk;
    private boolean leftRearDoor;
    private boolean rightRearDoor;
    /**
     * Unlike the boolean doors, skylight and hatchbackDoor are ints, so they can carry more than
     * two states; this class gives no meaning to any value.
     */
    private int skylight;
    /**
     * Named with a Str suffix but held as an int, so callers pass and get back an int code, not
     * text.
     */
    private int powerSupplyTypeStr;
    /**
     * One pressure and one temperature per wheel in the order fl, fr, rl, rr; all are ints with no
     * unit or range check, so any int, negative ones included, is stored as given.
     */
    private int flTirePressure;
    private int frTirePressure;
    private int rlTirePressure;
    private int rrTirePressure;
    private int flTireTemperature;
    private int frTireTemperature;
    private int rlTireTemperature;
    private int rrTireTemperature;
    private int bcmType;
    private double oilConsumption;
    /**
     * The passive-entry items, the four windows and theHood are Strings, so unlike the primitive
     * fields they start as null and can tell never set from a real value; readers must handle
     * null.
     */
    private String closetoTheGuest;
    private String closeToUnlocking;
    private String leaveTheLock;
    private String passiveUnlocking;
    private String passiveAtresia;
    private String fLWindow;
    private String fRWindow;
    private String rLWindow;
    private String rRWindow;
    private int hatchbackDoor;
    private String theHood;

    public boolean isChargingGunState() {
        return chargingGunState;
    }

    /**
     * Every setter stores its argument unchecked and returns this, e.g.
     * status.setTrunk(true).setSkylight(2) leaves both values on the same object.
     */
    public RawVehicleStatus setChargingGunState(boolean chargingGunState) {
        this.chargingGunState = chargingGunState;
        return this;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public RawVehicleStatus setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
        return this;
    }

    public int getExtensionMileage() {
        return extensionMileage;
    }

    public RawVehicleStatus setExtensionMileage(int extensionMileage) {
        this.extensionMileage = extensionMileage;
        return this;
    }

    public int getPm() {
        return pm;
    }

    public RawVehicleStatus setPm(int pm) {
        this.pm = pm;
        return this;
    }

    public int getResidualOil() {
        return residualOil;
    }

    public RawVehicleStatus setResidualOil(int residualOil) {
        this.residualOil = residualOil;
        return this;
    }

    /**
     * Returns false both when the flag was cleared and when it was never set, since a primitive
     * field has no unset state; the same holds for the other boolean and numeric getters.
     */
    public boolean getLowOil() {
        return lowOil;
    }

    public RawVehicleStatus setLowOil(boolean lowOil) {
        this.lowOil = lowOil;
        return this;
    }

    public double getVoltage() {
        return voltage;
    }

    public RawVehicleStatus setVoltage(double voltage) {
        this.voltage = voltage;
        return this;
    }

    public boolean getCarLamp() {
        return carLamp;
    }

    public RawVehicleStatus setCarLamp(boolean carLamp) {
        this.carLamp = carLamp;
        return this;
    }

    public boolean getBrakeFluid() {
        return brakeFluid;
    }

    public RawVehicleStatus setBrakeFluid(boolean brakeFluid) {
        this.brakeFluid = brakeFluid;
        return this;
    }

    public boolean getDrivingDoorLock() {
        return drivingDoorLock;
    }

    public RawVehicleStatus setDrivingDoorLock(boolean drivingDoorLock) {
        this.drivingDoorLock = drivingDoorLock;
        return this;
    }

    public boolean getPassengerDoorLock() {
        return passengerDoorLock;
    }

    public RawVehicleStatus setPassengerDoorLock(boolean passengerDoorLock) {
        this.passengerDoorLock = passengerDoorLock;
        return this;
    }

    public boolean getDrivingDoor() {
        return drivingDoor;
    }

    public RawVehicleStatus setDrivingDoor(boolean drivingDoor) {
        this.drivingDoor = drivingDoor;
        return this;
    }

    public boolean getPassengerDoor() {
        return passengerDoor;
    }

    public RawVehicleStatus setPassengerDoor(boolean passengerDoor) {
        this.passengerDoor = passengerDoor;
        return this;
    }

    public boolean getTrunk() {
        return trunk;
    }

    public RawVehicleStatus setTrunk(boolean trunk) {
        this.trunk = trunk;
        return this;
    }

    public boolean getLeftRearDoor() {
        return leftRearDoor;
    }

    public RawVehicleStatus setLeftRearDoor(boolean leftRearDoor) {
        this.leftRearDoor = leftRearDoor;
        return this;
    }

    public boolean getRightRearDoor() {
        return rightRearDoor;
    }

    public RawVehicleStatus setRightRearDoor(boolean rightRearDoor) {
        this.rightRearDoor = rightRearDoor;
        return this;
    }

    public int getSkylight() {
        return skylight;
    }

    public RawVehicleStatus setSkylight(int skylight) {
        this.skylight = skylight;
        return this;
    }

    public int getPowerSupplyTypeStr() {
        return powerSupplyTypeStr;
    }

    public RawVehicleStatus setPowerSupplyTypeStr(int powerSupplyTypeStr) {
        this.powerSupplyTypeStr = powerSupplyTypeStr;
        return this;
    }

    public int getFlTirePressure() {
        return flTirePressure;
    }

    public RawVehicleStatus setFlTirePressure(int flTirePressure) {
        this.flTirePressure = flTirePressure;
        return this;
    }

    public int getFrTirePressure() {
        return frTirePressure;
    }

    public RawVehicleStatus setFrTirePressure(int frTirePressure) {
        this.frTirePressure = frTirePressure;
        return this;
    }

    public int getRlTirePressure() {
        return rlTirePressure;
    }

    public RawVehicleStatus setRlTirePressure(int rlTirePressure) {
        this.rlTirePressure = rlTirePressure;
        return this;
    }

    public int getRrTirePressure() {
        return rrTirePressure;
    }

    public RawVehicleStatus setRrTirePressure(int rrTirePressure) {
        this.rrTirePressure = rrTirePressure;
        return this;
    }

    public int getFlTireTemperature() {
        return flTireTemperature;
    }

    public RawVehicleStatus setFlTireTemperature(int flTireTemperature) {
        this.flTireTemperature = flTireTemperature;
        return this;
    }

    public int getFrTireTemperature() {
        return frTireTemperature;
    }

    public RawVehicleStatus setFrTireTemperature(int frTireTemperature) {
        this.frTireTemperature = frTireTemperature;
        return this;
    }

    public int getRlTireTemperature() {
        return rlTireTemperature;
    }

    public RawVehicleStatus setRlTireTemperature(int rlTireTemperature) {
        this.rlTireTemperature = rlTireTemperature;
        return this;
    }

    public int getRrTireTemperature() {
        return rrTireTemperature;
    }

    public RawVehicleStatus setRrTireTemperature(int rrTireTemperature) {
        this.rrTireTemperature = rrTireTemperature;
        return this;
    }

    public int getBcmType() {
        return bcmType;
    }

    public RawVehicleStatus setBcmType(int bcmType) {
        this.bcmType = bcmType;
        return this;
    }

    public double getOilConsumption() {
        return oilConsumption;
    }

    public RawVehicleStatus setOilConsumption(double oilConsumption) {
        this.oilConsumption = oilConsumption;
        return this;
    }

    public String getClosetoTheGuest() {
        return closetoTheGuest;
    }

    public RawVehicleStatus setClosetoTheGuest(String closetoTheGuest) {
        this.closetoTheGuest = closetoTheGuest;
        return this;
    }

    public String getCloseToUnlocking() {
        return closeToUnlocking;
    }

    public RawVehicleStatus setCloseToUnlocking(String closeToUnlocking) {
        this.closeToUnlocking = closeToUnlocking;
        return this;
    }

    public String getLeaveTheLock() {
        return leaveTheLock;
    }

    public RawVehicleStatus setLeaveTheLock(String leaveTheLock) {
        this.leaveTheLock = leaveTheLock;
        return this;
    }

    public String getPassiveUnlocking() {
        return passiveUnlocking;
    }

    public RawVehicleStatus setPassiveUnlocking(String passiveUnlocking) {
        this.passiveUnlocking = passiveUnlocking;
        return this;
    }

    public String getPassiveAtresia() {
        return passiveAtresia;
    }

    public RawVehicleStatus setPassiveAtresia(String passiveAtresia) {
        this.passiveAtresia = passiveAtresia;
        return this;
    }

    /**
     * The window accessors keep the field spelling, with a lowercase letter right after get or
     * set, so callers must use exactly that spelling.
     */
    public String getfLWindow() {
        return fLWindow;
    }

    public RawVehicleStatus setfLWindow(String fLWindow) {
        this.fLWindow = fLWindow;
        return this;
    }

    public String getfRWindow() {
        return fRWindow;
    }

    public RawVehicleStatus setfRWindow(String fRWindow) {
        this.fRWindow = fRWindow;
        return this;
    }

    public String getrLWindow() {
        return rLWindow;
    }

    public RawVehicleStatus setrLWindow(String rLWindow) {
        this.rLWindow = rLWindow;
        return this;
    }

    public String getrRWindow() {
        return rRWindow;
    }

    public RawVehicleStatus setrRWindow(String rRWindow) {
        this.rRWindow = rRWindow;
        return this;
    }

    public int getHatchbackDoor() {
        return hatchbackDoor;
    }

    public RawVehicleStatus setHatchbackDoor(int hatchbackDoor) {
        this.hatchbackDoor = hatchbackDoor;
        return this;
    }

    public String getTheHood() {
        return theHood;
    }

    public RawVehicleStatus setTheHood(String theHood) {
        this.theHood = theHood;
        return this;
    }
}
