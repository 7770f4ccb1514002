package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.util.List;

/**
 * Broad home-screen contract: implementers must handle vehicle, location, rescue, OTA, ticket,
 * warning, trip and error callbacks.
 */
public interface VehicleHomeView {

    /**
     * isSelect arrives together with the list, as in MaintenanceView2.
     */
    void setVehicleList(List<VehicleBean> vehicles, boolean isSelect);

    void setVehicleInfo(VehicleBean vehicle);

    void setCarLocation(CarLocationBean loc);

    void setVehicleAudit(boolean audit);

    void setRescueTelephone(String phone);

    void onHasNoEmContact();

    void hasOta(boolean hasOta);

    void hasTicket(boolean hasTicket);

    void showWarningView(String event);

    void setLocationText(CarLocationBean loc);

    void closeWarningView();

    void executionSuccess();

    void initIndexView();

    void carStartStatusChange();

    void refreshTripTrajectoryData(List<DriveTripTrajData> driveTripTrajData);

    void refreshSingleTripData(TripReportItemBean tripReportItemBean);

    void onBindSuccess();

    void onNetError(String msg);
}
