/*
 * A view contract with one callback that receives the list of vehicle beans.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.util.List;

public interface VehicleListView {
    void setVehicleList(List<VehicleBean> list);
}
