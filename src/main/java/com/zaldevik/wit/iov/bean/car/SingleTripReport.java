/*
 * Holds the computed summary of one vehicle trip: start and end times both as strings and as long
 * values, places and coordinates, distance, duration and fuel totals, speed and fuel averages,
 * counts of harsh driving events, a score, and per-band breakdowns held as SpeedAnalysis and
 * RevsAnalysis lists. It only stores what callers set; nothing here derives one field from
 * another, so whoever fills it must keep averages consistent with totals. The two lists print
 * through List.toString, and since SpeedAnalysis and RevsAnalysis define no toString of their own,
 * their elements show as class name and hash code.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class SingleTripReport implements Serializable {
    private String vin;                     //唯一标识
    private String tripStartTime;         //起始时间
    private String tripEndTime;         //结束时间
    /**
     * These long bounds sit alongside the string times above, and nothing ties the two, so setting
     * one does not update the other.
     */
    private long beginTime;
    private long endTime;
    /**
     * Declares two String fields in one statement; the second is spelled triEndAddress, and its
     * getter, setter and toString key follow that spelling, so any code that refers to the
     * property by name must use triEndAddress.
     */
    private String tripStartAddress         //起始地点
            , triEndAddress;         //结束地点
    /**
     * Four doubles in one declaration; unset coordinates read 0.0, which cannot be told apart from
     * a real point at zero latitude or longitude.
     */
    private double tripStartLongitude, tripStartLatitude,       //起始经纬度
            tripEndLongitude, tripEndLatitude;         //结束经纬度
    /**
     * Lifetime totals kept beside the trip totals; historyTotalfuel has a lower-case f, and its
     * accessor names follow that spelling.
     */
    private double historyTotalMile
            , historyTotalfuel;         //历史总里程和总燃油消耗量
    /**
     * Per-trip totals; this class fixes no units, so the code that fills them and the code that
     * reads them must agree on units.
     */
    private double totalMile;           //里程
    private double totalTime;           //行程耗时
    private double totalFuel;           //总的燃油消耗量

    /**
     * Stored, not computed: nothing here divides totalMile by totalTime, so a caller that sets
     * totalMile 30 and totalTime 0.5 must also set averageSpeed itself, to 60 if those are
     * kilometres and hours.
     */
    private double averageSpeed         //行程内平均速度
            , maxSpeed;             //行程内最高速度
    /**
     * Neither average is worked out here from the fuel and mileage totals; both hold whatever the
     * caller sets, 0.0 by default.
     */
    private double averageFuel          //行程内平均燃油消耗
            , historyAverageFuel;   //历史平均油耗
    /**
     * Event counts for the trip; as ints they default to 0, so a trip with no events and a report
     * never filled in look the same.
     */
    private int sharpSlowdownCount      //急剧降速？
            , rapidlyAccelerateCount    //快速加速
            , sharpTurnCount;           //急转弯

    /**
     * The class enforces no range on score; it holds whatever the caller set, 0.0 by default.
     */
    private double score;               // 行程评分
    /**
     * Each entry is one SpeedAnalysis band with a label, count and proportion; the field is null
     * until set, and the setter stores the very list passed in, which the getter returns.
     */
    private List<SpeedAnalysis> speedAnalysis;
    /**
     * Each entry is one RevsAnalysis band, with the same null default and shared list reference as
     * speedAnalysis.
     */
    private List<RevsAnalysis> revsAnalysis;
    /**
     * Economic speed bounds stored as ints, and nothing here checks that the minimum is not above
     * the maximum.
     */
    private int minEconomicsSpeedValue;
    private int maxEconomicsSpeedValue;

    public double getAverageFuel() {
        return averageFuel;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getHistoryAverageFuel() {
        return historyAverageFuel;
    }

    public double getHistoryTotalMile() {
        return historyTotalMile;
    }

    public double getHistoryTotalfuel() {
        return historyTotalfuel;
    }

    public int getMaxEconomicsSpeedValue() {
        return maxEconomicsSpeedValue;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public int getMinEconomicsSpeedValue() {
        return minEconomicsSpeedValue;
    }

    public int getRapidlyAccelerateCount() {
        return rapidlyAccelerateCount;
    }

    public List<RevsAnalysis> getRevsAnalysis() {
        return revsAnalysis;
    }

    public double getScore() {
        return score;
    }

    public int getSharpSlowdownCount() {
        return sharpSlowdownCount;
    }

    public int getSharpTurnCount() {
        return sharpTurnCount;
    }

    public List<SpeedAnalysis> getSpeedAnalysis() {
        return speedAnalysis;
    }

    public double getTotalFuel() {
        return totalFuel;
    }

    public double getTotalMile() {
        return totalMile;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public String getTriEndAddress() {
        return triEndAddress;
    }

    public double getTripEndLatitude() {
        return tripEndLatitude;
    }

    public double getTripEndLongitude() {
        return tripEndLongitude;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public String getTripStartAddress() {
        return tripStartAddress;
    }

    public double getTripStartLatitude() {
        return tripStartLatitude;
    }

    public double getTripStartLongitude() {
        return tripStartLongitude;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public String getVin() {
        return vin;
    }

    public void setAverageFuel(double averageFuel) {
        this.averageFuel = averageFuel;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHistoryAverageFuel(double historyAverageFuel) {
        this.historyAverageFuel = historyAverageFuel;
    }

    public void setHistoryTotalMile(double historyTotalMile) {
        this.historyTotalMile = historyTotalMile;
    }

    public void setHistoryTotalfuel(double historyTotalfuel) {
        this.historyTotalfuel = historyTotalfuel;
    }

    public void setMaxEconomicsSpeedValue(int maxEconomicsSpeedValue) {
        this.maxEconomicsSpeedValue = maxEconomicsSpeedValue;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setMinEconomicsSpeedValue(int minEconomicsSpeedValue) {
        this.minEconomicsSpeedValue = minEconomicsSpeedValue;
    }

    public void setRapidlyAccelerateCount(int rapidlyAccelerateCount) {
        this.rapidlyAccelerateCount = rapidlyAccelerateCount;
    }

    public void setRevsAnalysis(List<RevsAnalysis> revsAnalysis) {
        this.revsAnalysis = revsAnalysis;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSharpSlowdownCount(int sharpSlowdownCount) {
        this.sharpSlowdownCount = sharpSlowdownCount;
    }

    public void setSharpTurnCount(int sharpTurnCount) {
        this.sharpTurnCount = sharpTurnCount;
    }

    public void setSpeedAnalysis(List<SpeedAnalysis> speedAnalysis) {
        this.speedAnalysis = speedAnalysis;
    }

    public void setTotalFuel(double totalFuel) {
        this.totalFuel = totalFuel;
    }

    public void setTotalMile(double totalMile) {
        this.totalMile = totalMile;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public void setTriEndAddress(String triEndAddress) {
        this.triEndAddress = triEndAddress;
    }

    public void setTripEndLatitude(double tripEndLatitude) {
        this.tripEndLatitude = tripEndLatitude;
    }

    public void setTripEndLongitude(double tripEndLongitude) {
        this.tripEndLongitude = tripEndLongitude;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripStartAddress(String tripStartAddress) {
        this.tripStartAddress = tripStartAddress;
    }

    public void setTripStartLatitude(double tripStartLatitude) {
        this.tripStartLatitude = tripStartLatitude;
    }

    public void setTripStartLongitude(double tripStartLongitude) {
        this.tripStartLongitude = tripStartLongitude;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Builds one string with every field in declaration order; string fields are wrapped in
        // single quotes, so a null one prints as 'null'.
        return "SingleTripReport{" +
                "vin='" + vin + '\'' +
                ", tripStartTime='" + tripStartTime + '\'' +
                ", tripEndTime='" + tripEndTime + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", tripStartAddress='" + tripStartAddress + '\'' +
                ", triEndAddress='" + triEndAddress + '\'' +
                ", tripStartLongitude=" + tripStartLongitude +
                ", tripStartLatitude=" + tripStartLatitude +
                ", tripEndLongitude=" + tripEndLongitude +
                ", tripEndLatitude=" + tripEndLatitude +
                ", historyTotalMile=" + historyTotalMile +
                ", historyTotalfuel=" + historyTotalfuel +
                ", totalMile=" + totalMile +
                ", totalTime=" + totalTime +
                ", totalFuel=" + totalFuel +
                ", averageSpeed=" + averageSpeed +
                ", maxSpeed=" + maxSpeed +
                ", averageFuel=" + averageFuel +
                ", historyAverageFuel=" + historyAverageFuel +
                ", sharpSlowdownCount=" + sharpSlowdownCount +
                ", rapidlyAccelerateCount=" + rapidlyAccelerateCount +
                ", sharpTurnCount=" + sharpTurnCount +
                ", score=" + score +
                ", speedAnalysis=" + speedAnalysis +
                ", revsAnalysis=" + revsAnalysis +
                ", minEconomicsSpeedValue=" + minEconomicsSpeedValue +
                ", maxEconomicsSpeedValue=" + maxEconomicsSpeedValue +
                '}';
    }
}
