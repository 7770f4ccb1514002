/*
 * Records one timestamped pair of temperature, humidity and door switch readings, with the first
 * and second sets side by side, as a bean that only stores what is set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class ColdChainTempBean implements Serializable {
    /**
     * The readings stay as strings and are null by default; the "one" and "two" fields are
     * independent, and nothing makes them be set together.
     */
    private String oneDoorSwitch;
    private String oneHumidity;
    private String oneTemperature;
    /**
     * Boxed Long, null until set, so unboxing it into a long or comparing it with a primitive
     * throws NullPointerException when time is absent.
     */
    private Long time;
    private String twoDoorSwitch;
    private String twoHumidity;
    private String twoTemperature;

    public String getOneDoorSwitch() {
        return oneDoorSwitch;
    }

    public String getOneHumidity() {
        return oneHumidity;
    }

    public String getOneTemperature() {
        return oneTemperature;
    }

    public Long getTime() {
        return time;
    }

    public String getTwoDoorSwitch() {
        return twoDoorSwitch;
    }

    public String getTwoHumidity() {
        return twoHumidity;
    }

    public String getTwoTemperature() {
        return twoTemperature;
    }

    public void setOneDoorSwitch(String oneDoorSwitch) {
        this.oneDoorSwitch = oneDoorSwitch;
    }

    public void setOneHumidity(String oneHumidity) {
        this.oneHumidity = oneHumidity;
    }

    public void setOneTemperature(String oneTemperature) {
        this.oneTemperature = oneTemperature;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTwoDoorSwitch(String twoDoorSwitch) {
        this.twoDoorSwitch = twoDoorSwitch;
    }

    public void setTwoHumidity(String twoHumidity) {
        this.twoHumidity = twoHumidity;
    }

    public void setTwoTemperature(String twoTemperature) {
        this.twoTemperature = twoTemperature;
    }
}
