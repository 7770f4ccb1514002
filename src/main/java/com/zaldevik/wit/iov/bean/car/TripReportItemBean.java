/*
 * Carries everything shown for a single trip: vehicle and power type, begin and end times both as
 * long values and as converted strings, coordinates and addresses, duration, mileage and energy
 * use, speeds as strings, an operating flag, averages per energy kind and an economic score. It is
 * a plain property holder; nothing converts between the long times and their string forms or works
 * out averageConsume from consume and mileage, so the code that fills it must keep these in step.
 * TripReportListAndSumResult holds a list of these.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * One trip row in a trip list. Like the other beans here, it implements Serializable.
 */
public class TripReportItemBean implements Serializable {
    private String vin;
    private String vehicleType;         //车型
    private String powerType;           //动力类型

    /**
     * get_id and set_id keep the underscore, so code addressing this property by name must use
     * _id.
     */
    private String _id;
    private long tripBeginTime;         //行程起始时间
    /**
     * Each Cov string is set on its own, and nothing here checks that it matches its long
     * counterpart.
     */
    private String tripBeginTimeCov;    //行程起始时间,时间戳之后的版本
    private long tripEndTime;           //行程结束时间
    private String tripEndTimeCov;      //行程结束时间,时间戳之后的版本
    /**
     * Coordinates are primitive doubles and read 0.0 when never set, unlike the boxed measurements
     * below, which read null.
     */
    private double beginLongitude;      //开始位置：经度
    private double beginLatitude;       //开始位置：纬度
    private String beginAddress;        //开始位置：地址
    private double endLongitude;        //结束位置：经度
    private double endLatitude;         //结束位置：纬度
    private String endAddress;          //结束位置：地址
    /**
     * Boxed Double, so null can mean not set, as distinct from 0.0; a caller that unboxes it, for
     * example into a double sum, must handle null first or get a NullPointerException.
     */
    private Double travelTime;          //行程持续时间
    private Double mileage;             //里程
    private Double consume;             //行程总耗能
    /**
     * Stored rather than computed from consume and mileage; for consume 12.0 over mileage 100.0 a
     * caller would set 0.12.
     */
    private Double averageConsume;      //平均能耗（行程总耗能/里程）
    /**
     * Speeds are kept as strings, unlike the numeric travel figures above, so any formatting or
     * rounding happens before they are set.
     */
    private String maxSpeed;              //最高速度
    private String avgSpeed;              //平均速度
    /**
     * operate is a plain int flag that reads 0 when unset; this class gives no meaning to other
     * values.
     */
    private int operate;                //运营车标记
    /**
     * Three averages as strings, one per energy kind; nothing here picks among them by powerType,
     * so the unused ones can stay null.
     */
    private String avgFuelConsumption;      //重油平均油耗
    private String avgGasGonConsumption;    //天然气平均油耗
    private String avgElectricityConsumption;      //纯电平均油耗
    /**
     * Boxed Integer, so a missing score stays null rather than 0.
     */
    private Integer economicScore;              //经济型得分

    public Double getAverageConsume() {
        return averageConsume;
    }

    public String getAvgElectricityConsumption() {
        return avgElectricityConsumption;
    }

    public String getAvgFuelConsumption() {
        return avgFuelConsumption;
    }

    public String getAvgGasGonConsumption() {
        return avgGasGonConsumption;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public double getBeginLatitude() {
        return beginLatitude;
    }

    public double getBeginLongitude() {
        return beginLongitude;
    }

    public Double getConsume() {
        return consume;
    }

    public Integer getEconomicScore() {
        return economicScore;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public Double getMileage() {
        return mileage;
    }

    public int getOperate() {
        return operate;
    }

    public String getPowerType() {
        return powerType;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public long getTripBeginTime() {
        return tripBeginTime;
    }

    public String getTripBeginTimeCov() {
        return tripBeginTimeCov;
    }

    public long getTripEndTime() {
        return tripEndTime;
    }

    public String getTripEndTimeCov() {
        return tripEndTimeCov;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVin() {
        return vin;
    }

    public String get_id() {
        return _id;
    }


    public void setAverageConsume(Double averageConsume) {
        this.averageConsume = averageConsume;
    }

    public void setAvgElectricityConsumption(String avgElectricityConsumption) {
        this.avgElectricityConsumption = avgElectricityConsumption;
    }

    public void setAvgFuelConsumption(String avgFuelConsumption) {
        this.avgFuelConsumption = avgFuelConsumption;
    }

    public void setAvgGasGonConsumption(String avgGasGonConsumption) {
        this.avgGasGonConsumption = avgGasGonConsumption;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
    }

    public void setBeginLatitude(double beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginLongitude(double beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setConsume(Double consume) {
        this.consume = consume;
    }

    public void setEconomicScore(Integer economicScore) {
        this.economicScore = economicScore;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public void setTripBeginTime(long tripBeginTime) {
        this.tripBeginTime = tripBeginTime;
    }

    public void setTripBeginTimeCov(String tripBeginTimeCov) {
        this.tripBeginTimeCov = tripBeginTimeCov;
    }

    public void setTripEndTime(long tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripEndTimeCov(String tripEndTimeCov) {
        this.tripEndTimeCov = tripEndTimeCov;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
