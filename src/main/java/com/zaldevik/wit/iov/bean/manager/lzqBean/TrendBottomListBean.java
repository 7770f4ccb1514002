/*
 * Holds one dated row of driving-event counts: ten int counters and a statDateStr label. All
 * values are stored and returned unchanged. Nothing sums the counters, parses the date or links
 * this row to any other.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

/**
 * This class does not implement Serializable, unlike the item beans in the package.
 */
public class TrendBottomListBean {

    /**
     * badTimes is set on its own and is not computed from the other nine counters, so it can
     * disagree with their sum.
     */
    private int badTimes;
    private int deepThrottleTimes;
    /**
     * The counters are primitive ints that read 0 when unset, so an event type with no reported
     * value looks the same as one with zero events.
     */
    private int fatigueTimes;
    private int fullThrottleTimes;
    private int highwayDriveTimes;
    /**
     * The counter names here differ from those in BehaviorAnalysisNumBean, for example
     * fatigueTimes against fatigueCount and longBrakeTimes against longBreakCount. Copying between
     * the two classes must therefore map each field by hand.
     */
    private int longBrakeTimes;
    private int majorHighwayDriveTimes;
    private int rapidAccTimes;
    private int rapidBrakeTimes;
    private int rapidTurnTimes;
    /**
     * statDateStr is the only reference field and reads null until set. Its format is not checked,
     * so ordering rows by it depends on how callers write it.
     */
    private String statDateStr;

    public int getBadTimes() {
        return this.badTimes;
    }

    public int getDeepThrottleTimes() {
        return this.deepThrottleTimes;
    }

    public int getFatigueTimes() {
        return this.fatigueTimes;
    }

    public int getFullThrottleTimes() {
        return this.fullThrottleTimes;
    }

    public int getHighwayDriveTimes() {
        return this.highwayDriveTimes;
    }

    public int getLongBrakeTimes() {
        return this.longBrakeTimes;
    }

    public int getMajorHighwayDriveTimes() {
        return this.majorHighwayDriveTimes;
    }

    public int getRapidAccTimes() {
        return this.rapidAccTimes;
    }

    public int getRapidBrakeTimes() {
        return this.rapidBrakeTimes;
    }

    public int getRapidTurnTimes() {
        return this.rapidTurnTimes;
    }

    /**
     * Returns the stored String unchanged, with no parsing into a date type.
     */
    public String getStatDateStr() {
        return this.statDateStr;
    }

    /**
     * Accepts any int, including negatives, and does not touch the other counters.
     */
    public void setBadTimes(int badTimes) {
        this.badTimes = badTimes;
    }

    public void setDeepThrottleTimes(int deepThrottleTimes) {
        this.deepThrottleTimes = deepThrottleTimes;
    }

    public void setFatigueTimes(int fatigueTimes) {
        this.fatigueTimes = fatigueTimes;
    }

    public void setFullThrottleTimes(int fullThrottleTimes) {
        this.fullThrottleTimes = fullThrottleTimes;
    }

    public void setHighwayDriveTimes(int highwayDriveTimes) {
        this.highwayDriveTimes = highwayDriveTimes;
    }

    public void setLongBrakeTimes(int longBrakeTimes) {
        this.longBrakeTimes = longBrakeTimes;
    }

    public void setMajorHighwayDriveTimes(int majorHighwayDriveTimes) {
        this.majorHighwayDriveTimes = majorHighwayDriveTimes;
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

    public void setStatDateStr(String statDateStr) {
        this.statDateStr = statDateStr;
    }
}
