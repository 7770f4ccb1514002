/*
 * Shapes chart data for an operation report. xdate holds the axis labels and ydata holds the
 * points, and each point carries an attendance rate and an average mileage.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class OperateReportBean  implements Serializable {
    /**
     * xdate
     */
    private List<String> xdate;

    /**
     * ydata
     */
    private List<YDataItem> ydata;


    /**
     * Nothing here keeps xdate and ydata the same length, so pairing label i with point i depends
     * on both lists being filled in step.
     */
    public List<String> getXdate() {
        return xdate;
    }

    public List<YDataItem> getYdata() {
        return ydata;
    }

    public void setXdate(List<String> xdate) {
        this.xdate = xdate;
    }

    public void setYdata(List<YDataItem> ydata) {
        this.ydata = ydata;
    }

    public static class YDataItem  implements Serializable{

        /**
         * attendanceRate
         */
        private double attendanceRate;

        /**
         * 车辆平均里程
         */
        private double avgMileage;

        public double getAttendanceRate() {
            return attendanceRate;
        }

        public double getAvgMileage() {
            return avgMileage;
        }

        public void setAttendanceRate(double attendanceRate) {
            this.attendanceRate = attendanceRate;
        }

        public void setAvgMileage(double avgMileage) {
            this.avgMileage = avgMileage;
        }
    }
}
