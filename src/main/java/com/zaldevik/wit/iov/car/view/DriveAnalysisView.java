/*
 * A view contract for driving analysis screens that receives each chart's data through its own
 * call: line-chart beans for driving analysis and energy trend, a list of bad driving habits, one
 * float percentage per speed range, and an array of fee values. A separate argument-free call
 * covers network errors.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.base.bean.LineChartDataBean;
import com.zaldevik.wit.iov.bean.car.BadDriveHabitBean;

import java.util.List;

public interface DriveAnalysisView {

    void setDrivingAnalysisData(List<LineChartDataBean> drivingAnalysisDataBeans);

    void setBadDriveHabitBeanList(List<BadDriveHabitBean> badDriveHabitBeanList);

    void setSpeedAnalysisData(float[] eachSpeedRangePercentage);

    void setEnergyTrendData(List<LineChartDataBean> energyTrendDataBeans);

    void setComprehensiveData(double[] energyReportFees);

    void onNetError();
}
