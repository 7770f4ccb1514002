/*
 * Holds one online-duration record for a vehicle: brand, series and model names, a power type, a
 * VIN, start and end times and a duration, as plain fields with getters and setters. The start and
 * end times are Strings while the duration is a separate Long, so nothing here computes the
 * duration from the two times or checks that they agree.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class OnlineDurationBean implements Serializable {
    private String brandName;
    /**
     * A boxed Long, null until set; its unit is not fixed by this code.
     */
    private Long duration;
    private String endTime;
    private String modelName;
    private String powerType;
    private String seriesName;
    private String startTime;
    private String vin;

    public String getBrandName() {
        return this.brandName;
    }

    public Long getDuration() {
        return this.duration;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getPowerType() {
        return this.powerType;
    }

    public String getSeriesName() {
        return this.seriesName;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getVin() {
        return this.vin;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
