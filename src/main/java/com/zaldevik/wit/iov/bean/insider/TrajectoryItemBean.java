/*
 * Describes one recorded trip: its ids and VIN, its begin and end places as address text plus
 * coordinates, its times in several forms, and summary figures. The summary figures are mileage,
 * speeds, alert count and battery loss. The bean is a flat holder with one getter and setter per
 * field and no derived values, so a figure such as average speed is whatever the caller stored,
 * not something computed from mileage and time. The begin and start fields hold the same kind of
 * data under two names, and nothing keeps them in step.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class TrajectoryItemBean implements Serializable {

    /**
     * Counts and speeds are text, so parse them before any arithmetic, and expect null where the
     * source left a value out.
     */
    private String alertCount; //预警个数
    private String avgSpeed; //平均车速
    private String beginAddress;//起点地址
    /**
     * Coordinates are boxed Double, so they may be null; assigning one to a double unboxes it and
     * throws NullPointerException when it is null.
     */
    private Double beginLatitude;//起点纬度
    private Double beginLongitude;//起点经度
    private String endAddress;//终点地址
    private Double endLatitude;//终点纬度
    private Double endLongitude;//终点经度
    /**
     * endTime and startTime are strings separate from the trip*Cov fields and are not derived from
     * them.
     */
    private String endTime;//结束时间
    private String energyType;//"燃料类型：\n" +"电/汽油"
    private String id; //行程ID
    private String maxSpeed; //最大车速
    private String mileage;//   "行程里程，单位：公里"
    /**
     * Kept as a string, so parse it before subtracting or summing across trips.
     */
    private String socLoss;// "行程结束时soc的减少量"
    private String startAddress;//"起点地址"
    /**
     * The start coordinates are separate from the begin ones; setting startLatitude leaves
     * beginLatitude unchanged.
     */
    private Double startLatitude;//"起点纬度",
    private Double startLongitude;// "起点经度"
    private String startTime;//"开始时间"
    /**
     * A boxed Long, null until set; this holds the raw value while tripBeginTimeCov holds a
     * formatted string, and neither setter updates the other.
     */
    private Long tripBeginTime;//"唯一值：\n" + "接口入参时间戳"
    private String tripBeginTimeCov;//"行程开始时间格式转换"
    /**
     * Same pairing as the begin time: tripEndTime and tripEndTimeCov are stored separately, so
     * changing one leaves the other stale.
     */
    private Long tripEndTime;//"结束时间"
    private String tripEndTimeCov;//"行程结束时间格式转换"
    private String vin;//"vin"

    public String getAlertCount() {
        return alertCount;
    }

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public Double getBeginLatitude() {
        return beginLatitude;
    }

    public Double getBeginLongitude() {
        return beginLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEnergyType() {
        return energyType;
    }

    public String getId() {
        return id;
    }

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getMileage() {
        return mileage;
    }

    public String getSocLoss() {
        return socLoss;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getTripBeginTime() {
        return tripBeginTime;
    }

    public String getTripBeginTimeCov() {
        return tripBeginTimeCov;
    }

    public Long getTripEndTime() {
        return tripEndTime;
    }

    public String getTripEndTimeCov() {
        return tripEndTimeCov;
    }

    public String getVin() {
        return vin;
    }

    public void setAlertCount(String alertCount) {
        this.alertCount = alertCount;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
    }

    public void setBeginLatitude(Double beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginLongitude(Double beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxSpeed(String maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setSocLoss(String socLoss) {
        this.socLoss = socLoss;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTripBeginTime(Long tripBeginTime) {
        this.tripBeginTime = tripBeginTime;
    }

    public void setTripBeginTimeCov(String tripBeginTimeCov) {
        this.tripBeginTimeCov = tripBeginTimeCov;
    }

    public void setTripEndTime(Long tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripEndTimeCov(String tripEndTimeCov) {
        this.tripEndTimeCov = tripEndTimeCov;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
