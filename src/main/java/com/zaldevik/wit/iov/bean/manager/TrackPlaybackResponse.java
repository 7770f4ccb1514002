/*
 * Carries the result of one track playback query: summary figures for the trip (mileage, fuel use
 * and average fuel use, drive and stop durations, risk count, energy type, media flag, VIN) and
 * the list of TrackPlaybackPointBean points. Durations are held twice, as a display string and as
 * milliseconds, and the two forms are set independently.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 轨迹回放返回的数据
 */
public class TrackPlaybackResponse implements Serializable {
    private String avgOil;//平均油耗
    private String driveTimeLength;//行驶字符时间显示
    /**
     * Millisecond form of the drive time; for example 90 minutes is 90 × 60 × 1000 = 5,400,000.
     * setDriveTimeLength does not update it.
     */
    private Long driveTimeLengthMillis;//行驶总时长毫秒
    private Long energyType;//类型
    /**
     * Point list reference, null until setList is called; getList returns it without copying.
     */
    private List<TrackPlaybackPointBean> list;
    private String mileage;//行驶里程
    private String oil;//油耗
    /**
     * The field keeps the is prefix while its accessors are getOpenMedia and setOpenMedia; as a
     * Boolean it is null when unset.
     */
    private Boolean isOpenMedia;//多媒体是否开启
    private Long riskNumber;//风险
    private String stopLength;//停车字符时间显示
    /**
     * Millisecond form of the stop time, independent of the stopLength display string.
     */
    private Long stopLengthMillis;//停车总时长毫秒
    private String vin;

    public String getAvgOil() {
        return avgOil;
    }

    public String getDriveTimeLength() {
        return driveTimeLength;
    }

    public Long getDriveTimeLengthMillis() {
        return driveTimeLengthMillis;
    }

    public Long getEnergyType() {
        return energyType;
    }

    public List<TrackPlaybackPointBean> getList() {
        return list;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOil() {
        return oil;
    }

    public Boolean getOpenMedia() {
        return isOpenMedia;
    }

    public Long getRiskNumber() {
        return riskNumber;
    }

    public String getStopLength() {
        return stopLength;
    }

    public Long getStopLengthMillis() {
        return stopLengthMillis;
    }

    public String getVin() {
        return vin;
    }

    public void setAvgOil(String avgOil) {
        this.avgOil = avgOil;
    }

    public void setDriveTimeLength(String driveTimeLength) {
        this.driveTimeLength = driveTimeLength;
    }

    public void setDriveTimeLengthMillis(Long driveTimeLengthMillis) {
        this.driveTimeLengthMillis = driveTimeLengthMillis;
    }

    public void setEnergyType(Long energyType) {
        this.energyType = energyType;
    }

    public void setList(List<TrackPlaybackPointBean> list) {
        this.list = list;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setOpenMedia(Boolean openMedia) {
        isOpenMedia = openMedia;
    }

    public void setRiskNumber(Long riskNumber) {
        this.riskNumber = riskNumber;
    }

    public void setStopLength(String stopLength) {
        this.stopLength = stopLength;
    }

    public void setStopLengthMillis(Long stopLengthMillis) {
        this.stopLengthMillis = stopLengthMillis;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
