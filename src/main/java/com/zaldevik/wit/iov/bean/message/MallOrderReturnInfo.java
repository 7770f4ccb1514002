/*
 * A minimal return record, embedded in MallOrderDetailResponse, carrying just a return number and
 * an audit status. An unset audit status reads as 0, and an unset return number stays null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallOrderReturnInfo implements Serializable {
    private int auditStatus;
    private String returnNo;

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public String getReturnNo() {
        return this.returnNo;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }
}
