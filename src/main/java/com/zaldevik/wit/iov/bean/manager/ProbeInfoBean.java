/*
 * Holds one probe reading, with humidity and temperature as Strings and an overflow flag as a
 * Long, each read and written directly.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class ProbeInfoBean  implements Serializable {

    /***
     * 湿度
     */
    private String humidity;

    /***
     * 溢出标志位
     */
    private Long overFlag;


    /**
     * 温度
     */
    private String temperature;

    public String getHumidity() {
        return humidity;
    }

    /**
     * overFlag is a boxed Long and returns null until set.
     */
    public Long getOverFlag() {
        return overFlag;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setOverFlag(Long overFlag) {
        this.overFlag = overFlag;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
