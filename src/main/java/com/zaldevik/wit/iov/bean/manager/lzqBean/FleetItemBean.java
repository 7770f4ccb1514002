/*
 * Describes one fleet: String id and name, leader contact text, an int leader user id, an operate
 * code, and four int counts of groups, drivers, users and vehicles. The accessors store and return
 * values unchanged, so the counts are whatever the caller supplies.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * Serializable without an explicit serial version, so the JVM derives one from this class's
 * fields, and changing them breaks reading earlier serialized instances.
 */
public class FleetItemBean implements Serializable {

    /**
     * The four counts are primitive ints that start at 0. They are not derived from
     * FleetGroupItemBean entries or checked against each other.
     */
    private int driverCount;
    /**
     * groupCount is the only field that distinguishes this class from FleetGroupItemBean, which
     * instead carries a fleetId.
     */
    private int groupCount;
    private String id;
    private String leaderName;
    private String leaderPhone;
    /**
     * leaderUserId is a primitive int, so a fleet with no leader set reports 0.
     */
    private int leaderUserId;
    private String name;
    /**
     * operate defaults to 0 and takes any int, and the bean gives no meaning to particular values.
     */
    private int operate;
    private int userCount;
    private int vehicleCount;

    public int getDriverCount() {
        return this.driverCount;
    }

    public int getGroupCount() {
        return this.groupCount;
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

    public void setDriverCount(int driverCount) {
        this.driverCount = driverCount;
    }

    /**
     * Stores the value as given, so a caller that adds or removes groups must update this count
     * itself.
     */
    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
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
