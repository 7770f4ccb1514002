/*
 * Describes a cold-chain vehicle's current state: make, type and energy or fuel kind, tenant,
 * fleet and group, position, two magnetic readings, four probe readings and a cold-time value.
 * Every field is independent and set through its own setter, with no derived values or checks.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class ColdChainVehicleBean implements Serializable {
    private String brand;
    /**
     * A Long wrapper, so it stays null when no cold-time value was given.
     */
    private Long coldTime;
    /**
     * energyType is an Integer code while fuelType below is a String. The two are not linked or
     * checked against each other.
     */
    private Integer energyType;
    private String fleetId;
    private String fleetName;
    private String fuelType;
    private String groupId;
    private String groupName;
    /**
     * Latitude and longitude are strings, so they must be parsed before any distance or map
     * calculation.
     */
    private String latitude;
    private String longitude;
    /**
     * Both magnetic readings are raw strings with no parsing done.
     */
    private String magnetic1;
    private String magnetic2;
    private String plate;
    /**
     * Probe slots use ColdChainLinkBean, giving one humidity, temperature and over-limit flag
     * each. Any slot may be null when that probe was absent.
     */
    private ColdChainLinkBean prode1;
    private ColdChainLinkBean prode2;
    private ColdChainLinkBean prode3;
    private ColdChainLinkBean prode4;
    /**
     * A plain string stored and returned without any check against the fleet or group ids.
     */
    private String tenantId;
    private String vehicleType;
    private String vin;

    public String getBrand() {
        return brand;
    }

    /**
     * Returns the Long wrapper, so unboxing to long throws NullPointerException when it was never
     * set.
     */
    public Long getColdTime() {
        return coldTime;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMagnetic1() {
        return magnetic1;
    }

    public String getMagnetic2() {
        return magnetic2;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Probe getters return the stored reference, so changing the returned bean changes this
     * vehicle's data.
     */
    public ColdChainLinkBean getProde1() {
        return prode1;
    }

    public ColdChainLinkBean getProde2() {
        return prode2;
    }

    public ColdChainLinkBean getProde3() {
        return prode3;
    }

    public ColdChainLinkBean getProde4() {
        return prode4;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColdTime(Long coldTime) {
        this.coldTime = coldTime;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMagnetic1(String magnetic1) {
        this.magnetic1 = magnetic1;
    }

    public void setMagnetic2(String magnetic2) {
        this.magnetic2 = magnetic2;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    /**
     * Stores the reference, not a copy, so the caller and this bean share one probe object
     * afterwards.
     */
    public void setProde1(ColdChainLinkBean prode1) {
        this.prode1 = prode1;
    }

    public void setProde2(ColdChainLinkBean prode2) {
        this.prode2 = prode2;
    }

    public void setProde3(ColdChainLinkBean prode3) {
        this.prode3 = prode3;
    }

    public void setProde4(ColdChainLinkBean prode4) {
        this.prode4 = prode4;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
