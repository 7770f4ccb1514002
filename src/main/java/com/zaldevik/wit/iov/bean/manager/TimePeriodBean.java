/*
 * Describes one time period with start and end as long values, two boolean flags and an int
 * operate value. All fields are primitives, so unset ones read false or 0 instead of null.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 时间段
 */
public class TimePeriodBean implements Serializable {
    private boolean isTime;
    private boolean isStart;
    private long startTime;
    private long endTime;
    private int operate;//操作标志位

    public long getEndTime() {
        return endTime;
    }

    public int getOperate() {
        return operate;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * Writes the isStart field that isStart() reads; the setter drops the is prefix, matching the
     * boolean accessor pair naming.
     */
    public void setStart(boolean start) {
        isStart = start;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTime(boolean time) {
        isTime = time;
    }
}
