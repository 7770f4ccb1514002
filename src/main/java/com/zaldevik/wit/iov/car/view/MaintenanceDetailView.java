/*
 * A view contract that receives one maintenance record and is told when an evaluation succeeds.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.MaintenanceBean;

public interface MaintenanceDetailView {

    void setDatas(MaintenanceBean maintenanceBean);

    void setEvaluateSuccess();
}
