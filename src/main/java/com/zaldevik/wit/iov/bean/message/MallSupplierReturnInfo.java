/*
 * Holds one supplier-return record as seven independent String fields, each with a plain getter
 * and setter, and does no parsing, validation or defaulting.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallSupplierReturnInfo implements Serializable {

    /**
     * Both time fields are kept as raw text. Nothing here checks their format or compares
     * auditTime with latestReturnTime, so any ordering between them is up to the callers.
     */
    private String auditTime;

    private String latestReturnTime;

    private String orderNo;

    private String returnNo;

    private String supplierReceiverName;

    /**
     * Stored exactly as given, with no normalization of digits or spacing.
     */
    private String supplierReceiverPhone;

    private String supplierReturnAddress;

    public String getAuditTime() {
        return auditTime;
    }

    public String getLatestReturnTime() {
        return latestReturnTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public String getSupplierReceiverName() {
        return supplierReceiverName;
    }

    public String getSupplierReceiverPhone() {
        return supplierReceiverPhone;
    }

    public String getSupplierReturnAddress() {
        return supplierReturnAddress;
    }

    /**
     * Setters overwrite without conditions, so passing null clears a field. Every field starts as
     * null on a new instance.
     */
    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public void setLatestReturnTime(String latestReturnTime) {
        this.latestReturnTime = latestReturnTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setSupplierReceiverName(String supplierReceiverName) {
        this.supplierReceiverName = supplierReceiverName;
    }

    public void setSupplierReceiverPhone(String supplierReceiverPhone) {
        this.supplierReceiverPhone = supplierReceiverPhone;
    }

    public void setSupplierReturnAddress(String supplierReturnAddress) {
        this.supplierReturnAddress = supplierReturnAddress;
    }
}
