/*
 * Holds three int counters with plain accessors: completedCount, overdueCount and progressCount.
 * As primitives they read 0 until set and can never be null.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DriverTrainingStatisticsBean implements Serializable {
    /**
     * Set independently of the other two counters; nothing here sums them or checks them against
     * each other.
     */
    private int completedCount;
    private int overdueCount;
    private int progressCount;

    public int getCompletedCount() {
        return completedCount;
    }

    public int getOverdueCount() {
        return overdueCount;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setOverdueCount(int overdueCount) {
        this.overdueCount = overdueCount;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }
}
