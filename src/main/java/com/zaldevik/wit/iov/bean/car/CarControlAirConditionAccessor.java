/*
 * Holds the settings of an air-conditioning control payload as five int fields with plain
 * accessors.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlAirConditionAccessor implements Serializable {
    /**
     * onOff has no initializer, so it reads 0 until set.
     */
    private int onOff;
    /**
     * These four fields start at 255 instead of Java's default 0. A new object sent with only
     * onOff set therefore carries 255 in temperature, windStrength, blowingMode and circulation.
     */
    private int temperature = 255;
    private int windStrength = 255;
    private int blowingMode = 255;
    private int circulation = 255;

    public int getBlowingMode() {
        return blowingMode;
    }

    public int getCirculation() {
        return circulation;
    }

    public int getOnOff() {
        return onOff;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getWindStrength() {
        return windStrength;
    }

    public void setBlowingMode(int blowingMode) {
        this.blowingMode = blowingMode;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public void setOnOff(int onOff) {
        this.onOff = onOff;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setWindStrength(int windStrength) {
        this.windStrength = windStrength;
    }
}
