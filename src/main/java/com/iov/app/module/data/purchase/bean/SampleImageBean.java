package com.iov.app.module.data.purchase.bean;

import java.io.Serializable;

/**
 * A sample picture of a payment voucher.
 */
public class SampleImageBean implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
