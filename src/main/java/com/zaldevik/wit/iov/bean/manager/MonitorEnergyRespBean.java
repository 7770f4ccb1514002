/*
 * Carries one vehicle's energy monitoring figures: mileage, oil and electric totals and averages
 * as preformatted Strings, integer energy-type and trend codes, and the vin, plate and fleet
 * group. Each field has a direct getter and setter, and nothing is computed here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class MonitorEnergyRespBean  implements Serializable {
    /**
     * mileage
     */
    private String mileage;

    /**
     * oil
     */
    private String oil;

    /**
     * avgOil
     */
    private String avgOil;

    /**
     * electric
     */
    private String electric;

    /**
     * avgElectric
     */
    private String avgElectric;

    /**
     * 车辆VIN
     */
    private String vin;

    /**
     * 车辆车牌
     */
    private String plate;

    /**
     * 能耗类型
     */
    private Integer energyType;

    /**
     * mileageTrend
     */
    private Integer mileageTrend;

    /**
     * oilTrend
     */
    private Integer oilTrend;

    /**
     * 车辆车组
     */
    private String fleetGroup;

    /**
     * The average fields are not derived from mileage and the totals in this class; callers must
     * set each one, and any average that is never set stays null.
     */
    public String getAvgElectric() {
        return avgElectric;
    }

    public String getAvgOil() {
        return avgOil;
    }

    public String getElectric() {
        return electric;
    }

    /**
     * energyType and the trend fields are boxed Integer codes whose values are not checked here;
     * they are null until set.
     */
    public Integer getEnergyType() {
        return energyType;
    }

    public String getFleetGroup() {
        return fleetGroup;
    }

    /**
     * Numeric figures are Strings, so sorting or summing them needs parsing; for example, "9.5"
     * sorts after "10.2" when compared as text.
     */
    public String getMileage() {
        return mileage;
    }

    public Integer getMileageTrend() {
        return mileageTrend;
    }

    public String getOil() {
        return oil;
    }

    public Integer getOilTrend() {
        return oilTrend;
    }

    public String getPlate() {
        return plate;
    }

    public String getVin() {
        return vin;
    }

    public void setAvgElectric(String avgElectric) {
        this.avgElectric = avgElectric;
    }

    public void setAvgOil(String avgOil) {
        this.avgOil = avgOil;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setFleetGroup(String fleetGroup) {
        this.fleetGroup = fleetGroup;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setMileageTrend(Integer mileageTrend) {
        this.mileageTrend = mileageTrend;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setOilTrend(Integer oilTrend) {
        this.oilTrend = oilTrend;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
