/*
 * Describes one payment against an order: the amount, method, time, payment number, product name,
 * description and the order's status. All of these are held as plain fields with accessors.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class PaymentVoucherBean implements Serializable {

    private String description;
    private String orderNo;
    private int orderStatus;
    /**
     * Stored as a binary double, so decimal amounts may not be exact. For example, 0.1 + 0.2
     * evaluates to 0.30000000000000004, which matters when amounts are compared or summed.
     */
    private double payAmount;
    /**
     * payMethod and orderStatus are int codes whose values are not interpreted here. Both read 0
     * if never set.
     */
    private int payMethod;
    private String payTime;
    private String paymentNo;
    private String productName;

    public String getDescription() {
        return description;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
