/*
 * A view contract for the vehicle detail screen that receives detail data, location, vehicle info
 * and the scheduled speed limit card, each through its own call. It also shows the speed limit
 * dialog and is told to open live video or that a network error happened. setVehicleLockInfo
 * passes the lock state and bean together with two trunk ints and three open flags in one call.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.ScheduledSpeedLimitBean;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;

public interface VehicleDetailView {

    void setVehicleDetail(VehicleDetailBean vehicleDetailBean);

    void setCarLocation(CarLocationBean loc);

    void openMtaLiveVideo();

    void setVehicleInfo(VehicleBean bean);

    void setScheduledSpeedLimitCard(ScheduledSpeedLimitBean bean);

    void showSpeedLimitDialog(ScheduledSpeedLimitBean speedLimitBean);

    void setVehicleLockInfo(boolean isLockStatus, VehicleLockInfoBean lockInfoBean, int TrunkPosition, int curTrunkSwitch, boolean isWindowOpenFlag, boolean isTrunkOpenFlag, boolean isMtaOpenFlag);

    void onNetError();
}
