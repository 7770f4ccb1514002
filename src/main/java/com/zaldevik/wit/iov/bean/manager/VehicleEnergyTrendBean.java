/*
 * Holds one point of a vehicle energy trend: a date string with the cost, the cost per 100 km and
 * the mileage for that point.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleEnergyTrendBean implements Serializable {

    /**
     * The numbers are boxed Doubles, so any of them is null until set, and unboxing a null one
     * into a double throws a NullPointerException.
     */
    public Double cost;
    public Double cost100km;
    public String date;
    public Double mileage;

    public Double getCost() {
        return cost;
    }

    public Double getCost100km() {
        return cost100km;
    }

    public String getDate() {
        return date;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public void setCost100km(Double cost100km) {
        this.cost100km = cost100km;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }
}
