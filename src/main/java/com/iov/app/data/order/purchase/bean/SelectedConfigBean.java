package com.iov.app.data.order.purchase.bean;

import java.io.Serializable;

/**
 * A configuration chosen for an order, with its price.
 */
public class SelectedConfigBean implements Serializable {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
