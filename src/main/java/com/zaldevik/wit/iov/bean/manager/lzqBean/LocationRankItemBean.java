/*
 * Holds one ranked location entry: an address string, a fuel amount, a count and a vehicle count.
 * The values are kept exactly as set.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

public class LocationRankItemBean implements Serializable {

    private String address;
    /**
     * fuel and vehicleNum are Long wrappers that read null until set, while num is a primitive int
     * that reads 0, so callers must null-check only the first two before unboxing.
     */
    private Long fuel;
    private int num;
    private Long vehicleNum;

    public String getAddress() {
        return this.address;
    }

    public Long getFuel() {
        return this.fuel;
    }

    public int getNum() {
        return this.num;
    }

    public Long getVehicleNum() {
        return this.vehicleNum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFuel(Long fuel) {
        this.fuel = fuel;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setVehicleNum(Long vehicleNum) {
        this.vehicleNum = vehicleNum;
    }
}
