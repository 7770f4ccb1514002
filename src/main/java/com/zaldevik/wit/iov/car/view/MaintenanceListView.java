/*
 * A view contract that receives a maintenance list or a network error message.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.MaintenanceBean;

import java.util.List;

public interface MaintenanceListView {

    void setDatas(List<MaintenanceBean> list);

    void onNetError(String msg);
}
