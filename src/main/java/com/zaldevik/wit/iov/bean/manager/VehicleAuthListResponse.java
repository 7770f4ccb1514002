/*
 * Wraps one page of VehicleAuthBean rows with a total count for a list response.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleAuthListResponse implements Serializable {

    private List<VehicleAuthBean> rows;

    /**
     * The total is kept as text, so callers must parse it before using it as a number.
     */
    private String total;

    public List<VehicleAuthBean> getRows() {
        return rows;
    }

    public void setRows(List<VehicleAuthBean> rows) {
        this.rows = rows;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
