/*
 * Pairs a plate and a vin string with a list of DriveTripTrajData entries. Its accessors store and
 * return the same list reference, without copying it.
 */
package com.zaldevik.wit.iov.bean.manager;

import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;

import java.io.Serializable;
import java.util.List;

public class CompareTrackResponseItem implements Serializable {
    /**
     * Holds DriveTripTrajData entries from the car package; this bean neither sorts nor copies
     * them, and the list is null until set.
     */
    private List<DriveTripTrajData> dataList;
    private String plate;
    private String vin;

    public List<DriveTripTrajData> getDataList() {
        return dataList;
    }

    public String getPlate() {
        return plate;
    }

    public String getVin() {
        return vin;
    }

    public void setDataList(List<DriveTripTrajData> dataList) {
        this.dataList = dataList;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
