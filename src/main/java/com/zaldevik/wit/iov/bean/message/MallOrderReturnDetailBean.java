/*
 * Describes one return request in detail: its number, audit status code and label, a log of
 * handling steps, and separate logistics traces for the goods sent back and for any exchange sent
 * out. The two logistics lists share the MallOrderLogisticsBean type, so only the field decides
 * which direction a trace belongs to. Every setter keeps the caller's list reference without
 * copying it.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class MallOrderReturnDetailBean implements Serializable {
    /**
     * The numeric code and its display name are set separately; nothing here keeps them
     * consistent.
     */
    private int auditStatus;
    private String auditStatusName;
    /**
     * Null until set; callers should treat null and an empty list as possible separate cases.
     */
    private List<MallOrderLogisticsBean> exchangeLogisticsList;
    private List<MallOrderReturnOperateLog> operateLogList;
    private List<MallOrderLogisticsBean> returnLogisticsList;
    private String returnNo;

    public int getAuditStatus() {
        return this.auditStatus;
    }

    public String getAuditStatusName() {
        return this.auditStatusName;
    }

    public List<MallOrderLogisticsBean> getExchangeLogisticsList() {
        return this.exchangeLogisticsList;
    }

    public List<MallOrderReturnOperateLog> getOperateLogList() {
        return this.operateLogList;
    }

    public List<MallOrderLogisticsBean> getReturnLogisticsList() {
        return this.returnLogisticsList;
    }

    public String getReturnNo() {
        return this.returnNo;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public void setExchangeLogisticsList(List<MallOrderLogisticsBean> exchangeLogisticsList) {
        this.exchangeLogisticsList = exchangeLogisticsList;
    }

    public void setOperateLogList(List<MallOrderReturnOperateLog> operateLogList) {
        this.operateLogList = operateLogList;
    }

    public void setReturnLogisticsList(List<MallOrderLogisticsBean> returnLogisticsList) {
        this.returnLogisticsList = returnLogisticsList;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }
}
