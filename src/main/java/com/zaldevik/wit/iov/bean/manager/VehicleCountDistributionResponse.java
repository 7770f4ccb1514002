/*
 * Wraps per-province vehicle counts, one VehicleCountProvinceItemBean per province.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleCountDistributionResponse implements Serializable {

    private List<VehicleCountProvinceItemBean> provinceCountList;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<VehicleCountProvinceItemBean> getProvinceCountList() {
        return provinceCountList;
    }

    public void setProvinceCountList(List<VehicleCountProvinceItemBean> provinceCountList) {
        this.provinceCountList = provinceCountList;
    }
}
