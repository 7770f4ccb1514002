/*
 * Gathers a vehicle's driving measures, its safety and economic scores with their advice text, and
 * nine counters of driving events, each with a plain getter and setter. Measures are nullable
 * Double, scores and advice are Strings, and counters are primitive int. The class does no
 * arithmetic: the scores are not derived from the counters here, so keeping them consistent is up
 * to whoever fills the bean.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DrivingRatingScoreBean implements Serializable {

    private Double duration;
    private Double mileage;
    private Double hkmConsumption;
    private Double fuel;

    private String safetyScore;
    /**
     * Starts as an empty string rather than null, so a bean whose advice was never set returns ""
     * from its getter; calling setSafetyScoreAdvise(null) still replaces it with null.
     */
    private String safetyScoreAdvise = "";

    private String economicScore;
    /**
     * Same empty-string default as the safety advice, and it is lost in the same way if null is
     * set.
     */
    private String economicScoreAdvise = "";

    /**
     * All nine counters default to 0, and their setters accept any int, including negatives;
     * nothing here bounds them.
     */
    private int rapidBrakeTimes;
    private int rapidTurnTimes;
    private int rapidAccTimes;
    private int longBrakeTimes;
    private int fullThrottleTimes;
    private int deepThrottleTimes;
    private int fatigueTimes;
    private int highwayDriveTimes;
    private int majorHighwayDriveTimes;

    public int getDeepThrottleTimes() {
        return deepThrottleTimes;
    }

    /**
     * Duration, mileage, hkmConsumption and fuel are boxed, so unlike the counters they return
     * null until set; unboxing one into a double without a check throws NullPointerException.
     */
    public Double getDuration() {
        return duration;
    }

    public String getEconomicScore() {
        return economicScore;
    }

    public String getEconomicScoreAdvise() {
        return economicScoreAdvise;
    }

    public int getFatigueTimes() {
        return fatigueTimes;
    }

    public Double getFuel() {
        return fuel;
    }

    public int getFullThrottleTimes() {
        return fullThrottleTimes;
    }

    public int getHighwayDriveTimes() {
        return highwayDriveTimes;
    }

    public Double getHkmConsumption() {
        return hkmConsumption;
    }

    public int getLongBrakeTimes() {
        return longBrakeTimes;
    }

    public int getMajorHighwayDriveTimes() {
        return majorHighwayDriveTimes;
    }

    public Double getMileage() {
        return mileage;
    }

    public int getRapidAccTimes() {
        return rapidAccTimes;
    }

    public int getRapidBrakeTimes() {
        return rapidBrakeTimes;
    }

    public int getRapidTurnTimes() {
        return rapidTurnTimes;
    }

    public String getSafetyScore() {
        return safetyScore;
    }

    public String getSafetyScoreAdvise() {
        return safetyScoreAdvise;
    }

    public void setDeepThrottleTimes(int deepThrottleTimes) {
        this.deepThrottleTimes = deepThrottleTimes;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEconomicScore(String economicScore) {
        this.economicScore = economicScore;
    }

    public void setEconomicScoreAdvise(String economicScoreAdvise) {
        this.economicScoreAdvise = economicScoreAdvise;
    }

    public void setFatigueTimes(int fatigueTimes) {
        this.fatigueTimes = fatigueTimes;
    }

    public void setFuel(Double fuel) {
        this.fuel = fuel;
    }

    public void setFullThrottleTimes(int fullThrottleTimes) {
        this.fullThrottleTimes = fullThrottleTimes;
    }

    public void setHighwayDriveTimes(int highwayDriveTimes) {
        this.highwayDriveTimes = highwayDriveTimes;
    }

    public void setHkmConsumption(Double hkmConsumption) {
        this.hkmConsumption = hkmConsumption;
    }

    public void setLongBrakeTimes(int longBrakeTimes) {
        this.longBrakeTimes = longBrakeTimes;
    }

    public void setMajorHighwayDriveTimes(int majorHighwayDriveTimes) {
        this.majorHighwayDriveTimes = majorHighwayDriveTimes;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setRapidAccTimes(int rapidAccTimes) {
        this.rapidAccTimes = rapidAccTimes;
    }

    public void setRapidBrakeTimes(int rapidBrakeTimes) {
        this.rapidBrakeTimes = rapidBrakeTimes;
    }

    public void setRapidTurnTimes(int rapidTurnTimes) {
        this.rapidTurnTimes = rapidTurnTimes;
    }

    public void setSafetyScore(String safetyScore) {
        this.safetyScore = safetyScore;
    }

    /**
     * Setting advice leaves the matching score untouched, and the reverse holds too; each score
     * and its advice are independent fields.
     */
    public void setSafetyScoreAdvise(String safetyScoreAdvise) {
        this.safetyScoreAdvise = safetyScoreAdvise;
    }
}
