/*
 * Carries one vehicle's monthly driving-rating result as a plain serializable holder. It holds
 * summary figures (time, distance, consumption and fuel), three scores and a growth rate. It also
 * holds nested trip rows, per-day rows, a behaviour-count bean and an advice bean. Each member is
 * a field with a getter and setter that read or store it unchanged, with no checks and no
 * computation, so whoever fills the bean decides whether, for example, totalScore agrees with the
 * per-day list. Numeric measures are nullable Double while scores are Strings, so an unset measure
 * reads back as null rather than zero.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class DrivingRatingDetailsBean implements Serializable {
    /**
     * vin码
     */
    private String vin;
    /**
     * 当月行驶时长
     */
    private Double duration;
    /**
     * 当月行驶里程
     */
    private Double mileage;
    /**
     * 当月百公里能耗
     */
    private Double hkmConsumption;
    /**
     * 当月总用油量
     */
    private Double fuel;
    /**
     * 当月驾驶总分
     */
    private String totalScore;
    /**
     * 当月安全驾驶总分
     */
    private String safetyScore;
    /**
     * 当月经济驾驶总分
     */
    private String economicScore;
    /**
     * 当月总分较上月涨幅
     */
    private Double totalScoreGrowthRate;
    /**
     * 行程驾驶评分列表
     */
    private List<DrivingRatingTripItemBean> tripScoreList;
    /**
     * 当月日驾驶评分列表
     */
    private List<DrivingRatingMouthItemBean> dayDriveScoreList;
    /**
     * 不良驾驶行为次数统计
     */
    private DrivingRatingScoreBean badBehaviorStat;
    /**
     * 安全驾驶和经济驾驶建议
     */
    private DrivingRatingAdviseBean driveAdviseVO;

    /**
     * badBehaviorStat reuses DrivingRatingScoreBean, whose int counters read 0 when never set, so
     * a zero count there cannot be told apart from a count that was never filled in.
     */
    public DrivingRatingScoreBean getBadBehaviorStat() {
        return badBehaviorStat;
    }

    public List<DrivingRatingMouthItemBean> getDayDriveScoreList() {
        return dayDriveScoreList;
    }

    public DrivingRatingAdviseBean getDriveAdviseVO() {
        return driveAdviseVO;
    }

    public Double getDuration() {
        return duration;
    }

    public String getEconomicScore() {
        return economicScore;
    }

    public Double getFuel() {
        return fuel;
    }

    public Double getHkmConsumption() {
        return hkmConsumption;
    }

    public Double getMileage() {
        return mileage;
    }

    public String getSafetyScore() {
        return safetyScore;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Returns the stored rate as given; nothing here works it out from this month's and last
     * month's totals, and it is null until set.
     */
    public Double getTotalScoreGrowthRate() {
        return totalScoreGrowthRate;
    }

    public List<DrivingRatingTripItemBean> getTripScoreList() {
        return tripScoreList;
    }

    public String getVin() {
        return vin;
    }

    public void setBadBehaviorStat(DrivingRatingScoreBean badBehaviorStat) {
        this.badBehaviorStat = badBehaviorStat;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getDayDriveScoreList; null is accepted.
     */
    public void setDayDriveScoreList(List<DrivingRatingMouthItemBean> dayDriveScoreList) {
        this.dayDriveScoreList = dayDriveScoreList;
    }

    public void setDriveAdviseVO(DrivingRatingAdviseBean driveAdviseVO) {
        this.driveAdviseVO = driveAdviseVO;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setEconomicScore(String economicScore) {
        this.economicScore = economicScore;
    }

    public void setFuel(Double fuel) {
        this.fuel = fuel;
    }

    public void setHkmConsumption(Double hkmConsumption) {
        this.hkmConsumption = hkmConsumption;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setSafetyScore(String safetyScore) {
        this.safetyScore = safetyScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public void setTotalScoreGrowthRate(Double totalScoreGrowthRate) {
        this.totalScoreGrowthRate = totalScoreGrowthRate;
    }

    /**
     * As with the day list, the reference is kept as passed, so two beans given the same list
     * share its contents.
     */
    public void setTripScoreList(List<DrivingRatingTripItemBean> tripScoreList) {
        this.tripScoreList = tripScoreList;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
