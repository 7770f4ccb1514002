/*
 * Collects one vehicle's driving report for a time type and report time. It holds current and
 * history mileage and fuel totals, speeds, counts of harsh events, a score and three rankings,
 * speed and revs breakdowns, trip start and end, and an economic speed range. There is no no-arg
 * constructor, so every instance starts from one of the two three-argument constructors. These
 * fill only the vin and one ranked figure, and the rest comes through setters.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class DriveAnalysisReport implements Serializable {
    /**
     * Strings stored as given and null unless set; of the three, the constructors fill only vin.
     */
    private String vin;
    private String timeType;
    private String reportTime;
    /**
     * History figures sit beside the current-period figures with no link kept between them; each
     * is set on its own and defaults to 0.0.
     */
    private double historyTotalMile;
    private double historyTotalfuel;
    private double totalMile;
    private double totalTime;
    private double totalFuel;
    private double averageSpeed;
    private double maxSpeed;
    private double averageFuel;
    private double historyAverageFuel;
    /**
     * Counts of harsh-driving events, which stay 0 unless set.
     */
    private int sharpSlowdownCount;
    private int rapidlyAccelerateCount;
    private int sharpTurnCount;
    /**
     * Stored as a double even though the int constructor takes only whole numbers; setScore can
     * store a fractional value.
     */
    private double score;
    /**
     * Three separate rankings, each a primitive int that reads 0 when unset.
     */
    private int scoreRanking;
    private int mileRanking;
    private int fuelRanking;
    /**
     * Both lists are stored and returned by reference and stay null until set.
     */
    private List<SpeedAnalysis> speedAnalysis;
    private List<RevsAnalysis> revsAnalysis;
    /**
     * Trip start and end are plain strings that are never parsed or compared with each other.
     */
    private String tripStartTime;
    private String tripEndTime;
    /**
     * The two ints are the bounds of an economic speed band; nothing checks that the minimum is
     * not above the maximum.
     */
    private int minEconomicsSpeedValue;
    private int maxEconomicsSpeedValue;

    /**
     * The two constructors differ only in the type of the second argument. A double selects this
     * one: (vin, 12.5, 3) gives totalMile 12.5 and mileRanking 3, and also averageFuel 12.5 and
     * fuelRanking 3, which the fuel board's sample header reads.
     */
    public DriveAnalysisReport(String vin, double totalMile, int totalMileRanking) {
        this.vin = vin;
        this.totalMile = totalMile;
        this.mileRanking = totalMileRanking;

        this.averageFuel = totalMile;
        this.fuelRanking = totalMileRanking;
    }

    /**
     * An int second argument selects this constructor: (vin, 85, 2) gives score 85.0 and
     * scoreRanking 2, with totalMile, averageFuel and the other rankings left at 0. A whole
     * mileage passed as an int literal also lands here as a score unless it is written as a
     * double, such as 120.0.
     */
    public DriveAnalysisReport(String vin, int score, int scoreRanking) {
        this.vin = vin;
        this.score = score;
        this.scoreRanking = scoreRanking;
    }

    public double getAverageFuel() {
        return averageFuel;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public int getFuelRanking() {
        return fuelRanking;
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

    public int getMileRanking() {
        return mileRanking;
    }

    public int getMinEconomicsSpeedValue() {
        return minEconomicsSpeedValue;
    }

    public int getRapidlyAccelerateCount() {
        return rapidlyAccelerateCount;
    }

    public String getReportTime() {
        return reportTime;
    }

    public List<RevsAnalysis> getRevsAnalysis() {
        return revsAnalysis;
    }

    public double getScore() {
        return score;
    }

    public int getScoreRanking() {
        return scoreRanking;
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

    public String getTimeType() {
        return timeType;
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

    public String getTripEndTime() {
        return tripEndTime;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Replaces the value the double constructor copied from totalMile; after construction the two
     * fields change independently.
     */
    public void setAverageFuel(double averageFuel) {
        this.averageFuel = averageFuel;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setFuelRanking(int fuelRanking) {
        this.fuelRanking = fuelRanking;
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

    /**
     * Changes only mileRanking; fuelRanking, which the double constructor set from the same
     * argument, keeps its value.
     */
    public void setMileRanking(int mileRanking) {
        this.mileRanking = mileRanking;
    }

    public void setMinEconomicsSpeedValue(int minEconomicsSpeedValue) {
        this.minEconomicsSpeedValue = minEconomicsSpeedValue;
    }

    public void setRapidlyAccelerateCount(int rapidlyAccelerateCount) {
        this.rapidlyAccelerateCount = rapidlyAccelerateCount;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setRevsAnalysis(List<RevsAnalysis> revsAnalysis) {
        this.revsAnalysis = revsAnalysis;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setScoreRanking(int scoreRanking) {
        this.scoreRanking = scoreRanking;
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

    public void setTimeType(String timeType) {
        this.timeType = timeType;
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

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Prints every field, with the two lists printed through their own toString.
        return "DriveAnalysisReport{" +
                "vin='" + vin + '\'' +
                ", timeType='" + timeType + '\'' +
                ", reportTime='" + reportTime + '\'' +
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
                ", scoreRanking=" + scoreRanking +
                ", mileRanking=" + mileRanking +
                ", fuelRanking=" + fuelRanking +
                ", speedAnalysis=" + speedAnalysis +
                ", revsAnalysis=" + revsAnalysis +
                ", tripStartTime='" + tripStartTime + '\'' +
                ", tripEndTime='" + tripEndTime + '\'' +
                ", minEconomicsSpeedValue=" + minEconomicsSpeedValue +
                ", maxEconomicsSpeedValue=" + maxEconomicsSpeedValue +
                '}';
    }
}
