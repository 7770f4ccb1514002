/*
 * Wraps a result of VehicleEnergyItemBean rows together with a Long total that is set separately;
 * nothing ties total to rows.size(), so for example 20 rows can arrive with a total of 135.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleEnergyResponse implements Serializable {
    private List<VehicleEnergyItemBean> rows;
    private Long total;

    public List<VehicleEnergyItemBean> getRows() {
        return this.rows;
    }

    public Long getTotal() {
        return this.total;
    }

    public void setRows(List<VehicleEnergyItemBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
