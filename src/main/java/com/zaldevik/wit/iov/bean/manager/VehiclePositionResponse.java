/*
 * Wraps a position query result: a per-state vehicle count object and the list of vehicle points,
 * each returned and stored as given without copying.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehiclePositionResponse implements Serializable {

    private VehicleCountByStateBean stateCount;
    private List<VehiclePositionItemBean> vehiclePointList;

    public VehicleCountByStateBean getStateCount() {
        return stateCount;
    }

    /**
     * Returns the stored list itself, so changes made through it change this response; it is null
     * if never set.
     */
    public List<VehiclePositionItemBean> getVehiclePointList() {
        return vehiclePointList;
    }

    public void setStateCount(VehicleCountByStateBean stateCount) {
        this.stateCount = stateCount;
    }

    public void setVehiclePointList(List<VehiclePositionItemBean> vehiclePointList) {
        this.vehiclePointList = vehiclePointList;
    }
}
