/*
 * Carries a driver search result: a completed count, an in-progress count and the list of matching
 * records. The counts are primitive ints that read 0 when never set, while records stays null
 * until setRecords is called.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.util.List;

/**
 * 搜索司机响应结果
 */
public class SearchDriverResponse {
    /**
     * 已完成数量
     */
    private int completedCount;
    /**
     * 进行中数量
     */
    private int progressCount;
    /**
     * 搜索结果列表
     */
    private List<SearchDriverResultItem> records;

    public int getCompletedCount() {
        return completedCount;
    }

    public int getProgressCount() {
        return progressCount;
    }

    /**
     * Returns the stored list reference, which may be null.
     */
    public List<SearchDriverResultItem> getRecords() {
        return records;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setProgressCount(int progressCount) {
        this.progressCount = progressCount;
    }

    public void setRecords(List<SearchDriverResultItem> records) {
        this.records = records;
    }
}
