/*
 * Describes a vehicle comparison request: a bad-behavior type, a comparison dimension and the list
 * of vehicles to compare. Each vehicle is a VehicleCompareRequestItem.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleCompareRequest implements Serializable {
    /**
     * 不良驾驶行为类型
     **/
    private Integer badBehaviorType;
    /**
     * 比较维度
     **/
    private Integer dataType;
    /**
     * 车辆列表
     **/
    private List<VehicleCompareRequestItem> vehicleList;

    /**
     * These are wrapper Integers, so null means "not set" rather than 0. Unboxing a null value
     * into an int throws NullPointerException.
     */
    public Integer getBadBehaviorType() {
        return badBehaviorType;
    }

    public Integer getDataType() {
        return dataType;
    }

    public List<VehicleCompareRequestItem> getVehicleList() {
        return vehicleList;
    }

    public void setBadBehaviorType(Integer badBehaviorType) {
        this.badBehaviorType = badBehaviorType;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setVehicleList(List<VehicleCompareRequestItem> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
