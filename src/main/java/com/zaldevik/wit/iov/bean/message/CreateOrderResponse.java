/*
 * Serializable result of creating an order, holding an order number, an info string and an int
 * payMethod; payMethod reads 0 when never set, and each getter returns exactly what its setter
 * stored.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class CreateOrderResponse implements Serializable {
    private String info;

    private String orderNo;

    private int payMethod;

    public String getInfo() {
        return info;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }
}
