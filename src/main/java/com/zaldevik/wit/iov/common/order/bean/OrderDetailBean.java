/*
 * Read-only holder for one order's detail: private fields with getters and no setters or
 * constructor, so values reach it only through reflection-based parsing or Java deserialization.
 * orderStatus is the raw int code that OrderStatus.getEnumByCode turns into a status, and
 * orderStatusText carries the display text beside it.
 */
package com.zaldevik.wit.iov.common.order.bean;

import com.iov.app.data.order.purchase.bean.SelectedConfigBean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a vehicle purchase (deposit) order; times in epoch milliseconds.
 */
public class OrderDetailBean implements Serializable {

    private String orderNo;
    /**
     * Passed to OrderStatus.getEnumByCode: 0 is WAIT_PAY, 1 HAS_PAY, 2 CANCELED and any other
     * value UNKNOWN; an absent code stays 0 and so reads as WAIT_PAY.
     */
    private int orderStatus;
    private String orderStatusText;
    private String vehicleName;
    private String vehicleImage;
    private String config;
    private List<SelectedConfigBean> configList;
    /**
     * Amounts stay text; nothing here parses or adds them.
     */
    private String configPrice;
    private String price;
    private String deposit;
    /**
     * Stays 0 when the source omits it.
     */
    private int vehicleCount;
    private String contactPerson;
    private String contactPhone;
    private String idCard;
    private String remark;
    /**
     * Both times default to 0 rather than null when absent.
     */
    private long orderTime;
    private long payTime;
    private String payNo;
    private String preferentialTitle;
    private String preferentialTitleUrl;
    private String protocolName;
    private String servicePhone;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getConfig() {
        return config;
    }

    public List<SelectedConfigBean> getConfigList() {
        return configList;
    }

    public String getConfigPrice() {
        return configPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRemark() {
        return remark;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getPreferentialTitle() {
        return preferentialTitle;
    }

    public String getPreferentialTitleUrl() {
        return preferentialTitleUrl;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getServicePhone() {
        return servicePhone;
    }
}
