/*
 * Holds one speed report for a vehicle: five float values named level1 through level5, a maximum
 * speed and a VIN. Each accessor reads or writes its field with no checks or conversion, and the
 * class is Serializable so instances can go wherever Java serialization is needed.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleSpeedReportResponse implements Serializable {

    private float level1;
    private float level2;
    private float level3;
    private float level4;
    private float level5;
    /**
     * maxSpeed is a boxed Double, unlike the primitive level fields, so it is null until set and
     * getMaxSpeed then returns null; unboxing that result into a double would throw.
     */
    private Double maxSpeed;
    private String vin;

    public float getLevel1() {
        return level1;
    }

    public float getLevel2() {
        return level2;
    }

    public float getLevel3() {
        return level3;
    }

    public float getLevel4() {
        return level4;
    }

    public float getLevel5() {
        return level5;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public String getVin() {
        return vin;
    }

    public void setLevel1(float level1) {
        this.level1 = level1;
    }

    public void setLevel2(float level2) {
        this.level2 = level2;
    }

    public void setLevel3(float level3) {
        this.level3 = level3;
    }

    public void setLevel4(float level4) {
        this.level4 = level4;
    }

    public void setLevel5(float level5) {
        this.level5 = level5;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
