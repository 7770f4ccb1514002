/*
 * Wraps the per-vehicle results of a comparison as a list of VehicleCompareResponseItem.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleCompareResponse implements Serializable {

    private List<VehicleCompareResponseItem> dataList;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<VehicleCompareResponseItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<VehicleCompareResponseItem> dataList) {
        this.dataList = dataList;
    }
}
