/*
 * Summarizes temperature excursions across vehicles: a vehicle count, plus the time and count of
 * high-temperature and low-temperature episodes. Each duration is held both as a raw value and as
 * display text, all as strings.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * Raw durations and their text forms are set through separate setters, so nothing keeps, for
 * example, highTemperatureTime and highTemperatureTimeStr in step.
 */
public class ColdChainOverSummaryBean implements Serializable {

    /**
     * 车辆数
     **/
    private String vehicleCount;

    /**
     * 高温时长
     **/
    private String highTemperatureTime;

    /**
     * 高温时长文本
     **/
    private String highTemperatureTimeStr;

    /**
     * 高温次数
     **/
    private String highTemperatureCount;


    /**
     * 低温时长
     **/
    private String lowTemperatureTime;

    /**
     * 低温次数
     **/
    private String lowTemperatureCount;

    /**
     * 低温时长文本
     **/
    private String lowTemperatureTimeStr;

    /**
     * Counts come back as strings, so totals across summaries need parsing first.
     */
    public String getHighTemperatureCount() {
        return highTemperatureCount;
    }

    public String getHighTemperatureTime() {
        return highTemperatureTime;
    }

    /**
     * Returns only the stored text and does not format it from highTemperatureTime.
     */
    public String getHighTemperatureTimeStr() {
        return highTemperatureTimeStr;
    }

    public String getLowTemperatureCount() {
        return lowTemperatureCount;
    }

    public String getLowTemperatureTime() {
        return lowTemperatureTime;
    }

    public String getLowTemperatureTimeStr() {
        return lowTemperatureTimeStr;
    }

    public String getVehicleCount() {
        return vehicleCount;
    }

    public void setHighTemperatureCount(String highTemperatureCount) {
        this.highTemperatureCount = highTemperatureCount;
    }

    /**
     * Stores the value given with no unit conversion or check.
     */
    public void setHighTemperatureTime(String highTemperatureTime) {
        this.highTemperatureTime = highTemperatureTime;
    }

    public void setHighTemperatureTimeStr(String highTemperatureTimeStr) {
        this.highTemperatureTimeStr = highTemperatureTimeStr;
    }

    public void setLowTemperatureCount(String lowTemperatureCount) {
        this.lowTemperatureCount = lowTemperatureCount;
    }

    public void setLowTemperatureTime(String lowTemperatureTime) {
        this.lowTemperatureTime = lowTemperatureTime;
    }

    public void setLowTemperatureTimeStr(String lowTemperatureTimeStr) {
        this.lowTemperatureTimeStr = lowTemperatureTimeStr;
    }

    public void setVehicleCount(String vehicleCount) {
        this.vehicleCount = vehicleCount;
    }
}
