/*
 * Holds the fields of one delivery confirmation with plain getters and setters and no logic of its
 * own. It has two accept-date fields, ACCEPT_DATE and acceptDate, which are separate fields with
 * separate accessors, so setting one never updates the other.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DeliveryConfirmationBean implements Serializable {
    /**
     * A separate field from acceptDate; code that reads only one of them will miss a value stored
     * in the other.
     */
    private String ACCEPT_DATE;
    private String acceptDate;
    private String deliveryAddr;
    private String deliveryNo;
    private String fullVin;
    /**
     * Primitive int, like operate, so it reads 0 when never set and cannot show that a value is
     * absent.
     */
    private int isReject;
    private String nonContract;
    private int operate;
    private String vehicleId;
    /**
     * Stored apart from fullVin, and neither value is derived from the other.
     */
    private String vin;

    public String getACCEPT_DATE() {
        return ACCEPT_DATE;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getDeliveryAddr() {
        return deliveryAddr;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getFullVin() {
        return fullVin;
    }

    public int getIsReject() {
        return isReject;
    }

    public String getNonContract() {
        return nonContract;
    }

    public int getOperate() {
        return operate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    public void setACCEPT_DATE(String ACCEPT_DATE) {
        this.ACCEPT_DATE = ACCEPT_DATE;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public void setDeliveryAddr(String deliveryAddr) {
        this.deliveryAddr = deliveryAddr;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setFullVin(String fullVin) {
        this.fullVin = fullVin;
    }

    public void setIsReject(int isReject) {
        this.isReject = isReject;
    }

    public void setNonContract(String nonContract) {
        this.nonContract = nonContract;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
