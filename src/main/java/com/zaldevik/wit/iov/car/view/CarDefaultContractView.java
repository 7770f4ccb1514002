package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;

/**
 * 管控车管理首页
 */
public interface CarDefaultContractView {

    void onNetError();

    void setVehicleInfo(VehicleBean vehicleBean);

    /**
     * isCallback is true only for a lock-info request made from the lock or unlock button; it
     * opens the control dialog.
     */
    void setVehicleLockInfo(boolean isLockStatus, VehicleLockInfoBean vehicleLockInfoBean,
                            boolean isQuickControl, boolean isCallback);

    void setVehicleDetail(VehicleDetailBean vehicleDetailBean);

    void setCarLocation(CarLocationBean locationBean);
}
