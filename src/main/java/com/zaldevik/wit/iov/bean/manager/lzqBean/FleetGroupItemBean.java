/*
 * Describes one group within a fleet: String id and fleet id, a name, leader contact text, a
 * leader user id, an operate code, and three int counts. Every accessor stores or returns its
 * value unchanged, and no count is computed from other data.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * Serializable with a JVM-computed serial version, so field changes alter the serialized form.
 */
public class FleetGroupItemBean implements Serializable {

    /**
     * driverCount, userCount and vehicleCount are plain int values set from outside. They read 0
     * until set and are not checked against any list of drivers, users or vehicles.
     */
    private int driverCount;
    /**
     * fleetId is a String here but a Long in FleetDriverItemBean, so comparing or copying ids
     * between the two needs a conversion.
     */
    private String fleetId;
    private String id;
    private String leaderName;
    private String leaderPhone;
    /**
     * leaderUserId is an int, whereas id and fleetId are Strings. An unset leader therefore reads
     * 0 rather than null, and that cannot be told apart from a real id of 0.
     */
    private int leaderUserId;
    private String name;
    /**
     * operate is an int code that reads 0 when unset, and the bean accepts any value.
     */
    private int operate;
    private int userCount;
    private int vehicleCount;

    public int getDriverCount() {
        return this.driverCount;
    }

    public String getFleetId() {
        return this.fleetId;
    }

    public String getId() {
        return this.id;
    }

    public String getLeaderName() {
        return this.leaderName;
    }

    public String getLeaderPhone() {
        return this.leaderPhone;
    }

    public int getLeaderUserId() {
        return this.leaderUserId;
    }

    public String getName() {
        return this.name;
    }

    public int getOperate() {
        return this.operate;
    }

    public int getUserCount() {
        return this.userCount;
    }

    public int getVehicleCount() {
        return this.vehicleCount;
    }

    /**
     * Accepts any int, including negatives, and leaves the other counts untouched.
     */
    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public void setLeaderUserId(int leaderUserId) {
        this.leaderUserId = leaderUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
