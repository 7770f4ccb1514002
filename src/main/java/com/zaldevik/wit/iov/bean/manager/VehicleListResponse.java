/*
 * Wraps a list of VehicleInfoItemBean rows together with a separate total. The total is set
 * independently and is never compared with rows.size().
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleListResponse  implements Serializable {

    private List<VehicleInfoItemBean> rows;


    private Long total;

    public List<VehicleInfoItemBean> getRows() {

        return rows;
    }

    public Long getTotal() {
        return total;
    }

    public void setRows(List<VehicleInfoItemBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
