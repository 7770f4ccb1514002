/*
 * Pairs an order number with a numeric order status code. The meaning of each code is not defined
 * here.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class OrderStatusResponse implements Serializable {

    private String orderNo;
    /**
     * Reads 0 when never set.
     */
    private int orderStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
