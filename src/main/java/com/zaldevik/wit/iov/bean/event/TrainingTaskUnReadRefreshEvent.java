/*
 * Event object carrying one int, progressCount, set at construction and changeable through its
 * setter; nothing here limits its range.
 */
package com.zaldevik.wit.iov.bean.event;

public class TrainingTaskUnReadRefreshEvent {

    private int progressCount;

    public TrainingTaskUnReadRefreshEvent(int progressCount) {
        this.progressCount = progressCount;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }
}
