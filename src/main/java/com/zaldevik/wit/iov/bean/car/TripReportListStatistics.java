/*
 * Holds the four trip-list aggregates of TripReportListAndSumResult without the list itself:
 * summed mileage, time and energy, and average energy use.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class TripReportListStatistics implements Serializable {
    /**
     * All four are primitive doubles, so an empty trip list and one never filled in both read 0.0;
     * callers set averageConsume rather than this class deriving it.
     */
    private double totalMile;           //行驶里程（行程列表中分公里数累加）
    private double totalTime;           //行驶时间（行程列表中分时间累加)
    private double consume;             //车辆总能耗(行程列表中分行程的车辆总能耗累加)
    private double averageConsume;       //车辆平均能耗(行程总耗能量和/行驶总里程)

    public double getAverageConsume() {
        return averageConsume;
    }

    public double getConsume() {
        return consume;
    }

    public double getTotalMile() {
        return totalMile;
    }

    public double getTotalTime() {
        return totalTime;
    }



    public void setAverageConsume(double averageConsume) {
        this.averageConsume = averageConsume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public void setTotalMile(double totalMile) {
        this.totalMile = totalMile;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }


}
