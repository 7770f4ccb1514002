/*
 * Holds one vehicle's state reply: energy type, online status, a serial number, the update time,
 * the raw request and response packets as strings, and the live whole-vehicle data as a nested
 * VehicleStateBean. Values are only stored and returned, with no checks or conversions.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleIdentifierStateBean implements Serializable {
    /**
     * 能源类型
     */
    private int energyType;

    /**
     * 上下线状态
     */
    private Long online;

    /**
     * 原始请求报文
     */
    private String rawRequestPacket;

    /**
     * 原始响应报文
     */
    private String rawResponsePacket;

    /**
     * 实时数据  整车数据
     */
    private VehicleStateBean result;

    /**
     * 序号
     */
    private Long serialNo;

    /**
     * 修改时间
     */
    private Long updateTime;

    /**
     * energyType is a primitive int, so a bean that was never set returns 0, while the boxed Long
     * fields online, serialNo and updateTime return null.
     */
    public int getEnergyType() {
        return energyType;
    }

    public Long getOnline() {
        return online;
    }

    public String getRawRequestPacket() {
        return rawRequestPacket;
    }

    public String getRawResponsePacket() {
        return rawResponsePacket;
    }

    /**
     * Returns the nested VehicleStateBean object itself, so changes made through the returned
     * object show in this bean.
     */
    public VehicleStateBean getResult() {
        return result;
    }

    public Long getSerialNo() {
        return serialNo;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public void setOnline(Long online) {
        this.online = online;
    }

    public void setRawRequestPacket(String rawRequestPacket) {
        this.rawRequestPacket = rawRequestPacket;
    }

    public void setRawResponsePacket(String rawResponsePacket) {
        this.rawResponsePacket = rawResponsePacket;
    }

    public void setResult(VehicleStateBean result) {
        this.result = result;
    }

    public void setSerialNo(Long serialNo) {
        this.serialNo = serialNo;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
