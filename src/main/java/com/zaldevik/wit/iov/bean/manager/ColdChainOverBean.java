/*
 * Describes one temperature-excursion record: fleet and group names and ids, plate, vehicle id and
 * driver, the probe involved, two average temperatures, a start and end time, their stored
 * difference and an integer type.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class ColdChainOverBean implements Serializable {

    private String fleetName;
    private String groupName;
    private String plate;
    /**
     * The probe is identified by a String here, not by an object.
     */
    private String prode;
    private String fleetId;
    private String groupId;
    /**
     * Both averages are strings, so comparing them against a limit needs parsing first.
     */
    private String avgTemp1;
    private String avgTemp2;
    private String vin;
    private String driverName;
    /**
     * Long wrappers, so missing times stay null and unboxing them into long throws
     * NullPointerException.
     */
    private Long endTime;
    private Long startTime;
    /**
     * Set on its own and never computed from startTime and endTime, so nothing keeps it equal to
     * their gap. For example, start 1000 and end 4000 do not set it to 3000 by themselves.
     */
    private Long timeDifference;
    /**
     * An Integer code whose values are not interpreted here.
     */
    private Integer type;

    public String getAvgTemp1() {
        return avgTemp1;
    }

    public String getAvgTemp2() {
        return avgTemp2;
    }

    public String getDriverName() {
        return driverName;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPlate() {
        return plate;
    }

    public String getProde() {
        return prode;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Returns whatever was stored, which may be null or disagree with the two time fields.
     */
    public Long getTimeDifference() {
        return timeDifference;
    }

    public Integer getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public void setAvgTemp1(String avgTemp1) {
        this.avgTemp1 = avgTemp1;
    }

    public void setAvgTemp2(String avgTemp2) {
        this.avgTemp2 = avgTemp2;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setProde(String prode) {
        this.prode = prode;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTimeDifference(Long timeDifference) {
        this.timeDifference = timeDifference;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
