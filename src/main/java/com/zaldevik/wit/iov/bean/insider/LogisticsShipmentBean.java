/*
 * Holds one shipment row as plain fields with getters and setters and no logic. It keeps
 * upper-case and camel-case fields side by side: FULL_VIN and vin, SHIPPINGNUMBER and
 * shippingNumber, TRANSTYPE and transType are separate fields with their own accessors, and
 * nothing copies one into the other, so a caller must read the one that was filled. The selection
 * flag and the operate value are primitives and start as false and 0, while every other field
 * starts as null.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class LogisticsShipmentBean implements Serializable {
    private String FULL_VIN;
    private String SHIPPINGNUMBER;
    private String TICKET_SUBSIDY;
    private String TRANSTYPE;
    private String acceptAddr;
    private String btSelectItem;
    /**
     * A boxed Long, null until set; this code fixes no time unit for it.
     */
    private Long completionTime;
    /**
     * Its accessors are isSelected and setSelected, following the JavaBeans pattern for a boolean
     * property.
     */
    private boolean isSelected;
    /**
     * Reached through getRemind and setRemind, which drop the is prefix; being a boxed Integer it
     * can be null, unlike the boolean above it.
     */
    private Integer isRemind;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a stored 0.
     */
    private int operate;
    private String orderId;
    private String shippingNumber;
    private String transType;
    private String vin;
    private String wlStatus;

    public String getAcceptAddr() {
        return this.acceptAddr;
    }

    public String getBtSelectItem() {
        return this.btSelectItem;
    }

    public Long getCompletionTime() {
        return this.completionTime;
    }

    public String getFULL_VIN() {
        return this.FULL_VIN;
    }

    public int getOperate() {
        return this.operate;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public Integer getRemind() {
        return this.isRemind;
    }

    public String getSHIPPINGNUMBER() {
        return this.SHIPPINGNUMBER;
    }

    public String getShippingNumber() {
        return this.shippingNumber;
    }

    public String getTICKET_SUBSIDY() {
        return this.TICKET_SUBSIDY;
    }

    public String getTRANSTYPE() {
        return this.TRANSTYPE;
    }

    public String getTransType() {
        return this.transType;
    }

    public String getVin() {
        return this.vin;
    }

    public String getWlStatus() {
        return this.wlStatus;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAcceptAddr(String acceptAddr) {
        this.acceptAddr = acceptAddr;
    }

    public void setBtSelectItem(String btSelectItem) {
        this.btSelectItem = btSelectItem;
    }

    public void setCompletionTime(Long completionTime) {
        this.completionTime = completionTime;
    }

    public void setFULL_VIN(String FULL_VIN) {
        this.FULL_VIN = FULL_VIN;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemind(Integer isRemind) {
        this.isRemind = isRemind;
    }

    public void setSHIPPINGNUMBER(String SHIPPINGNUMBER) {
        this.SHIPPINGNUMBER = SHIPPINGNUMBER;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public void setTICKET_SUBSIDY(String TICKET_SUBSIDY) {
        this.TICKET_SUBSIDY = TICKET_SUBSIDY;
    }

    public void setTRANSTYPE(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWlStatus(String wlStatus) {
        this.wlStatus = wlStatus;
    }
}
