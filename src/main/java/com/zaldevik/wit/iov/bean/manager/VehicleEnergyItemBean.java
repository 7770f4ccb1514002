/*
 * Holds one row of per-vehicle figures: identification (plate, VIN, brand and vehicle type codes),
 * the driver and second driver, fleet and group, and values such as mileage, oil, average speed,
 * drive time, remaining fuel and refuel count. VehicleEnergyResponse collects these rows in its
 * rows list. Every method is a plain getter or setter with no conversion, so each value comes back
 * exactly as it was set, null included.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleEnergyItemBean implements Serializable {
    /**
     * Averages, distances, oil amounts and drive time are kept as String rather than numbers, so
     * sorting or summing rows needs parsing first; compared as text, "100" sorts before "20".
     */
    private String averageSpeed;
    private String avgOil;
    /**
     * brand, energyType, fuelType and vehicleType are Integer codes with no matching name fields
     * in this class, so turning them into labels happens outside it.
     */
    private Integer brand;
    private String driveTimeLength;
    /**
     * The two driver groups are separate nullable fields, so a row without a second driver leaves
     * secondDriverId, secondDriverName and secondDriverPhone null.
     */
    private Long driverId;
    private String driverName;
    private String driverPhone;
    private Integer energyType;
    /**
     * Fleet and group each carry an id and a name set by separate setters, so the two can disagree
     * if only one is updated.
     */
    private Long fleetId;
    private String fleetName;
    private Integer fuelType;
    private Long groupId;
    private String groupName;
    private String mileage;
    private String oil;
    private String plate;
    private Long secondDriverId;
    private String secondDriverName;
    private String secondDriverPhone;
    private String surplusFuel;
    /**
     * The only count held as Integer; null means the value was never set, which differs from a
     * count of zero.
     */
    private Integer totalRefuel;
    private Integer vehicleType;
    private String vin;

    public String getAverageSpeed() {
        return this.averageSpeed;
    }

    public String getAvgOil() {
        return this.avgOil;
    }

    public Integer getBrand() {
        return this.brand;
    }

    public String getDriveTimeLength() {
        return this.driveTimeLength;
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

    public Integer getEnergyType() {
        return this.energyType;
    }

    public Long getFleetId() {
        return this.fleetId;
    }

    public String getFleetName() {
        return this.fleetName;
    }

    public Integer getFuelType() {
        return this.fuelType;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getMileage() {
        return this.mileage;
    }

    public String getOil() {
        return this.oil;
    }

    public String getPlate() {
        return this.plate;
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

    public String getSurplusFuel() {
        return this.surplusFuel;
    }

    public Integer getTotalRefuel() {
        return this.totalRefuel;
    }

    public Integer getVehicleType() {
        return this.vehicleType;
    }

    public String getVin() {
        return this.vin;
    }

    public void setAverageSpeed(String averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAvgOil(String avgOil) {
        this.avgOil = avgOil;
    }

    public void setBrand(Integer brand) {
        this.brand = brand;
    }

    public void setDriveTimeLength(String driveTimeLength) {
        this.driveTimeLength = driveTimeLength;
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

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setFuelType(Integer fuelType) {
        this.fuelType = fuelType;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setPlate(String plate) {
        this.plate = plate;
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

    public void setSurplusFuel(String surplusFuel) {
        this.surplusFuel = surplusFuel;
    }

    /**
     * Stores the value as given; negative or null counts are not rejected.
     */
    public void setTotalRefuel(Integer totalRefuel) {
        this.totalRefuel = totalRefuel;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
