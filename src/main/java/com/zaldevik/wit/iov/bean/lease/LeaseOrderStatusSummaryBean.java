package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * Totals of a customer's lease orders and the next repayment (date in milliseconds, 0 when none).
 */
public class LeaseOrderStatusSummaryBean implements Serializable {

    private double total;
    private long latestRepaymentDate;
    private double latestRepaymentAmount;

    public double getTotal() {
        return total;
    }

    public long getLatestRepaymentDate() {
        return latestRepaymentDate;
    }

    public double getLatestRepaymentAmount() {
        return latestRepaymentAmount;
    }
}
