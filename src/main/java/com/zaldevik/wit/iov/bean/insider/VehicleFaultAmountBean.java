package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * Number of fault pushes waiting for the user.
 */
public class VehicleFaultAmountBean implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
