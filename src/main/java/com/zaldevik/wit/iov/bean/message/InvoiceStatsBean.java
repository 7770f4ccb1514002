package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * Count and amount of the invoices a user has.
 */
public class InvoiceStatsBean implements Serializable {

    private int count;
    private double amount;

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }
}
