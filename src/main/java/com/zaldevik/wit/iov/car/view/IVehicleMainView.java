package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.lease.LeaseOrderVehicleItemBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import java.util.List;

/**
 * Home-tab contract shared by both vehicle home tabs: vehicle, audit, rescue, bind and error
 * callbacks. The lease and unread-notice rows exist only on the older tab, so the newer one
 * ({@link VehicleHomeView}) inherits them as no-ops.
 */
public interface IVehicleMainView {

    /**
     * isSelect arrives together with the list, as in IMaintenanceFirstView.
     */
    void setVehicleList(List<VehicleBean> vehicles, boolean isSelect);

    void setVehicleInfo(VehicleBean vehicle);

    void setVehicleAudit(boolean audit);

    void setRescueTelephone(String phone);

    void onHasNoEmContact();

    void initIndexView();

    void onBindSuccess();

    void onNetError(String msg);

    default void setLeaseUnbindVehicleList(List<LeaseOrderVehicleItemBean> vehicleItemBeans) {
    }

    default void updateNotReadNum(List<NoticeNotReadBean> data) {
    }

    default void onLeaseBindVehicleSuccess() {
    }
}
