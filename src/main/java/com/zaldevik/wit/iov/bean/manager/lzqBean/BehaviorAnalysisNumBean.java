/*
 * Carries nine separate int event counters as a mutable JavaBean. Each setter stores its argument
 * as given and each getter returns it. No counter is derived from another, and nothing enforces
 * totals or non-negative values. Unset fields read as 0 because they are primitive ints, so a
 * missing value looks the same as a real zero.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

/**
 * This class does not implement Serializable, unlike the item beans in this package, so instances
 * cannot go through Java object serialization as they stand.
 */
public class BehaviorAnalysisNumBean {

    private int deepThrottleTimes;

    private int fatigueCount;

    private int fullThrottleTimes;

    private int highwayDriveTimes;

    private int longBreakCount;

    private int majorHighwayDriveTimes;

    private int rapidAccCount;

    private int rapidBrakeTimes;

    private int rapidTurnTimes;

    public int getDeepThrottleTimes() {
        return this.deepThrottleTimes;
    }

    public int getFatigueCount() {
        return this.fatigueCount;
    }

    public int getFullThrottleTimes() {
        return this.fullThrottleTimes;
    }

    public int getHighwayDriveTimes() {
        return this.highwayDriveTimes;
    }

    public int getLongBreakCount() {
        return this.longBreakCount;
    }

    public int getMajorHighwayDriveTimes() {
        return this.majorHighwayDriveTimes;
    }

    public int getRapidAccCount() {
        return this.rapidAccCount;
    }

    public int getRapidBrakeTimes() {
        return this.rapidBrakeTimes;
    }

    public int getRapidTurnTimes() {
        return this.rapidTurnTimes;
    }

    /**
     * Setters accept any int, including negatives, and keep no range, so validation has to happen
     * wherever the values come from.
     */
    public void setDeepThrottleTimes(int deepThrottleTimes) {
        this.deepThrottleTimes = deepThrottleTimes;
    }

    public void setFatigueCount(int fatigueCount) {
        this.fatigueCount = fatigueCount;
    }

    public void setFullThrottleTimes(int fullThrottleTimes) {
        this.fullThrottleTimes = fullThrottleTimes;
    }

    public void setHighwayDriveTimes(int highwayDriveTimes) {
        this.highwayDriveTimes = highwayDriveTimes;
    }

    public void setLongBreakCount(int longBreakCount) {
        this.longBreakCount = longBreakCount;
    }

    public void setMajorHighwayDriveTimes(int majorHighwayDriveTimes) {
        this.majorHighwayDriveTimes = majorHighwayDriveTimes;
    }

    public void setRapidAccCount(int rapidAccCount) {
        this.rapidAccCount = rapidAccCount;
    }

    public void setRapidBrakeTimes(int rapidBrakeTimes) {
        this.rapidBrakeTimes = rapidBrakeTimes;
    }

    public void setRapidTurnTimes(int rapidTurnTimes) {
        this.rapidTurnTimes = rapidTurnTimes;
    }
}
