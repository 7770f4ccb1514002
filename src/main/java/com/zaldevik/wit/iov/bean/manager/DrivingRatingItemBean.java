/*
 * Holds one row of a driving-rating ranking: the vehicle's vin, plate and driver name, its total,
 * safety and economic scores as Strings, and a rank number, each with a plain getter and setter.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DrivingRatingItemBean implements Serializable {

    private String vin;
    private String plate;
    private String driverName;
    /**
     * The scores are Strings, so their format is set by whoever fills them, and comparing them as
     * numbers needs parsing first.
     */
    private String totalScore;
    private String safetyScore;
    private String economicScore;
    /**
     * Primitive int, so an item whose rank was never set reports 0, not null; nothing here checks
     * that ranks are positive or unique.
     */
    private int rankNo;

    public String getDriverName() {
        return driverName;
    }

    public String getEconomicScore() {
        return economicScore;
    }

    public String getPlate() {
        return plate;
    }

    public int getRankNo() {
        return rankNo;
    }

    public String getSafetyScore() {
        return safetyScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getVin() {
        return vin;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEconomicScore(String economicScore) {
        this.economicScore = economicScore;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public void setSafetyScore(String safetyScore) {
        this.safetyScore = safetyScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
