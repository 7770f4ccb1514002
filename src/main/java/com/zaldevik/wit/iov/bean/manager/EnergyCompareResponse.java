/*
 * Carries a fuel comparison result: fleet and vehicle per-100 km averages, x-axis labels, two
 * value series and an energy type code, with plain accessors. The averages are stored rather than
 * computed from the series. The three lists are separate references whose lengths nothing here
 * aligns.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class EnergyCompareResponse implements Serializable {
    //车队平均百公里油耗
    private Double fleetAvgPer100km;
    //当前车辆平均百公里油耗
    private Double vehicleAvgPer100km;
    //X轴日期
    private List<String> xLabels;
    //车辆油耗数据
    private List<Double> vehicleData;
    //车队平均油耗数据
    private List<Double> fleetAvgData;
    //能耗类型
    private Integer energyType;
    public Integer getEnergyType() {
        return energyType;
    }

    public List<Double> getFleetAvgData() {
        return fleetAvgData;
    }

    public Double getFleetAvgPer100km() {
        return fleetAvgPer100km;
    }

    public Double getVehicleAvgPer100km() {
        return vehicleAvgPer100km;
    }

    public List<Double> getVehicleData() {
        return vehicleData;
    }

    /**
     * Under the JavaBeans naming rule, getXLabels and setXLabels describe a property named
     * XLabels, not xLabels, because the two letters after "get" are both capitals.
     */
    public List<String> getXLabels() {
        return xLabels;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setFleetAvgData(List<Double> fleetAvgData) {
        this.fleetAvgData = fleetAvgData;
    }

    public void setFleetAvgPer100km(Double fleetAvgPer100km) {
        this.fleetAvgPer100km = fleetAvgPer100km;
    }

    public void setVehicleAvgPer100km(Double vehicleAvgPer100km) {
        this.vehicleAvgPer100km = vehicleAvgPer100km;
    }

    public void setVehicleData(List<Double> vehicleData) {
        this.vehicleData = vehicleData;
    }

    public void setXLabels(List<String> xLabels) {
        this.xLabels = xLabels;
    }
}
