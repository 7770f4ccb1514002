/*
 * Describes one fault code seen on a vehicle: its code, level and description, a second code
 * string, and how many times it occurred. It also holds the time and coordinates of its last
 * occurrence and a motor-stuck flag. Accessors pass values through unchanged.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class FaultCountInfo implements Serializable {

    //故障码
    private String faultCode;
    //故障等级
    private String faultLevel;
    //故障描述
    private String faultDesc;
    /**
     * Kept apart from faultCode; the class neither derives one from the other nor checks that they
     * match.
     */
    private String dtcforuds;
    //故障次数
    private Integer faultCount;
    //创建时间-最后一次出现
    private String createTimeEnd;
    //纬度最后一次出现
    private String latitudeEnd;
    //经度最后一次出现
    private String longitudeEnd;
    //是否电机卡死
    private Boolean isMotorStuck;

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getDtcforuds() {
        return dtcforuds;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public Integer getFaultCount() {
        return faultCount;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getFaultLevel() {
        return faultLevel;
    }

    /**
     * Boolean wrapper with three states, true, false or null when unset, so testing it in an if
     * without a null check throws NullPointerException; by JavaBeans naming the property is
     * isMotorStuck.
     */
    public Boolean getIsMotorStuck() {
        return isMotorStuck;
    }

    /**
     * Latitude and longitude are Strings, so numeric use needs parsing, and either may be null
     * independently of the other.
     */
    public String getLatitudeEnd() {
        return latitudeEnd;
    }

    public String getLongitudeEnd() {
        return longitudeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setDtcforuds(String dtcforuds) {
        this.dtcforuds = dtcforuds;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultCount(Integer faultCount) {
        this.faultCount = faultCount;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public void setFaultLevel(String faultLevel) {
        this.faultLevel = faultLevel;
    }

    public void setIsMotorStuck(Boolean isMotorStuck) {
        this.isMotorStuck = isMotorStuck;
    }

    public void setLatitudeEnd(String latitudeEnd) {
        this.latitudeEnd = latitudeEnd;
    }

    public void setLongitudeEnd(String longitudeEnd) {
        this.longitudeEnd = longitudeEnd;
    }
}
