/*
 * Holds one probe's reading for a vehicle: humidity, temperature and an over-limit flag, all kept
 * as strings.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class ColdChainLinkBean implements Serializable {
    private String humidity;
    /**
     * The flag is a String, so callers compare its text rather than test a boolean.
     */
    private String overFlag;
    private String temperature;

    public String getHumidity() {
        return humidity;
    }

    public String getOverFlag() {
        return overFlag;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setOverFlag(String overFlag) {
        this.overFlag = overFlag;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
