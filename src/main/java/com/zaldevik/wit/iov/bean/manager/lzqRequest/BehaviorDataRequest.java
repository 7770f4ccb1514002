/*
 * Mutable query for behavior analysis. It holds fleetId and groupId as strings and five int
 * selectors: fuelType, brand, dataType, periodType and offset.
 */
package com.zaldevik.wit.iov.bean.manager.lzqRequest;

import java.io.Serializable;

/**
 * 行为分析查询条件
 */
public class BehaviorDataRequest implements Serializable {

    private String fleetId;
    private String groupId;
    /**
     * The int selectors default to 0 when not set, so an unset selector cannot be told apart from
     * an explicit 0.
     */
    private int fuelType;
    private int brand;
    private int dataType;
    private int periodType;
    /**
     * offset has no range check here, so negative values pass through unchanged.
     */
    private int offset;

    public String getFleetId() {
        return fleetId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public int getBrand() {
        return brand;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
