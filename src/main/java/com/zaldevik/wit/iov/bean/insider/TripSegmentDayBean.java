/*
 * Groups one day's trip segments with that day's segment count and its total mileage as text.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class TripSegmentDayBean implements Serializable {

    private String day;//日期
    private List<TripSegmentItemBean> list;
    /**
     * Stored apart from the list, so it is not list.size(); a caller that changes the list must
     * update this too, and it reads 0 until set.
     */
    private int segmentCount;//行程片段数量
    private String totalMileage;//	总里程（km）

    public String getDay() {
        return day;
    }

    public List<TripSegmentItemBean> getList() {
        return list;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setList(List<TripSegmentItemBean> list) {
        this.list = list;
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = segmentCount;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }
}
