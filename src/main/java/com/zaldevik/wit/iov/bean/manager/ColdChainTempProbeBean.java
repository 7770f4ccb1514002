/*
 * Mutable pair of readings from one probe. Both are strings, so a consumer must parse them, e.g.
 * Double.parseDouble("-18.5"), and handle null or empty values.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 冷链探头的温度与湿度
 */
public class ColdChainTempProbeBean implements Serializable {

    private String temperature;
    private String humidity;

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }
}
