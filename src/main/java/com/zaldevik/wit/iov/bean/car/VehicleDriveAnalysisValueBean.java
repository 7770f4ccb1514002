/*
 * One value point with a float fuel and an int num, both 0 until set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleDriveAnalysisValueBean implements Serializable {

    private float fuel;
    private int num;

    public float getFuel() {
        return fuel;
    }

    public int getNum() {
        return num;
    }

    public void setFuel(float fuel) {
        this.fuel = fuel;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
