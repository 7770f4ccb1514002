/*
 * Returns a page of energy ranking rows together with summary and pricing figures. These are a
 * total count, oil amounts as text, electricity and oil unit prices, a per-100 km fuel rate, four
 * energy parts, and mileage as text. Accessors store and return values unchanged, and no sum or
 * cost is worked out here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class EnergyRankResponse implements Serializable {
    /**
     * Nothing ties total to rows.size(), so the two can differ, for example 10 rows with a total
     * of 250 when rows holds a single page.
     */
    private List<MonitorEnergyRespBean> rows;

    private Long total;

    private String oil;

    private String avgOil;

    private Double electricityPrice;

    private Double fuelConsumptionPer100km;

    /**
     * The four energy parts are separate nullable values; nothing checks that they add up to an
     * overall figure, and a part never set reads null, not zero.
     */
    private Double idleEnergy;//怠速能耗

    private Double drivingEnergy;//行驶能耗

    private Double airConditionEnergy;//空调能耗

    private Double otherEnergy;//其他能耗

    /**
     * Mileage is text while the energy figures are Double, so a cost per km needs the caller to
     * parse it first.
     */
    private String mileage;//里程（km）

    private Double oilPrice;//燃油单价

    public Double getAirConditionEnergy() {
        return airConditionEnergy;
    }

    public String getAvgOil() {
        return avgOil;
    }

    public Double getDrivingEnergy() {
        return drivingEnergy;
    }

    public Double getElectricityPrice() {
        return electricityPrice;
    }

    public Double getFuelConsumptionPer100km() {
        return fuelConsumptionPer100km;
    }

    public Double getIdleEnergy() {
        return idleEnergy;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOil() {
        return oil;
    }

    public Double getOilPrice() {
        return oilPrice;
    }

    public Double getOtherEnergy() {
        return otherEnergy;
    }

    public List<MonitorEnergyRespBean> getRows() {
        return rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setAirConditionEnergy(Double airConditionEnergy) {
        this.airConditionEnergy = airConditionEnergy;
    }

    public void setAvgOil(String avgOil) {
        this.avgOil = avgOil;
    }

    public void setDrivingEnergy(Double drivingEnergy) {
        this.drivingEnergy = drivingEnergy;
    }

    public void setElectricityPrice(Double electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public void setFuelConsumptionPer100km(Double fuelConsumptionPer100km) {
        this.fuelConsumptionPer100km = fuelConsumptionPer100km;
    }

    public void setIdleEnergy(Double idleEnergy) {
        this.idleEnergy = idleEnergy;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setOilPrice(Double oilPrice) {
        this.oilPrice = oilPrice;
    }

    public void setOtherEnergy(Double otherEnergy) {
        this.otherEnergy = otherEnergy;
    }

    public void setRows(List<MonitorEnergyRespBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
