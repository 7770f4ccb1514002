package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;

import java.util.List;

/**
 * Broad home-screen contract: besides the shared home-tab callbacks, implementers must handle
 * location, OTA, ticket, warning and trip callbacks.
 */
public interface VehicleHomeView extends IVehicleMainView {

    void setCarLocation(CarLocationBean loc);

    void hasOta(boolean hasOta);

    void hasTicket(boolean hasTicket);

    void showWarningView(String event);

    void setLocationText(CarLocationBean loc);

    void closeWarningView();

    void executionSuccess();

    void carStartStatusChange();

    void refreshTripTrajectoryData(List<DriveTripTrajData> driveTripTrajData);

    void refreshSingleTripData(TripReportItemBean tripReportItemBean);

}
