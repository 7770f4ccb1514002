/*
 * Holds one purchase order row for reading. It has getters but no setters or constructor
 * arguments, so its fields keep their defaults unless reflection or deserialization sets them.
 */
package com.zaldevik.wit.iov.repo.order.entity;

import java.io.Serializable;

/**
 * A vehicle purchase (deposit) order in the order list; orderStatus is an OrderStatus code.
 */
public class OrderBean implements Serializable {

    private String orderNo;
    /**
     * An int code that is 0 when never set; orderStatusText carries the display text beside it.
     */
    private int orderStatus;
    private String orderStatusText;
    private String vehicleName;
    private String vehicleImage;
    private String config;
    /**
     * A String, so no arithmetic or number format is applied here.
     */
    private String deposit;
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

    public String getDeposit() {
        return deposit;
    }

    public String getServicePhone() {
        return servicePhone;
    }
}
