package com.zaldevik.wit.iov.bean.order.purchase;

import java.io.Serializable;

/**
 * One choice of a purchase configuration group.
 */
public class PurchaseConfigItemBean implements Serializable {

    private int id;
    private String content;
    private String price;
    private String bigImage;
    private String smallImage;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getSmallImage() {
        return smallImage;
    }

    /**
     * True for a choice that costs nothing extra (the default configuration).
     */
    public boolean isPriceZero() {
        return price == null || price.isEmpty() || new java.math.BigDecimal(price).signum() == 0;
    }
}
