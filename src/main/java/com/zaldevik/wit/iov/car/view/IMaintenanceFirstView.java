/*
 * A view contract for a maintenance screen: it receives the vehicle list with a selection flag, a
 * single chosen vehicle, and its maintenance details, each through its own call.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.util.List;

public interface IMaintenanceFirstView {

    void setVehicleList(List<VehicleBean> vehicles, boolean isSelect);

    void setVehicleInfo(VehicleBean bean);

    void setMaintenanceDetails(MaintenanceFirstBean bean);
}
