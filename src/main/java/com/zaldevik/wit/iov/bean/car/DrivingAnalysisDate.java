/*
 * Serializable holder of a vin plus three lists of date strings at day, month and year
 * granularity, with plain accessors and a debugging toString.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

/**
 * @ 描述   驾驶分析数据
 */
public class DrivingAnalysisDate implements Serializable {

    /**
     * dayList : ["2018-04-18","2018-04-24","2018-04-21"]
     * monthList : ["2018-04","2018-05","2018-09"]
     * yearList : ["2018","2019"]
     */

    public String vin;
    /**
     * As the sample above shows, each list holds formatted strings in no guaranteed order; nothing
     * here parses, sorts or deduplicates them.
     */
    public List<String> dayList;
    public List<String> monthList;
    public List<String> yearList;

    public List<String> getDayList() {
        return dayList;
    }

    public List<String> getMonthList() {
        return monthList;
    }

    public String getVin() {
        return vin;
    }

    public List<String> getYearList() {
        return yearList;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    public void setMonthList(List<String> monthList) {
        this.monthList = monthList;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYearList(List<String> yearList) {
        this.yearList = yearList;
    }

    @Override
    public String toString() {
        // Prints list contents through List.toString, and prints null for any list that was never
        // set.
        return "DrivingAnalysisDate{" +
                "vin='" + vin + '\'' +
                ", dayList=" + dayList +
                ", monthList=" + monthList +
                ", yearList=" + yearList +
                '}';
    }
}
