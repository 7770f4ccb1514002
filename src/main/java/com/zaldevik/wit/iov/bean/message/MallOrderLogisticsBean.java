/*
 * Records one tracking event for a shipment: carrier, tracking number, state, place, time and
 * text, keyed by numeric ids. All fields are stored and returned as given, with no parsing or
 * checks. Lists of these beans appear in MallOrderReturnDetailBean for both the exchange and the
 * return shipments.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallOrderLogisticsBean implements Serializable {
    private String areaName;
    /**
     * Two carrier fields are kept: a carrier value and a display name. They are set independently,
     * and nothing here derives one from the other.
     */
    private String expressCompany;
    private String expressCompanyName;
    private String expressTrackingNo;
    /**
     * id and orderId are primitive longs that read 0 when unset, while MallOrderBean keeps its id
     * as a String. Matching the two requires a conversion by the caller.
     */
    private long id;
    /**
     * logisticsState is free text with a separate statusName; this class neither maps one to the
     * other nor checks either.
     */
    private String logisticsState;
    private long orderId;
    private String orderNo;
    private String statusName;
    private String traceContext;
    /**
     * The trace time is a String and is never parsed, so ordering events by it depends on the
     * caller and on the format of the text.
     */
    private String traceTime;

    public String getAreaName() {
        return this.areaName;
    }

    public String getExpressCompany() {
        return this.expressCompany;
    }

    public String getExpressCompanyName() {
        return this.expressCompanyName;
    }

    public String getExpressTrackingNo() {
        return this.expressTrackingNo;
    }

    public long getId() {
        return this.id;
    }

    public String getLogisticsState() {
        return this.logisticsState;
    }

    public long getOrderId() {
        return this.orderId;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getStatusName() {
        return this.statusName;
    }

    public String getTraceContext() {
        return this.traceContext;
    }

    public String getTraceTime() {
        return this.traceTime;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressTrackingNo(String expressTrackingNo) {
        this.expressTrackingNo = expressTrackingNo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogisticsState(String logisticsState) {
        this.logisticsState = logisticsState;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTraceContext(String traceContext) {
        this.traceContext = traceContext;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }
}
