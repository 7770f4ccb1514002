/*
 * Holds a set of driving statistics in boxed Double and Long fields with plain accessors. Nothing
 * is computed here: the avg-prefixed values and the plain values such as mileage, oil and gas are
 * stored as given and never derived from or checked against each other. Every field is null until
 * set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DriveDataBean implements Serializable {
    /**
     * Double values, like the other decimals here, are boxed, so a missing value stays null.
     * Unboxing one into a double without a null check throws NullPointerException.
     */
    private Double avgDuration;
    private Double avgGas;
    private Double avgMileage;
    private Double avgNev;
    private Double avgOil;
    /**
     * The counts use Long rather than Integer or int, so they can hold values above the int range
     * and can also be null.
     */
    private Long badTimes;
    private Long certDueTimes;
    private Double duration;
    private Long faultTimes;
    private Double gas;
    /**
     * Kept as its own field, with no link to avgNev or to any other value in this class.
     */
    private Double kwh;
    private Long maintenanceDueTimes;
    private Double mileage;
    private Double oil;
    private Double speed;
    private Long workNum;

    /**
     * Each getter returns the stored wrapper as is, possibly null, so formatting code should
     * handle null before doing arithmetic.
     */
    public Double getAvgDuration() {
        return avgDuration;
    }

    public Double getAvgGas() {
        return avgGas;
    }

    public Double getAvgMileage() {
        return avgMileage;
    }

    public Double getAvgNev() {
        return avgNev;
    }

    public Double getAvgOil() {
        return avgOil;
    }

    public Long getBadTimes() {
        return badTimes;
    }

    public Long getCertDueTimes() {
        return certDueTimes;
    }

    public Double getDuration() {
        return duration;
    }

    public Long getFaultTimes() {
        return faultTimes;
    }

    public Double getGas() {
        return gas;
    }

    public Double getKwh() {
        return kwh;
    }

    public Long getMaintenanceDueTimes() {
        return maintenanceDueTimes;
    }

    public Double getMileage() {
        return mileage;
    }

    public Double getOil() {
        return oil;
    }

    public Double getSpeed() {
        return speed;
    }

    public Long getWorkNum() {
        return workNum;
    }

    /**
     * Each setter stores the value as given, null and negative values included, with no rounding
     * or range check.
     */
    public void setAvgDuration(Double avgDuration) {
        this.avgDuration = avgDuration;
    }

    public void setAvgGas(Double avgGas) {
        this.avgGas = avgGas;
    }

    public void setAvgMileage(Double avgMileage) {
        this.avgMileage = avgMileage;
    }

    public void setAvgNev(Double avgNev) {
        this.avgNev = avgNev;
    }

    public void setAvgOil(Double avgOil) {
        this.avgOil = avgOil;
    }

    public void setBadTimes(Long badTimes) {
        this.badTimes = badTimes;
    }

    public void setCertDueTimes(Long certDueTimes) {
        this.certDueTimes = certDueTimes;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setFaultTimes(Long faultTimes) {
        this.faultTimes = faultTimes;
    }

    public void setGas(Double gas) {
        this.gas = gas;
    }

    public void setKwh(Double kwh) {
        this.kwh = kwh;
    }

    public void setMaintenanceDueTimes(Long maintenanceDueTimes) {
        this.maintenanceDueTimes = maintenanceDueTimes;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setOil(Double oil) {
        this.oil = oil;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setWorkNum(Long workNum) {
        this.workNum = workNum;
    }
}
