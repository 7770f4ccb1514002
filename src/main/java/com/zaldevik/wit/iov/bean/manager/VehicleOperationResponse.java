/*
 * Holds one vehicle's operating statistics for a period in a plain data holder: totals, counts of
 * driving events, per-day and per-100 km figures, and a growth value beside most totals. Gson
 * fills it by field name, except for three fields whose @SerializedName keys differ from their
 * Java names. There are no checks or derived values; each getter returns its field and each setter
 * overwrites it. Every growth field starts at 0.0, and every other field starts as null until
 * something sets it.
 */
package com.zaldevik.wit.iov.bean.manager;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one runs the 0.0 initializers. Gson uses
 * such a constructor when one exists, so a growth key missing from the JSON still reads 0.0 rather
 * than null.
 */
public class VehicleOperationResponse implements Serializable {
    private EnergyCompareChatVO energyCompareChatVO;

    /**
     * 怠速时长
     */
    @SerializedName("idleDuration")
    private Double parkingDuration;

    /**
     * 空调使用时长
     */
    @SerializedName("airConditionDuration")
    private Double acDuration;

    /**
     * 充电能耗
     */
    @SerializedName("chargeAmount")
    private Double chargingEnergy;

    /**
     * 平均车速
     */
    private Double avgSpeed;

    /**
     * 急加速次数
     */
    private Integer rapidAccTimes ;

    /**
     * 急减速次数
     */
    private Integer rapidBrakeTimes ;

    /**
     * 急转弯次数
     */
    private Integer rapidTurnTimes ;

    /**
     * 疲劳驾驶次数
     */
    private Integer fatigueTimes ;

    /**
     * 长时间踩刹车次数
     */
    private Integer longBrakeTimes ;

    /**
     * 满油门次数
     */
    private Integer fullThrottleTimes ;

    /**
     * 深油门次数
     */
    private Integer deepThrottleTimes ;

    /**
     * 高速行驶次数
     */
    private Integer highwayDriveTimes ;

    /**
     * 主要高速行驶次数
     */
    private Integer majorHighwayDriveTimes;

    /**
     * 不良驾驶行为次数
     */
    private Integer badTimes;

    /**
     * 每1000公里不良驾驶次数
     */
    private String badTimes1000Km;

    /**
     * 行程里程
     */
    private Double mileage;
    /**
     * 里程增长
     */
    private Double mileageGrowth = 0.0;

    /**
     * 日均里程
     */
    private String mileageDay;
    /**
     * 日均里程增长
     */
    private Double mileageDayGrowth = 0.0;


    /**
     * 行程时长
     */
    private Double duration;

    /**
     * 行程时长增长
     */
    private Double durationGrowth = 0.0;

    /**
     * 日均时长
     */
    private String durationDay;

    /**
     * 日均时长增长
     */
    private Double durationDayGrowth = 0.0;

    /**
     * 统计时段
     */
    private String period;

    /**
     * 期间油量消耗
     */
    private Double fuel;

    /**
     * 油量消耗增长
     */
    private Double fuelGrowth = 0.0;


    /**
     * 平均百公里油耗
     */
    private String fuel100Km;

    /**
     * 百公里油耗增长
     */
    private Double fuel100KmGrowth = 0.0;

    /**
     * 期间工作天数
     */
    private Integer workDay;

    /**
     * 不良驾驶行为次数增长
     */
    private Double badTimesGrowth = 0.0;

    /**
     * 每1000公里不良驾驶次数增长
     */
    private Double badTimes1000KmGrowth = 0.0;

    /**
     * 概览
     */
    private String overView;

    /**
     * 统计日期
     */
    private String statDate;

    /**
     * Returns the value Gson reads from the JSON key airConditionDuration, not from a key named
     * acDuration.
     */
    public Double getAcDuration() {
        return acDuration;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    /**
     * Returns null rather than 0 when no count was supplied, so unboxing it into an int can throw
     * NullPointerException.
     */
    public Integer getBadTimes() {
        return badTimes;
    }

    /**
     * Is carried as text, unlike the Double badTimes1000KmGrowth, so callers must parse it before
     * doing arithmetic with it.
     */
    public String getBadTimes1000Km() {
        return badTimes1000Km;
    }

    /**
     * Reads 0.0 when never set, but returns null after setBadTimes1000KmGrowth(null).
     */
    public Double getBadTimes1000KmGrowth() {
        return badTimes1000KmGrowth;
    }

    public Double getBadTimesGrowth() {
        return badTimesGrowth;
    }

    /**
     * Returns the value of the JSON key chargeAmount; the Java name differs from the key.
     */
    public Double getChargingEnergy() {
        return chargingEnergy;
    }

    public Integer getDeepThrottleTimes() {
        return deepThrottleTimes;
    }

    /**
     * Is a boxed Double with no default, so it is null when the period has no value.
     */
    public Double getDuration() {
        return duration;
    }

    /**
     * Is returned as text like mileageDay and fuel100Km, while its growth partner
     * durationDayGrowth is numeric.
     */
    public String getDurationDay() {
        return durationDay;
    }

    public Double getDurationDayGrowth() {
        return durationDayGrowth;
    }

    public Double getDurationGrowth() {
        return durationGrowth;
    }

    /**
     * Returns the nested object as stored; this class neither copies nor checks it.
     */
    public EnergyCompareChatVO getEnergyCompareChatVO() {
        return energyCompareChatVO;
    }

    public Integer getFatigueTimes() {
        return fatigueTimes;
    }

    public Double getFuel() {
        return fuel;
    }

    public String getFuel100Km() {
        return fuel100Km;
    }

    public Double getFuel100KmGrowth() {
        return fuel100KmGrowth;
    }

    public Double getFuelGrowth() {
        return fuelGrowth;
    }

    public Integer getFullThrottleTimes() {
        return fullThrottleTimes;
    }

    public Integer getHighwayDriveTimes() {
        return highwayDriveTimes;
    }

    public Integer getLongBrakeTimes() {
        return longBrakeTimes;
    }

    public Integer getMajorHighwayDriveTimes() {
        return majorHighwayDriveTimes;
    }

    /**
     * Like the other totals it has no default, while its growth partner mileageGrowth starts at
     * 0.0.
     */
    public Double getMileage() {
        return mileage;
    }

    public String getMileageDay() {
        return mileageDay;
    }

    public Double getMileageDayGrowth() {
        return mileageDayGrowth;
    }

    public Double getMileageGrowth() {
        return mileageGrowth;
    }

    /**
     * Returns the free-text summary exactly as supplied.
     */
    public String getOverView() {
        return overView;
    }

    /**
     * Returns the value read from the JSON key idleDuration. The field comment describes it as
     * idle time, despite the Java name.
     */
    public Double getParkingDuration() {
        return parkingDuration;
    }

    /**
     * Returns the period label as a plain string; nothing here parses it or checks it against
     * statDate.
     */
    public String getPeriod() {
        return period;
    }

    public Integer getRapidAccTimes() {
        return rapidAccTimes;
    }

    public Integer getRapidBrakeTimes() {
        return rapidBrakeTimes;
    }

    public Integer getRapidTurnTimes() {
        return rapidTurnTimes;
    }

    public String getStatDate() {
        return statDate;
    }

    /**
     * Is a boxed Integer, so a missing day count is null, not 0.
     */
    public Integer getWorkDay() {
        return workDay;
    }

    /**
     * Setters are named after the Java fields, not the JSON keys, and Gson writes fields directly
     * without calling them. Logic added here therefore does not run during deserialization.
     */
    public void setAcDuration(Double acDuration) {
        this.acDuration = acDuration;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBadTimes(Integer badTimes) {
        this.badTimes = badTimes;
    }

    public void setBadTimes1000Km(String badTimes1000Km) {
        this.badTimes1000Km = badTimes1000Km;
    }

    public void setBadTimes1000KmGrowth(Double badTimes1000KmGrowth) {
        this.badTimes1000KmGrowth = badTimes1000KmGrowth;
    }

    public void setBadTimesGrowth(Double badTimesGrowth) {
        this.badTimesGrowth = badTimesGrowth;
    }

    /**
     * Stores the value that serializes under the key chargeAmount.
     */
    public void setChargingEnergy(Double chargingEnergy) {
        this.chargingEnergy = chargingEnergy;
    }

    public void setDeepThrottleTimes(Integer deepThrottleTimes) {
        this.deepThrottleTimes = deepThrottleTimes;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    public void setDurationDay(String durationDay) {
        this.durationDay = durationDay;
    }

    public void setDurationDayGrowth(Double durationDayGrowth) {
        this.durationDayGrowth = durationDayGrowth;
    }

    public void setDurationGrowth(Double durationGrowth) {
        this.durationGrowth = durationGrowth;
    }

    public void setEnergyCompareChatVO(EnergyCompareChatVO energyCompareChatVO) {
        this.energyCompareChatVO = energyCompareChatVO;
    }

    public void setFatigueTimes(Integer fatigueTimes) {
        this.fatigueTimes = fatigueTimes;
    }

    public void setFuel(Double fuel) {
        this.fuel = fuel;
    }

    /**
     * Takes text, so any formatting such as decimal places is up to the caller.
     */
    public void setFuel100Km(String fuel100Km) {
        this.fuel100Km = fuel100Km;
    }

    public void setFuel100KmGrowth(Double fuel100KmGrowth) {
        this.fuel100KmGrowth = fuel100KmGrowth;
    }

    public void setFuelGrowth(Double fuelGrowth) {
        this.fuelGrowth = fuelGrowth;
    }

    public void setFullThrottleTimes(Integer fullThrottleTimes) {
        this.fullThrottleTimes = fullThrottleTimes;
    }

    public void setHighwayDriveTimes(Integer highwayDriveTimes) {
        this.highwayDriveTimes = highwayDriveTimes;
    }

    public void setLongBrakeTimes(Integer longBrakeTimes) {
        this.longBrakeTimes = longBrakeTimes;
    }

    public void setMajorHighwayDriveTimes(Integer majorHighwayDriveTimes) {
        this.majorHighwayDriveTimes = majorHighwayDriveTimes;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setMileageDay(String mileageDay) {
        this.mileageDay = mileageDay;
    }

    public void setMileageDayGrowth(Double mileageDayGrowth) {
        this.mileageDayGrowth = mileageDayGrowth;
    }

    /**
     * Passing null replaces the 0.0 default, and later reads then return null.
     */
    public void setMileageGrowth(Double mileageGrowth) {
        this.mileageGrowth = mileageGrowth;
    }

    public void setOverView(String overView) {
        this.overView = overView;
    }

    /**
     * Stores the value that serializes under the key idleDuration.
     */
    public void setParkingDuration(Double parkingDuration) {
        this.parkingDuration = parkingDuration;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRapidAccTimes(Integer rapidAccTimes) {
        this.rapidAccTimes = rapidAccTimes;
    }

    public void setRapidBrakeTimes(Integer rapidBrakeTimes) {
        this.rapidBrakeTimes = rapidBrakeTimes;
    }

    public void setRapidTurnTimes(Integer rapidTurnTimes) {
        this.rapidTurnTimes = rapidTurnTimes;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public void setWorkDay(Integer workDay) {
        this.workDay = workDay;
    }
}
