/*
 * Groups the identifying fields of one remote control command: taskId, vin, iccid, msisdn,
 * operatorId, pin and event. CarControlRequest and CarControlResponse both hold one of these as
 * their identifier, so requests and responses share one shape for these fields.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlIdentifier implements Serializable {
    /**
     * event and needRawPacket are ints and read 0 until set, while every other field is a String
     * and stays null until set.
     */
    private int event;
    private String iccid;
    private String msisdn;
    private int needRawPacket;
    private String operatorId;
    /**
     * pin is kept as a plain String and returned unchanged by its getter.
     */
    private String pin;
    private String taskId;
    private String vin;

    public int getEvent() {
        return event;
    }

    public String getIccid() {
        return iccid;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getNeedRawPacket() {
        return needRawPacket;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getPin() {
        return pin;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVin() {
        return vin;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNeedRawPacket(int needRawPacket) {
        this.needRawPacket = needRawPacket;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
