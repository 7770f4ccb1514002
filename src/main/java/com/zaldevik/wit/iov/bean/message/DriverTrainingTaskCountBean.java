/*
 * Serializable pair of counts, completed and in progress, both primitive ints that read 0 by
 * default and accept any value, negatives included, since the setters do no checks.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class DriverTrainingTaskCountBean implements Serializable {
    private int completedCount;
    private int progressCount;

    public int getCompletedCount() {
        return completedCount;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }
}
