/*
 * A view contract for trip reports: it receives the trip list, its statistics, calendar entries as
 * strings and any error as a Throwable.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.TripReportListStatistics;

import java.util.List;

public interface TripReportView {

    void setTripList(List<TripReportItemBean> beans);

    void setTripListStatistics(TripReportListStatistics bean);

    void setTravelCalender(List<String> beans);

    void onError(Throwable e);
}
