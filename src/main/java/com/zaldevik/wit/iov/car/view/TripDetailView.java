/*
 * A view contract for trip details: it receives the trajectory point list and one trip's report
 * item through separate calls.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;

import java.util.List;

public interface TripDetailView {

    void refreshTripTrajDataContent(List<DriveTripTrajData> driveTripTrajDataList);

    void refreshSingleTripDataContent(TripReportItemBean tripReportItemBean);
}
