/*
 * Pairs a car series id with its name as a plain mutable bean; both fields read null until set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class PurchaseCarSeries implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
