package com.iov.app.module.data.purchase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The payment QR code, the customer-service QR code and sample vouchers shown on the order pay page.
 */
public class PaymentImageBean implements Serializable {

    private String payQrCode;
    private String customerServiceQrCode;
    private List<SampleImageBean> orderSampleImages;

    public String getPayQrCode() {
        return payQrCode;
    }

    public String getCustomerServiceQrCode() {
        return customerServiceQrCode;
    }

    public List<SampleImageBean> getOrderSampleImages() {
        return orderSampleImages;
    }
}
