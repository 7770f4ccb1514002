/*
 * Pairs a list of TripReportItemBean rows with totals for mileage, time and energy and an average
 * energy figure, the same four aggregates that TripReportListStatistics holds without the list.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class TripReportListAndSumResult implements Serializable {
    private List<TripReportItemBean> tripReportList; //行驶列表
    /**
     * The totals are stored, not summed here from tripReportList, so they keep their values even
     * if the list is replaced; averageConsume is likewise not divided out here, so for consume 30
     * over totalMile 250 the caller would set 0.12.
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

    public List<TripReportItemBean> getTripReportList() {
        return tripReportList;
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

    public void setTripReportList(List<TripReportItemBean> tripReportList) {
        this.tripReportList = tripReportList;
    }


}
