/*
 * Drive summary with average energy, duration, mileage and total energy, plus a nested trend
 * chart. The numbers are boxed Double, so null means no value was given, which is distinct from
 * 0.0.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleDriveOverviewResponse implements Serializable {

    private Double avgEnergy;
    private Double duration;
    /**
     * Nested chart object, null until set; it has the same fields as VehicleDriveAnalysisResponse
     * but is a separate type.
     */
    private VehicleEnergyTrendChatBean energyTrendChatVO;
    private Double mileage;
    private Double totalEnergy;

    public Double getAvgEnergy() {
        return avgEnergy;
    }

    public Double getDuration() {
        return duration;
    }

    public VehicleEnergyTrendChatBean getEnergyTrendChatVO() {
        return energyTrendChatVO;
    }

    public Double getMileage() {
        return mileage;
    }

    public Double getTotalEnergy() {
        return totalEnergy;
    }

    public void setAvgEnergy(Double avgEnergy) {
        this.avgEnergy = avgEnergy;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEnergyTrendChatVO(VehicleEnergyTrendChatBean energyTrendChatVO) {
        this.energyTrendChatVO = energyTrendChatVO;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setTotalEnergy(Double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }


}
