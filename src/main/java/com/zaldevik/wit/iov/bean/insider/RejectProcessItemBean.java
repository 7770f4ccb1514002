/*
 * A lighter form of a rejection record without files, carrying the same ids and reason fields plus
 * an integer operate flag.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class RejectProcessItemBean implements Serializable {

    private String deliveryNo;
    /**
     * The field is spelled Operate while the accessors are getOperate/setOperate, so anything
     * reading fields by name sees Operate and anything reading accessors sees operate; it defaults
     * to 0.
     */
    private int Operate;
    private String rejectId;
    private String rejectReason;
    private String rejectType;
    private String vin;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public int getOperate() {
        return Operate;
    }

    public String getRejectId() {
        return rejectId;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getRejectType() {
        return rejectType;
    }

    public String getVin() {
        return vin;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setOperate(int operate) {
        Operate = operate;
    }

    public void setRejectId(String rejectId) {
        this.rejectId = rejectId;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setRejectType(String rejectType) {
        this.rejectType = rejectType;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
