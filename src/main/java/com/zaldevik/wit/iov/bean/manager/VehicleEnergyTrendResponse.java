/*
 * Bundles summary figures (avgEnergy, duration, mileage, totalEnergy) with a list of
 * EnergyTrendBean entries and a VehicleDriveAnalysisResponse held in energyTrendChatVO. All values
 * are nullable wrappers set one by one, and nothing here derives one from another.
 */
package com.zaldevik.wit.iov.bean.manager;

import com.zaldevik.wit.iov.bean.car.VehicleDriveAnalysisResponse;

import java.io.Serializable;
import java.util.List;

public class VehicleEnergyTrendResponse implements Serializable {
    /**
     * avgEnergy is never computed from totalEnergy and mileage, so setting totalEnergy to 120.0
     * and mileage to 400.0 leaves avgEnergy null until its own setter runs.
     */
    private Double avgEnergy;
    private Double duration;
    private VehicleDriveAnalysisResponse energyTrendChatVO;
    /**
     * Stored and returned as the same reference, possibly null, so callers must check before
     * iterating.
     */
    private List<EnergyTrendBean> energyTrendVO;
    private Double mileage;
    private Double totalEnergy;

    public Double getAvgEnergy() {
        return this.avgEnergy;
    }

    public Double getDuration() {
        return this.duration;
    }

    public VehicleDriveAnalysisResponse getEnergyTrendChatVO() {
        return this.energyTrendChatVO;
    }

    public List<EnergyTrendBean> getEnergyTrendVO() {
        return this.energyTrendVO;
    }

    public Double getMileage() {
        return this.mileage;
    }

    public Double getTotalEnergy() {
        return this.totalEnergy;
    }

    public void setAvgEnergy(Double avgEnergy) {
        this.avgEnergy = avgEnergy;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEnergyTrendChatVO(VehicleDriveAnalysisResponse energyTrendChatVO) {
        this.energyTrendChatVO = energyTrendChatVO;
    }

    public void setEnergyTrendVO(List<EnergyTrendBean> energyTrendVO) {
        this.energyTrendVO = energyTrendVO;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setTotalEnergy(Double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }
}
