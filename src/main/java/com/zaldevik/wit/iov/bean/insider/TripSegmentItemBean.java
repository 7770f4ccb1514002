/*
 * Keeps a segment's id, times and value as a plain mutable bean.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * One trip segment of a day.
 */
public class TripSegmentItemBean implements Serializable {
    private String id;
    /**
     * startTime and endTime are boxed Longs, so they can be null, and unboxing a null one into a
     * long throws NullPointerException. Nothing here checks that the end comes after the start.
     */
    private Long startTime;
    private Long endTime;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
