/*
 * Describes one vehicle entry in a fleet: text identifiers, fleet and group names, and two driver
 * names, plus two int codes, operate and vehicleState. The accessors store and return every value
 * unchanged.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * Serializable with a JVM-computed serial version, so any change to the field list changes the
 * serialized form and breaks reading older serialized instances.
 */
public class FleetCarItemBean implements Serializable {

    private String driverName;
    private String fleetName;
    private String groupName;
    /**
     * operate and vehicleState are primitive ints, so an unset code reads 0. The bean gives no
     * meaning to particular values and accepts any int.
     */
    private int operate;
    private String plate;
    private String secondDriverName;
    private int vehicleState;
    private String vin;

    public String getDriverName() {
        return this.driverName;
    }

    public String getFleetName() {
        return this.fleetName;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public int getOperate() {
        return this.operate;
    }

    public String getPlate() {
        return this.plate;
    }

    public String getSecondDriverName() {
        return this.secondDriverName;
    }

    public int getVehicleState() {
        return this.vehicleState;
    }

    public String getVin() {
        return this.vin;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSecondDriverName(String secondDriverName) {
        this.secondDriverName = secondDriverName;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
