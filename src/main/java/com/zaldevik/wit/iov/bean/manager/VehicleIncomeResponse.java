/*
 * Returns one page of income list rows together with a total count, so a caller can page through
 * results.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆收益记录 JavaBean
 */
public class VehicleIncomeResponse implements Serializable {

    /** 具体收益集合 */
    private List<VehicleIncomeItemBean> rows;

    /** 总条数 */
    private Long total;

    public List<VehicleIncomeItemBean> getRows() {
        return rows;
    }

    /**
     * Total matching rows across all pages, not the size of rows; for example, 57 with a page of
     * 10 rows.
     */
    public Long getTotal() {
        return total;
    }

    public void setRows(List<VehicleIncomeItemBean> rows) {
        this.rows = rows;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
