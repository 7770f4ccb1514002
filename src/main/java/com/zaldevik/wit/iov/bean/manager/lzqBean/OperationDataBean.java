/*
 * Holds a series of data points together with average, maximum and minimum values. Every value is
 * stored and returned as given, and nothing computes the statistics from the list.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.util.List;
import java.util.Map;

public class OperationDataBean {

    private Double avg;
    /**
     * Each list element is a map from String keys to Integer values. The map values can be null,
     * so unboxing them needs a check.
     */
    private List<Map<String, Integer>> dataInfoList;
    private Double max;
    private Double min;

    public Double getAvg() {
        return this.avg;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this bean's
     * data.
     */
    public List<Map<String, Integer>> getDataInfoList() {
        return this.dataInfoList;
    }

    public Double getMax() {
        return this.max;
    }

    public Double getMin() {
        return this.min;
    }

    public void setAvg(Double avg) {
        this.avg = avg;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through this bean, and a null argument makes the getter return null.
     */
    public void setDataInfoList(List<Map<String, Integer>> dataInfoList) {
        this.dataInfoList = dataInfoList;
    }

    public void setMax(Double max) {
        this.max = max;
    }

    public void setMin(Double min) {
        this.min = min;
    }
}
