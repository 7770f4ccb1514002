/*
 * Holds one snapshot of air-conditioning related state as separate fields, each with its own
 * accessor; no field depends on another and no value is range-checked, so codes outside those
 * listed in the field comment are stored as given.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 空调参数实体类
 */
public class VehicleAcBean implements Serializable {


    /**
     * "vehicleState":"1",
     * "acState":0,
     * "temperature":18.4,  //空调温度
     * "windModel":0,  //前排风向
     *  "windVolume":3,  //风量
     * "autoSwitch":0,  //自动开关 0 关 1开
     * "acSwitch":"0",  //ac开关 0 开 1关
     * "sunroof":0, //天窗开关 0 关 1微开 2开
     * "ptcStatus":1  //PTC开关 0 开 1关
     */
    private boolean vehicleState;
    private int acState;
    /**
     * A double, so values such as 18.4 keep their fraction.
     */
    private double temperature;
    private int windModel;
    private int windVolume;
    private int autoSwitch;
    /**
     * acSwitch is a String, unlike the int switches, so its codes are held as text such as "0",
     * and it reads null rather than 0 when unset.
     */
    private String acSwitch;
    private int sunroof;
    /**
     * By the codes listed above, 0 means on here, so a bean whose ptcStatus was never set reports
     * 0, which is the on code.
     */
    private int ptcStatus;

    public int getAcState() {
        return acState;
    }

    public String getAcSwitch() {
        return acSwitch;
    }

    public int getAutoSwitch() {
        return autoSwitch;
    }

    public int getPtcStatus() {
        return ptcStatus;
    }

    public int getSunroof() {
        return sunroof;
    }

    public double getTemperature() {
        return temperature;
    }


    public boolean getVehicleState() {
        return vehicleState;
    }

    public int getWindModel() {
        return windModel;
    }

    public int getWindVolume() {
        return windVolume;
    }

    public void setAcState(int acState) {
        this.acState = acState;
    }

    public void setAcSwitch(String acSwitch) {
        this.acSwitch = acSwitch;
    }

    public void setAutoSwitch(int autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setPtcStatus(int ptcStatus) {
        this.ptcStatus = ptcStatus;
    }


    public void setSunroof(int sunroof) {
        this.sunroof = sunroof;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }


    public void setVehicleState(boolean vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setWindModel(int windModel) {
        this.windModel = windModel;
    }

    public void setWindVolume(int windVolume) {
        this.windVolume = windVolume;
    }
}
