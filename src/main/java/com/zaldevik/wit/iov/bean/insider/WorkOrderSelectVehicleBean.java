/*
 * Wraps a list of WorkOrderSelectBean in carList, the same element type that
 * WorkOrderSelectPeopleBean uses; the list is kept by reference and is null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderSelectVehicleBean implements Serializable {
    private List<WorkOrderSelectBean> carList;

    public List<WorkOrderSelectBean> getCarList() {
        return carList;
    }

    public void setCarList(List<WorkOrderSelectBean> carList) {
        this.carList = carList;
    }
}
