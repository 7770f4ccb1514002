/*
 * Holds one line of a vehicle income report: the main driver's id and name, plate, creator, total
 * gross freight, total profit and average freight unit price. The values are only stored and
 * returned; no totals or averages are computed here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 车辆收益记录-报表 JavaBean
 */
public class VehicleIncomeReportBean implements Serializable {

    /**
     * 平均货运单价
     */
    private Double averageUnitPrice;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 主司机id
     */
    private String driverId;
    /**
     * 主司机姓名
     */
    private String driverName;
    /**
     * 总毛收入
     */
    private Double grossFreight;
    /**
     * 车牌
     */
    private String plate;
    /**
     * 总利润
     */
    private Double totalProfit;

    /**
     * Average freight unit price as stored; it is not derived from grossFreight in this class.
     */
    public Double getAverageUnitPrice() {
        return averageUnitPrice;
    }

    /**
     * Creator as a single string, not split into id and name as in the list and detail beans.
     */
    public String getCreateBy() {
        return createBy;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Double getGrossFreight() {
        return grossFreight;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Total profit as stored, with no check against grossFreight.
     */
    public Double getTotalProfit() {
        return totalProfit;
    }

    public void setAverageUnitPrice(Double averageUnitPrice) {
        this.averageUnitPrice = averageUnitPrice;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setGrossFreight(Double grossFreight) {
        this.grossFreight = grossFreight;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTotalProfit(Double totalProfit) {
        this.totalProfit = totalProfit;
    }

}
