/*
 * Holds vehicle counts per type (gas, NEV, oil), a total car count and a working count, each
 * paired with a Double ratio or rate. The accessors keep every value as supplied. The bean
 * computes no ratio and does not check counts against totals.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

public class PeriodVehicleSumBean {

    /**
     * Counts are primitive ints that read 0 when unset, while the matching ratios are Double
     * wrappers that read null. A missing ratio can therefore be detected, but a missing count
     * cannot.
     */
    private int gasNum;
    /**
     * gasRatio is not computed from gasNum and totalCar, so setting a count leaves its ratio
     * unchanged.
     */
    private Double gasRatio;
    private int nevNum;
    private Double nevRatio;
    private int oilNum;
    private Double oilRatio;
    /**
     * totalCar is set directly and is not the sum of gasNum, nevNum and oilNum.
     */
    private int totalCar;
    private Double totalRatio;
    private int totalWork;
    /**
     * totalWorkRate is independent of totalWork and totalCar and keeps whatever value was last
     * set.
     */
    private Double totalWorkRate;

    public int getGasNum() {
        return this.gasNum;
    }

    public Double getGasRatio() {
        return this.gasRatio;
    }

    public int getNevNum() {
        return this.nevNum;
    }

    public Double getNevRatio() {
        return this.nevRatio;
    }

    public int getOilNum() {
        return this.oilNum;
    }

    public Double getOilRatio() {
        return this.oilRatio;
    }

    public int getTotalCar() {
        return this.totalCar;
    }

    public Double getTotalRatio() {
        return this.totalRatio;
    }

    public int getTotalWork() {
        return this.totalWork;
    }

    public Double getTotalWorkRate() {
        return this.totalWorkRate;
    }

    public void setGasNum(int gasNum) {
        this.gasNum = gasNum;
    }

    public void setGasRatio(Double gasRatio) {
        this.gasRatio = gasRatio;
    }

    public void setNevNum(int nevNum) {
        this.nevNum = nevNum;
    }

    public void setNevRatio(Double nevRatio) {
        this.nevRatio = nevRatio;
    }

    public void setOilNum(int oilNum) {
        this.oilNum = oilNum;
    }

    public void setOilRatio(Double oilRatio) {
        this.oilRatio = oilRatio;
    }

    /**
     * Updating totalCar does not recompute any ratio, so a caller that changes it must also update
     * the affected ratios.
     */
    public void setTotalCar(int totalCar) {
        this.totalCar = totalCar;
    }

    public void setTotalRatio(Double totalRatio) {
        this.totalRatio = totalRatio;
    }

    public void setTotalWork(int totalWork) {
        this.totalWork = totalWork;
    }

    public void setTotalWorkRate(Double totalWorkRate) {
        this.totalWorkRate = totalWorkRate;
    }
}
