/*
 * Holds one point of an energy trend: a date label, cost, cost per 100 km and mileage, with plain
 * accessors. cost100km is stored as given and not recalculated from cost and mileage, so the three
 * can disagree, and every number is a nullable Double.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class EnergyTrendBean implements Serializable {
    private Double cost;
    private Double cost100km;
    private String date;
    private Double mileage;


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
