/*
 * Holds eight Double summary figures for mileage, duration, oil and NEV quantities, including two
 * averages. Each setter stores its value as given, so the averages are not computed from the
 * totals here.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

public class OperationSumBean {

    /**
     * Every field is a Double wrapper that reads null until set. Arithmetic or unboxing on an
     * unset figure throws NullPointerException, so callers must null-check.
     */
    private Double avgNev;
    /**
     * avgOil is independent of totalOil and totalOilMileage, so changing either total leaves this
     * average as it was.
     */
    private Double avgOil;
    private Double totalDuration;
    private Double totalMileage;
    private Double totalNev;
    /**
     * totalNevMileage and totalOilMileage are stored separately from totalMileage, and nothing
     * checks that they add up to it.
     */
    private Double totalNevMileage;
    private Double totalOil;
    private Double totalOilMileage;

    public Double getAvgNev() {
        return this.avgNev;
    }

    public Double getAvgOil() {
        return this.avgOil;
    }

    public Double getTotalDuration() {
        return this.totalDuration;
    }

    public Double getTotalMileage() {
        return this.totalMileage;
    }

    public Double getTotalNev() {
        return this.totalNev;
    }

    public Double getTotalNevMileage() {
        return this.totalNevMileage;
    }

    public Double getTotalOil() {
        return this.totalOil;
    }

    public Double getTotalOilMileage() {
        return this.totalOilMileage;
    }

    public void setAvgNev(Double avgNev) {
        this.avgNev = avgNev;
    }

    public void setAvgOil(Double avgOil) {
        this.avgOil = avgOil;
    }

    public void setTotalDuration(Double totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalMileage(Double totalMileage) {
        this.totalMileage = totalMileage;
    }

    public void setTotalNev(Double totalNev) {
        this.totalNev = totalNev;
    }

    public void setTotalNevMileage(Double totalNevMileage) {
        this.totalNevMileage = totalNevMileage;
    }

    public void setTotalOil(Double totalOil) {
        this.totalOil = totalOil;
    }

    public void setTotalOilMileage(Double totalOilMileage) {
        this.totalOilMileage = totalOilMileage;
    }
}
