/*
 * Holds one page of orders in rows, together with a total count. total is stored separately and is
 * not derived from rows.size(), so the two can differ.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class MallOrderListResponse implements Serializable {
    private List<MallOrderBean> rows;
    /**
     * A primitive, so it reads 0 when never set, even if rows holds entries.
     */
    private int total;

    public List<MallOrderBean> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public void setRows(List<MallOrderBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
