/*
 * Holds today's vehicle operation figures: active, work, offline, total, not-reported and
 * three-day not-reported counts plus an attendance rate. All are wrapper types, so any can be null
 * when absent, and most counts are Long while the offline count is a String and the rate a Double.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class TodayOperationDataBean implements Serializable {
    /**
     * 当前活跃数
     */
    private Long activeCount;
    /**
     * 当前出勤率
     */
    private Double attendanceRate;
    /**
     * 当前离线数
     */
    private String offlineCount;
    /**
     * 3天未上报数
     */
    private Long threeDaysUnreportedCount;
    /**
     * 当前车辆总数
     */
    private Long totalCount;
    /**
     * 当天未上报数
     */
    private Long unreportedCount;
    /**
     * 当前工作数
     */
    private Long workCount;

    public Long getActiveCount() {
        return activeCount;
    }

    /**
     * Double wrapper; returns null when unset, so callers formatting it should check for null
     * before unboxing.
     */
    public Double getAttendanceRate() {
        return attendanceRate;
    }

    /**
     * Unlike the other counts this is a String, so callers must parse it before adding or
     * comparing it with the Long counts.
     */
    public String getOfflineCount() {
        return offlineCount;
    }

    public Long getThreeDaysUnreportedCount() {
        return threeDaysUnreportedCount;
    }

    /**
     * Returned as a Long that may be null; unboxing a null here throws NullPointerException.
     */
    public Long getTotalCount() {
        return totalCount;
    }

    public Long getUnreportedCount() {
        return unreportedCount;
    }

    public Long getWorkCount() {
        return workCount;
    }

    public void setActiveCount(Long activeCount) {
        this.activeCount = activeCount;
    }

    public void setAttendanceRate(Double attendanceRate) {
        this.attendanceRate = attendanceRate;
    }

    public void setOfflineCount(String offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setThreeDaysUnreportedCount(Long threeDaysUnreportedCount) {
        this.threeDaysUnreportedCount = threeDaysUnreportedCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnreportedCount(Long unreportedCount) {
        this.unreportedCount = unreportedCount;
    }

    public void setWorkCount(Long workCount) {
        this.workCount = workCount;
    }
}
