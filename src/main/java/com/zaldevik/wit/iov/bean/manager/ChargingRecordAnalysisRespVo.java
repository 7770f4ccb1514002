/*
 * Packs the series behind a charging-record analysis: start, end and per-session SOC
 * distributions, duration distributions, charging-mode distribution and a list of high-SOC
 * vehicles. Each list is stored by reference and handed back unchanged.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * Element types differ between series: the SOC and total-duration series are Integer lists, while
 * single-session duration and charging mode are String lists. Code that reads them generically
 * must handle both.
 */
public class ChargingRecordAnalysisRespVo implements Serializable {

    /**
     * 充电开始Soc分布
     */
    private List<Integer> chargingStartSocData;

    /**
     * 充电结束Soc分布
     */
    private List<Integer> chargingEndSocData;

    /**
     * 单次充电Soc分布
     */
    private List<Integer> singleChargingSocData;

    /**
     * 单次充电时长分布
     */
    private List<String> singleChargingTimeData;

    /**
     * 充电时长分布
     */
    private List<Integer> chargingTimeData;

    /**
     * 充电方式分布
     */
    private List<String> chargingModeData;

    /**
     * 高Soc充电车辆前10
     */
    private List<HighSocChargingVehicleVO> highSocChargingTop10;

    public List<Integer> getChargingEndSocData() {
        return chargingEndSocData;
    }

    public List<String> getChargingModeData() {
        return chargingModeData;
    }

    public List<Integer> getChargingStartSocData() {
        return chargingStartSocData;
    }

    public List<Integer> getChargingTimeData() {
        return chargingTimeData;
    }

    /**
     * Nothing here caps this list at ten entries, so its length is whatever the setter was given.
     */
    public List<HighSocChargingVehicleVO> getHighSocChargingTop10() {
        return highSocChargingTop10;
    }

    public List<Integer> getSingleChargingSocData() {
        return singleChargingSocData;
    }

    /**
     * Returns String elements, unlike the Integer duration series from getChargingTimeData.
     */
    public List<String> getSingleChargingTimeData() {
        return singleChargingTimeData;
    }

    /**
     * Setters store the list reference, not a copy, so later changes the caller makes to that list
     * are visible through the getter.
     */
    public void setChargingEndSocData(List<Integer> chargingEndSocData) {
        this.chargingEndSocData = chargingEndSocData;
    }

    public void setChargingModeData(List<String> chargingModeData) {
        this.chargingModeData = chargingModeData;
    }

    public void setChargingStartSocData(List<Integer> chargingStartSocData) {
        this.chargingStartSocData = chargingStartSocData;
    }

    public void setChargingTimeData(List<Integer> chargingTimeData) {
        this.chargingTimeData = chargingTimeData;
    }

    public void setHighSocChargingTop10(List<HighSocChargingVehicleVO> highSocChargingTop10) {
        this.highSocChargingTop10 = highSocChargingTop10;
    }

    public void setSingleChargingSocData(List<Integer> singleChargingSocData) {
        this.singleChargingSocData = singleChargingSocData;
    }

    public void setSingleChargingTimeData(List<String> singleChargingTimeData) {
        this.singleChargingTimeData = singleChargingTimeData;
    }
}
