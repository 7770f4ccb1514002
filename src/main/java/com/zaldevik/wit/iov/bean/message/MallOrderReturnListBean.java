/*
 * One row in a list of return requests, holding the order and product it concerns, the quantity
 * asked for, the refund amount, a return type code, an audit status, and times for when it was
 * created and updated. Fields are stored exactly as set; nothing checks quantities against the
 * order or derives the refund. Rows of this type are collected, with a total count, by
 * MallOrderReturnListResponse.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallOrderReturnListBean implements Serializable {
    /**
     * Numeric fields are primitives, so an unset quantity, status or type reads as 0, and an unset
     * refundAmount reads as 0.0.
     */
    private int applyQuantity;
    private int auditStatus;
    /**
     * Both times are kept as Strings; nothing here guarantees that updateTime is later than
     * createTime.
     */
    private String createTime;
    private String orderNo;
    private String productId;
    private String productName;
    private String productPicUrl;
    private String productSpecId;
    private String productSpecName;
    /**
     * A double, set directly by callers. It is not calculated from applyQuantity or any price.
     */
    private double refundAmount;
    private String returnNo;
    /**
     * A raw int code with no constants defined here, so any value is accepted.
     */
    private int returnType;
    private String updateTime;

    public int getApplyQuantity() {
        return this.applyQuantity;
    }

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductPicUrl() {
        return this.productPicUrl;
    }

    public String getProductSpecId() {
        return this.productSpecId;
    }

    public String getProductSpecName() {
        return this.productSpecName;
    }

    public double getRefundAmount() {
        return this.refundAmount;
    }

    public String getReturnNo() {
        return this.returnNo;
    }

    public int getReturnType() {
        return this.returnType;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setApplyQuantity(int applyQuantity) {
        this.applyQuantity = applyQuantity;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public void setProductSpecId(String productSpecId) {
        this.productSpecId = productSpecId;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
